/*
 * Shows the classes a teacher can see and the students in the chosen class, and opens a chat for a
 * tapped student. initView requests the classes with code 1001. onSucess turns the reply into
 * Grade entries, picks the first class and requests its students with code 1002, whose reply
 * replaces the adapter's rows. Tapping the title opens a drop-down to switch class. Pressing Enter
 * in the search box reruns the student request with the typed keyword. classId, keyword and
 * aClassBean are shared state that every student request and onItem read.
 */
package com.drametor.edutoteacherapp.ui.activity.note;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.drametor.edutoteacherapp.bean.student.Student;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.adapter.NoteUserAdapter;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.drop.PopWinDownUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 按班级查看学生列表，点击学生进入聊天
 */
public class NoteUserActivity extends BaseActivity implements NoteUserAdapter.NoteCallBack {

    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout topBar;
    Toolbar toolbar;
    EditText etSearch;
    RecyclerView lvUser;

    /**
     * Entries shown in the class drop-down; the first element decides which class is loaded at
     * start.
     */
    private List<Grade> list = new ArrayList<>();
    NoteUserAdapter adapter;
    /**
     * Sent with every student request, and stays 0 until a class list with at least one entry
     * arrives.
     */
    private int classId = 0;
    /**
     * Kept between requests, so switching class still filters by the last keyword searched.
     */
    private String keyword = "";
    /**
     * Class attached to a student just before the chat page is opened.
     */
    private AClassBean aClassBean;

    @Override
    protected int getLayout() {
        return R.layout.activity_note_user;
    }

    @Override
    public void initView() {
        hideTitle();
        UIUtils.initBar(this, toolbar);
        RefreshUtils.initList(lvUser);

        adapter = new NoteUserAdapter();
        adapter.setCallBack(this);
        lvUser.setAdapter(adapter);
        // Request code 1001 sends the reply to the class branch of onSucess.
        callBack(HttpCent.getClassByTeacher(1), true, false, 1001);
    }

    @Override
    public void initData() {
        // Only an Enter key-down starts a search; returning false for other keys lets the EditText
        // handle them as usual.
        etSearch.setOnKeyListener((view, keyCode, keyEvent) -> {
            if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                keyword = etSearch.getText().toString();
                // An empty box leaves the shown students unchanged and the key unconsumed, but
                // keyword is now empty for the next class switch.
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

    private void getStudent() {
        callBack(HttpCent.getStudentPageByTeacher(classId, keyword), true, false, 1002);
    }


    @Override
    public void onSucess(Object data, int requestCode) {
        super.onSucess(data, requestCode);
        switch (requestCode) {
            case 1001://班级和年级
                // School accounts receive Grade objects directly. Other accounts receive bare
                // classes, which the loop wraps in Grade entries with schoolId 0 so the rest of
                // the code reads one shape.
                if (AuthManager.isSchool()) {
                    list = JSONObject.parseArray(data.toString(), Grade.class);
                } else {
                    // Wrapped entries are appended to list rather than replacing it.
                    List<AClassBean> aClassBeans = JSONObject.parseArray(data.toString(), AClassBean.class);
                    for (int i = 0; i < aClassBeans.size(); i++) {
                        Grade grade = new Grade();
                        grade.setSchoolId(0);
                        grade.setClassId(aClassBeans.get(i).getId());
                        grade.setaClass(aClassBeans.get(i));
                        list.add(grade);
                    }
                }

                // With no classes nothing more is requested, classId stays 0 and the title is not
                // set.
                if (list.size() > 0) {
                    aClassBean = list.get(0).getaClass();
                    tvTitle.setText(list.get(0).getaClass().getClassName());
                    classId = list.get(0).getaClass().getId();
                    getStudent();
                }
                break;
            case 1002://学生
                List<Student> studentList = JSONObject.parseArray(data.toString(), Student.class);
                // setNewData replaces the previous rows, so each search or class switch shows only
                // its own result.
                adapter.setNewData(studentList);
                break;
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_title://切换
                loadGrade(list, tvTitle);
                break;
        }
    }

    /**
     * popWindow显示列表
     *
     * @param view
     */
    public void loadGrade(List<Grade> list, View view) {
        //PopWindow布局文件
        View contentView = getLayoutInflater().inflate(R.layout.list_sorts, null);
        //初始化视图
        RecyclerView lvSort = contentView.findViewById(R.id.lv_sort);
        RefreshUtils.initList(lvSort);

        // With more than six classes the list is capped at six rows of 45dp, which is 270dp, so
        // the popup scrolls instead of growing; six or fewer keep the layout's own size.
        if (list.size() > 6) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.height = SizeUtils.dp2px(45) * 6;
            params.width = ScreenUtils.getScreenWidth();
            lvSort.setLayoutParams(params);
        }

        // The popup is anchored to the view passed in, which is the title from onViewClicked.
        PopWinDownUtil popWinDownUtil = new PopWinDownUtil(this, contentView, view);
        //适配器
        BaseQuickAdapter<Grade, BaseViewHolder> adapter = new BaseQuickAdapter<Grade, BaseViewHolder>(R.layout.item_sort, list) {
            @Override
            protected void convert(BaseViewHolder helper, Grade item) {
                helper.setText(R.id.tv_position_name, item.getaClass().getClassName());
                // The checked entry is drawn in blue and the others in c_333333.
                helper.setTextColor(R.id.tv_position_name, ContextCompat.getColor(mContext, item.isCheck() ? R.color.blue : R.color.c_333333));
                helper.setOnClickListener(R.id.tv_position_name, view -> {


                    // Only the tapped entry is checked, even when another class shares its name.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i) == item) {
                            list.get(i).setCheck(true);
                        } else {
                            list.get(i).setCheck(false);
                        }
                    }

                    // Updates the same shared state as the first load, then reloads students with
                    // the current keyword.
                    tvTitle.setText(item.getaClass().getClassName());
                    classId = item.getaClass().getId();
                    aClassBean = item.getaClass();
                    getStudent();
                    popWinDownUtil.hide();
                });
            }
        };
        lvSort.setAdapter(adapter);
        popWinDownUtil.show();
        popWinDownUtil.setOnDismissListener(() -> popWinDownUtil.hide());
    }


    @Override
    public void onItem(Student student) {
        // The current class is attached to the student before the student's data is packed for
        // ChatActivity.
        student.setaClass(aClassBean);
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra", student.getStudent());
        // This 1001 is an activity request code, separate from the network code of the same value;
        // onActivityResult matches it.
        UIUtils.jumpToPage(bundle, this, ChatActivity.class,1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful chat also closes this list and returns RESULT_OK to the caller with the
        // original intent.
        if (resultCode == RESULT_OK && requestCode == 1001){
            setResult(RESULT_OK,getIntent());
            finish();
        }
    }
}
