/*
 * Shows one student's profile to a teacher. initView reads the student and class ids from the
 * intent and sends three requests, each tagged with a request code that onSucess switches on: 1001
 * for the profile, 1002 for interest tags, 1003 for honours. Each response fills its own views
 * independently. The stored student stays null until the 1001 response arrives, and onViewClicked
 * depends on it for the note and growth-log pages, while the honour page needs only studentId. The
 * view fields are package-private so that StudentInfoActivity_ViewBinding can assign them.
 */
package com.drametor.edutoteacherapp.ui.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.AClassBean;
import com.drametor.edutoteacherapp.bean.honor.HonorResponse;
import com.drametor.edutoteacherapp.bean.student.CheckHobby;
import com.drametor.edutoteacherapp.bean.student.Child;
import com.drametor.edutoteacherapp.bean.student.Student;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.activity.note.ChatActivity;
import com.drametor.edutoteacherapp.ui.adapter.HonorAdapter;
import com.drametor.edutoteacherapp.ui.adapter.TagAdapter;
import com.drametor.edutoteacherapp.utils.GlideUtils;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.TimeUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.tag.FlowTagLayout;

import java.util.List;

public class StudentInfoActivity extends BaseActivity {

    /**
     * Assigned by the generated binding and set back to null when it is unbound.
     */
    TextView tvStudentName;
    TextView tvStudentGrade;
    ImageView ivStudentHead;
    TextView tvBaseInfo;
    FlowTagLayout tagInterest;
    TextView tvHonorNum;
    TextView tvHonorMore;
    RecyclerView lvHonor;
    TextView tvNote;
    TextView tvGrowLog;
    /**
     * Read from the "id" extra; it is 0 if the extra is missing.
     */
    private int studentId;
    /**
     * Set only by the 1001 response and null before it arrives.
     */
    private Student student;
    private int classId;

    @Override
    protected int getLayout() {
        return R.layout.activity_student_info;
    }

    @Override
    public void initView() {
        setTitle("");
        RefreshUtils.initList(lvHonor, 0);
        // Missing extras default to 0, and that 0 is still sent to the server.
        studentId = getIntent().getIntExtra("id", 0);
        classId = getIntent().getIntExtra("extra", 0);
        // The final argument is the request code that comes back in onSucess.
        callBack(HttpCent.getStudentInfoForTeacher(studentId, classId), true, false, 1001);
        callBack(HttpCent.getStudentInterestList(studentId), true, false, 1002);
        callBack(HttpCent.getStudentHonourPage(studentId), true, false, 1003);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSucess(Object result, int requestCode) {
        super.onSucess(result, requestCode);
        switch (requestCode) {
            case 1001:
                // The profile response carries the child's own data and the class it belongs to.
                student = JSONObject.parseObject(result.toString(), Student.class);
                Child child = student.getStudent();
                AClassBean aClass = student.getaClass();
                GlideUtils.loadCircle(this, ivStudentHead, child.getStudentImg());
                tvStudentName.setText(child.getStudentName());
                tvStudentGrade.setText(aClass.getClassName());
                // Gender 1 selects "boy" and 2 selects "girl"; any other value, for example 0,
                // shows "not selected". Each branch builds four lines: student number, gender,
                // class name and formatted birthday.
                if (child.getGender() == 1) {
                    tvBaseInfo.setText(child.getStudentNum() + "\n男孩\n" + aClass.getClassName() + "\n" + TimeUtils.getYYMMDD(child.getBirthday()));
                } else if (child.getGender() == 2) {
                    tvBaseInfo.setText(child.getStudentNum() + "\n女孩\n" + aClass.getClassName() + "\n" + TimeUtils.getYYMMDD(child.getBirthday()));
                } else {
                    tvBaseInfo.setText(child.getStudentNum() + "\n未选择\n" + aClass.getClassName() + "\n" + TimeUtils.getYYMMDD(child.getBirthday()));
                }
                break;
            case 1002:
                List<CheckHobby> checkHobbies = JSONObject.parseArray(result.toString(), CheckHobby.class);
                // A new adapter is built on each response from the parsed hobby list.
                TagAdapter tagAdapter = new TagAdapter(checkHobbies, this);
                tagInterest.setAdapter(tagAdapter);
                tagAdapter.notifyDataSetChanged();
                break;
            case 1003:
                HonorResponse honorResponse = JSONObject.parseObject(result.toString(), HonorResponse.class);
                // An adapter is attached only when there is at least one record, so with zero
                // records the list stays without one.
                if (honorResponse != null
                        && honorResponse.getRecords().size() > 0) {
                    HonorAdapter honorAdapter = new HonorAdapter();
                    lvHonor.setAdapter(honorAdapter);
                    honorAdapter.setNewData(honorResponse.getRecords());
                }
                if (honorResponse != null) {
                    // The count is shown whenever the response parsed, even when it is empty: a
                    // total of 5 gives "共5个荣誉", and 0 gives "共0个荣誉".
                    tvHonorNum.setText(String.format("共%s个荣誉", honorResponse.getTotal()));
                }
                break;
        }
    }

    /**
     * Called by the binding for the honour-more, note and growth-log views; the cases are told
     * apart by view id.
     */
    public void onViewClicked(View view) {
        Bundle bundle;
        // 留言 and 成长日志 hand on the profile, so they do nothing until it has arrived.
        if (student == null && view.getId() != R.id.tv_honor_more) return;
        switch (view.getId()) {
            case R.id.tv_note:
                bundle = new Bundle();
                // Only the child part of the profile is passed to the chat page.
                bundle.putParcelable("extra", student.getStudent());
                // Started for a result under code 1001, but onActivityResult only delegates to
                // super, so any returned result is not handled here.
                UIUtils.jumpToPage(bundle, this, ChatActivity.class, 1001);
                break;
            case R.id.tv_grow_log:
                bundle = new Bundle();
                // Unlike the note page, the growth log receives the whole Student parcel.
                bundle.putParcelable("extra", student);
                UIUtils.jumpToPage(GrowUpActivity.class, bundle);
                break;
            case R.id.tv_honor_more:
                bundle = new Bundle();
                // Only the id from the intent is needed, so this page opens even before the
                // profile has loaded.
                bundle.putInt("id", studentId);
                UIUtils.jumpToPage(HonorActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
