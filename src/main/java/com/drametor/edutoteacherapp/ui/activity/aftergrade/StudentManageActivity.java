/*
 * Shows the class passed in under "extra": its name, its creation date, and its students loaded by
 * request 1001, with their count. Tapping the class name opens CreateGradeActivity in edit mode.
 * An OK result replaces the stored class, updates the name and posts the new AClassBean on the
 * EventBus, and GradeManageActivity's subscriber reloads on that event. Adapter callbacks open a
 * student's info page, passing the class id, or a student's growth page.
 */
package com.drametor.edutoteacherapp.ui.activity.aftergrade;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.AClassBean;
import com.drametor.edutoteacherapp.bean.student.Child;
import com.drametor.edutoteacherapp.bean.student.Student;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.activity.student.GrowUpActivity;
import com.drametor.edutoteacherapp.ui.activity.student.StudentInfoActivity;
import com.drametor.edutoteacherapp.ui.adapter.RemarkAdapter;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.TimeUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StudentManageActivity extends BaseActivity implements RemarkAdapter.RemarkCallBack{

    TextView tvClassName;
    TextView tvCreateTime;
    TextView tvStudentCount;
    RecyclerView lvStudent;

    //班级对象
    private AClassBean aClassBean;
    //班级id
    private int classId;

    RemarkAdapter adapter;
    @Override
    public void initView() {
        setTitle("学员管理");

        aClassBean=getIntent().getParcelableExtra("extra");
        // The intent must carry the class bean. Its id is kept in classId and passed on to the
        // student info page.
        classId=aClassBean.getId();
        tvClassName.setText(aClassBean.getClassName());
        tvCreateTime.setText(String.format("创建时间:%s",TimeUtils.getYYMMDD(aClassBean.getCreateTime())));
        RefreshUtils.initList(lvStudent);
        adapter=new RemarkAdapter();
        adapter.setCallBack(this);
        lvStudent.setAdapter(adapter);
        callBack(HttpCent.getStudentPageByTeacher(aClassBean.getId(),""),true,false,1001);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_student_manage;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSucess(Object result, int requestCode) {
        super.onSucess(result, requestCode);
        if (requestCode == 1001) {
            List<Student> studentList= JSONObject.parseArray(result.toString(),Student.class);
            // The count is the size of the returned list; for example, 12 students show as （12人）.
            tvStudentCount.setText(String.format("（%s人）",studentList.size()));
            adapter.setNewData(studentList);
        }
    }

    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra",aClassBean);
        // Opens the edit screen with request 1001. Its OK result is handled in onActivityResult.
        UIUtils.jumpToPage(bundle, this, CreateGradeActivity.class, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // Only the name label is refreshed here; the creation time and the student count keep
            // their earlier values.
            aClassBean = data.getParcelableExtra("extra");
            tvClassName.setText(aClassBean.getClassName());
            // Posting the updated bean lets AClassBean subscribers, such as
            // GradeManageActivity.onEvent, load their lists again.
            EventBus.getDefault().post(aClassBean);
        }
    }

    @Override
    public void onItem(Child child) {
        Bundle bundle = new Bundle();
        // The child's id goes under "id" and the class id under "extra".
        bundle.putInt("id",child.getId());
        bundle.putInt("extra",classId);
        UIUtils.jumpToPage(StudentInfoActivity.class,bundle);
    }

    @Override
    public void remark(Student student) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("extra",student);
        UIUtils.jumpToPage(GrowUpActivity.class,bundle);
    }
}
