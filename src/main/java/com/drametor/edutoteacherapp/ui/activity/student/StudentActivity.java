/*
 * Lists the students of one class, split into commented and uncommented groups. The teacher can
 * search by keyword, switch class from a drop-down, and open student detail or remark screens.
 * initView takes the starting Grade from the intent, then sends request 1002 for the teacher's
 * classes and request 1001 for the students, and onSucess handles each reply by its request code.
 * getStudent reads classId and keyword, so picking a class or searching with Enter changes them
 * before the list is fetched again.
 */
package com.drametor.edutoteacherapp.ui.activity.student;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.drametor.edutoteacherapp.bean.student.Child;
import com.drametor.edutoteacherapp.bean.student.Student;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.adapter.RemarkAdapter;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.drop.PopWinDownUtil;

import java.util.ArrayList;
import java.util.List;

public class StudentActivity extends BaseActivity implements RemarkAdapter.RemarkCallBack {

    @Override
    protected int getLayout() {
        return R.layout.activity_student;
    }

    RelativeLayout rlStudent;
    ImageView ivBack;
    TextView tvComment;
    TextView tvRemarkLog;
    RecyclerView lvRemark;
    TextView tvUnComment;
    EditText etSearch;
    TextView tvSelectGrade;
    RecyclerView lvUnRemark;
    /**
     * Class choices for the drop-down; the list stays empty until reply 1002 arrives, so a
     * drop-down opened before then shows no entries.
     */
    private List<Grade> list = new ArrayList<>();
    /**
     * The class id sent with every student request; it starts from the intent's Grade and is
     * replaced when a class is picked.
     */
    private int classId;

    @Override
    public void initData() {

    }


    @Override
    public void initView() {
        hideTitle();
        UIUtils.initBar(this, rlStudent);
        grade = getIntent().getParcelableExtra("extra");
        // The intent must carry a Grade whose class is set, since both are dereferenced here.
        classId = grade.getClassId();
        tvSelectGrade.setText(grade.getaClass().getClassName());


        RefreshUtils.initList(lvRemark);
        RefreshUtils.initList(lvUnRemark);


        // Both lists use the same adapter type with this activity as callback, so onItem and
        // remark can fire from either list.
        unAdapter = new RemarkAdapter();
        unAdapter.setCallBack(this);
        lvUnRemark.setAdapter(unAdapter);
        adapter = new RemarkAdapter();
        adapter.setCallBack(this);
        lvRemark.setAdapter(adapter);

        // Each reply is matched by its request code, so the handling does not depend on which of
        // the two requests finishes first.
        callBack(HttpCent.getClassByTeacher(1), true, false, 1002);

        getStudent();

        etSearch.setOnKeyListener((view, keyCode, event) -> {
            // Only the key-down Enter event counts, so the key-up of the same press does not start
            // a second search.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                //按回车键搜索
                keyword = etSearch.getText().toString();
                // keyword has already been set to the empty text before this check, so no fetch
                // runs now, but the next class pick searches with no keyword; returning false
                // leaves the key to the EditText.
                if (TextUtils.isEmpty(keyword)) {
                    return false;
                }

                getStudent();
                KeyboardUtils.hideSoftInput(this);
                return true;
            }
            return false;
        });
    }

    /**
     * Starts empty, so the first fetch from initView sends an empty keyword.
     */
    private String keyword = "";

    private void getStudent() {
        callBack(HttpCent.getStudentPageByTeacher(classId, keyword), true, false, 1001);

    }

    Grade grade;
    RemarkAdapter unAdapter;
    RemarkAdapter adapter;

    @Override
    public void onSucess(Object result, int requestId) {
        super.onSucess(result, requestId);
        if (requestId == 1001) {
            // The 1001 reply is parsed as a bare JSON array of students, not as a paged wrapper.
            List<Student> studentList = JSONObject.parseArray(result.toString(), Student.class);
            List<Student> commented = new ArrayList<>();
            List<Student> uncommented = new ArrayList<>();
            for (Student student : studentList) {
                // isComment alone decides the group, so each student lands in exactly one of the
                // two lists.
                if (student.isComment()) {
                    commented.add(student);
                } else {
                    uncommented.add(student);
                }
            }
            unAdapter.setNewData(uncommented);
            adapter.setNewData(commented);

            // Both counts come from the split lists, so together they add up to the number of
            // students returned.
            tvComment.setText(String.format("(%s人)", commented.size()));
            tvUnComment.setText(String.format("(%s人)", uncommented.size()));
        }


        if (requestId == 1002) {
            // School accounts get Grade objects directly and replace list; other accounts get bare
            // classes, each wrapped in a Grade with schoolId 0 and its class id, and appended to
            // list.
            if (AuthManager.isSchool()) {
                list = JSONObject.parseArray(result.toString(), Grade.class);
            } else {
                List<AClassBean> data = JSONObject.parseArray(result.toString(), AClassBean.class);
                for (int i = 0; i < data.size(); i++) {
                    Grade grade = new Grade();
                    grade.setSchoolId(0);
                    grade.setClassId(data.get(i).getId());
                    grade.setaClass(data.get(i));
                    list.add(grade);
                }
            }
        }

    }

    /**
     * Only these three ids are handled; a click on any other view does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_remark_log:
                UIUtils.jumpToPage(RemarkLogActivity.class);
                break;
            case R.id.tv_select_grade:
                loadGrade(list, tvSelectGrade);
                break;
        }
    }


    /**
     * A new drop-down and adapter are built on every call; the check marks persist because they
     * live on the Grade objects.
     */
    public void loadGrade(List<Grade> list, View v) {
        // The view is inflated with a null parent, so the root's layout params from the XML are
        // not applied.
        View contentView = getLayoutInflater().inflate(R.layout.list_sorts, null);

        RecyclerView lvSort = contentView.findViewById(R.id.lv_sort);

        RefreshUtils.initList(lvSort);


        // Above six entries the list is capped at six 45dp rows across the full screen width, so
        // it scrolls; for example, eight classes at density 2.0 give a height of 90 * 6 = 540px,
        // while six or fewer keep the layout's own size.
        if (list.size() > 6) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            params.height = SizeUtils.dp2px(45) * 6;
            params.width = ScreenUtils.getScreenWidth();
            lvSort.setLayoutParams(params);
        }

        PopWinDownUtil popWinDownUtil = new PopWinDownUtil(this, contentView, v);
        lvSort.setAdapter(new BaseQuickAdapter<Grade, BaseViewHolder>(R.layout.item_sort, list) {
            @Override
            protected void convert(BaseViewHolder helper, Grade item) {

                helper.setText(R.id.tv_position_name, item.getaClass().getClassName());
                // The checked class uses R.color.blue and the others use R.color.c_333333.
                helper.setTextColor(R.id.tv_position_name, ContextCompat.getColor(mContext, item.isCheck() ? R.color.blue : R.color.c_333333));

                helper.setOnClickListener(R.id.tv_position_name, view -> {

                    for (int i = 0; i < list.size(); i++) {
                        // Classes are compared by name, so every entry sharing the picked name is
                        // marked as checked and all other entries are cleared.
                        if (list.get(i).getaClass().getClassName().equals(item.getaClass().getClassName())) {
                            list.get(i).setCheck(true);
                        } else {
                            list.get(i).setCheck(false);
                        }
                    }

                    tvSelectGrade.setText(item.getaClass().getClassName());
                    // The class switch keeps the current keyword, so the new class is fetched with
                    // the same search filter.
                    StudentActivity.this.classId = item.getaClass().getId();
                    getStudent();
                    popWinDownUtil.hide();
                });
            }
        });
        popWinDownUtil.show();

        popWinDownUtil.setOnDismissListener(() -> {

            popWinDownUtil.hide();
        });
    }

    /**
     * Passes the student's id together with the class id currently selected in this screen.
     */
    @Override
    public void onItem(Child child) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", child.getId());
        bundle.putInt("extra", classId);
        UIUtils.jumpToPage(StudentInfoActivity.class, bundle);
    }

    /**
     * The whole Student is passed as a Parcelable under the "extra" key.
     */
    @Override
    public void remark(Student student) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra", student);
        UIUtils.jumpToPage(GrowUpActivity.class, bundle);
    }
}
