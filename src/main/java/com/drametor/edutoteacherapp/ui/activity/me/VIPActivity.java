/*
 * Member list screen that shows a class's students, filtered by a search keyword, and lets the
 * user switch class through a drop-down popup. initView reads the starting Grade from the intent,
 * then issues two requests: the class list under code 1002 and the first student page under code
 * 1001. Both results come back through onSucess, keyed by request code. The 1002 response fills
 * list, which loadGrade shows in the popup. The 1001 response fills the adapter. Picking a class
 * changes classId and reloads; pressing Enter with non-empty text reloads with that keyword.
 */
package com.drametor.edutoteacherapp.ui.activity.me;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.AClassBean;
import com.drametor.edutoteacherapp.bean.Grade;
import com.drametor.edutoteacherapp.bean.student.ChildResponse;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.adapter.VipAdapter;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.drop.PopWinDownUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明:会员管理
 */

public class VIPActivity extends BaseActivity {
    EditText tvSearch;
    RecyclerView lvVip;
    VipAdapter adapter;
    ImageView ivBack;
    TextView tvSelectGrade;

    /**
     * Starting class from the launching intent; only read once in initView.
     */
    Grade grade;
    RelativeLayout rlStudent;

    @Override
    public void initView() {
        RefreshUtils.initList(lvVip);
        hideTitle();
        UIUtils.initBar(this, rlStudent);
        // Requires the intent to carry a Grade under "extra" whose getaClass() is non-null, since
        // both are dereferenced right away.
        grade = getIntent().getParcelableExtra("extra");
        classId = grade.getClassId();
        tvSelectGrade.setText(grade.getaClass().getClassName());
        // Class list request; its result is handled under case 1002 in onSucess and feeds the
        // class popup.
        callBack(HttpCent.getClassByTeacher(1), false, false, 1002);
        // keyword is stored before the empty check, so clearing the box does not reload now, but
        // the next class switch fetches without a filter.
        tvSearch.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN counts, so the matching key-up does not send a second request.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                keyword = tvSearch.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    // Returning false leaves the Enter event unconsumed when there is nothing to
                    // search.
                    return false;
                } else {
                    getVip();
                    KeyboardUtils.hideSoftInput(VIPActivity.this);
                    return true;
                }

            }
            return false;

        });
        adapter = new VipAdapter();
        lvVip.setAdapter(adapter);
        // First load uses the intent's classId and the empty initial keyword.
        getVip();
    }

    /**
     * Classes offered in the popup; replaced for school accounts, appended to otherwise.
     */
    private List<Grade> list = new ArrayList<>();
    private String keyword = "";
    /**
     * Stays 1 within this class, so each 1001 response takes the replace branch in onSucess.
     */
    private int pageNumber = 1;
    /**
     * Class sent with each student query: first from the intent, then from the popup selection.
     */
    private int classId;

    private void getVip() {
        // Sends only class and keyword, with no page number; the result arrives under code 1001.
        callBack(HttpCent.getMyVipStudentPage(classId,keyword), true, false, 1001);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onSucess(Object result, int requestCode) {
        super.onSucess(result, requestCode);
        switch (requestCode) {
            case 1001:
                ChildResponse vipResponse = JSONObject.parseObject(result.toString(), ChildResponse.class);
                List records = vipResponse.getRecords();
                // First page replaces the rows and turns off load-more when they do not fill the
                // list. Later pages end load-more if empty, otherwise they are appended.
                if (pageNumber == 1) {
                    adapter.setNewData(records);
                    adapter.disableLoadMoreIfNotFullPage(lvVip);
                } else {
                    if (records == null || records.size() == 0) {
                        adapter.loadMoreEnd();
                        return;
                    } else {
                        adapter.addData(records);
                    }
                }
                adapter.loadMoreComplete();
                RefreshUtils.noEmpty(adapter,lvVip);
                break;
            case 1002:
                // School accounts receive Grade objects directly. Other accounts receive plain
                // classes, each wrapped into a Grade with schoolId 0 so the popup can read
                // getaClass() the same way; for example, classes with ids 5 and 7 become Grades
                // with classId 5 and 7.
                if (AuthManager.isSchool()){
                    list = JSONObject.parseArray(result.toString(), Grade.class);
                }
                else {
                    List<AClassBean> aClassBeans = JSONObject.parseArray(result.toString(), AClassBean.class);
                    for (int i = 0; i < aClassBeans.size(); i++) {
                        Grade grade=new Grade();
                        grade.setSchoolId(0);
                        grade.setClassId(aClassBeans.get(i).getId());
                        grade.setaClass(aClassBeans.get(i));
                        list.add(grade);
                    }
                }



                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_vip;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                // Hides the keyboard in case the search box still had focus when leaving.
                KeyboardUtils.hideSoftInput(view);
                break;
            case R.id.tv_select_grade:
                loadGrade(list, tvSelectGrade);

                break;
        }
    }

    /**
     * Builds a new popup and adapter on every call, over the list it is given.
     */
    public void loadGrade(List<Grade> list, View view) {

        View contentView = getLayoutInflater().inflate(R.layout.list_sorts, null);
        RecyclerView lvSort = contentView.findViewById(R.id.lv_sort);
        RefreshUtils.initList(lvSort);
        // Above six entries the list is capped at six 45dp rows and scrolls; at density 3 that is
        // 135 px × 6 = 810 px tall, at full screen width.
        if (list.size() > 6) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.height = SizeUtils.dp2px(45) * 6;
            layoutParams.width = ScreenUtils.getScreenWidth();
            lvSort.setLayoutParams(layoutParams);
        }

        //层级弹框
        PopWinDownUtil popWinDownUtil = new PopWinDownUtil(this, contentView, view);
        //班级列表
        lvSort.setAdapter(new BaseQuickAdapter<Grade, BaseViewHolder>(R.layout.item_sort, list) {
            @Override
            protected void convert(BaseViewHolder helper, Grade item) {
                helper.setText(R.id.tv_position_name, item.getaClass().getClassName());
                // The checked class is drawn blue, the others grey.
                helper.setTextColor(R.id.tv_position_name, ContextCompat.getColor(mContext, item.isCheck() ? R.color.blue : R.color.c_333333));
                helper.setOnClickListener(R.id.tv_position_name, v -> {
                    // Matches by class name, so several classes sharing one name would all be
                    // marked checked.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getaClass().getClassName().equals(item.getaClass().getClassName())) {
                            list.get(i).setCheck(true);
                        } else {
                            list.get(i).setCheck(false);
                        }
                    }
                    tvSelectGrade.setText(item.getaClass().getClassName());

                    // Takes the id from the wrapped class, which is the same value the non-school
                    // branch stores as classId.
                    classId = item.getaClass().getId();
                    getVip();
                    popWinDownUtil.hide();
                });
            }
        });
        popWinDownUtil.show();
        // Hiding again on dismiss keeps the popup helper's own state in step when the popup is
        // closed from outside.
        popWinDownUtil.setOnDismissListener(() -> {
            popWinDownUtil.hide();
        });
    }
}
