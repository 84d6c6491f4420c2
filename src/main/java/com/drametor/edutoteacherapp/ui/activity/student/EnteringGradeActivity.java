/*
 * Lets a teacher record exam scores for one class, either as a new entry or by loading an existing
 * score log, and sends the whole set to the server in one request. initView picks the mode from
 * the "id" extra and fires the matching requests. Each reply comes back through onSucess by its
 * request code and fills the course label, title, date and the student list shown by the adapter.
 * The subject comes back from SubjectActivity through onActivityResult and the date from a picker
 * writing into tvGradeTime. save checks those fields before it posts, and the page closes with
 * RESULT_OK once the save succeeds.
 */
package com.drametor.edutoteacherapp.ui.activity.student;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.qqtheme.framework.picker.OptionPicker;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.Grade;
import com.drametor.edutoteacherapp.bean.student.EnteringParams;
import com.drametor.edutoteacherapp.bean.student.Student;
import com.drametor.edutoteacherapp.bean.student.StudentParms;
import com.drametor.edutoteacherapp.bean.work.ScoreInfoResponse;
import com.drametor.edutoteacherapp.bean.work.ScoreLog;
import com.drametor.edutoteacherapp.bean.work.TeacherTypeBean;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.activity.course.SubjectActivity;
import com.drametor.edutoteacherapp.ui.adapter.EnteringGradeAdapter;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.TimeUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.MyItemTextView;
import com.drametor.edutoteacherapp.widget.MyToast;

import java.util.ArrayList;
import java.util.List;

public class EnteringGradeActivity extends BaseActivity {

    @BindView(R.id.tv_course)
    MyItemTextView tvCourse;
    @BindView(R.id.et_grade_name)
    EditText etGradeName;
    @BindView(R.id.tv_grade_time)
    MyItemTextView tvGradeTime;
    @BindView(R.id.lv_student)
    RecyclerView lvStudent;


    /**
     * Id of the score log to load; 0, the default when the extra is absent, means a new entry.
     */
    private int resultLogId = 0;
    /**
     * This is set from the subject page's result or from an existing log (1004), and save refuses
     * to run while it is null.
     */
    private TeacherTypeBean teacherTypeBean;
    /**
     * Filled by request 1001 with the subject types; chooseCourse reads it to match a picked name
     * to an id.
     */
    private List<TeacherTypeBean> teacherList = new ArrayList<>();
    private int courseId = 0;
    /**
     * Rows shown in the list and sent by save; request 1002 or 1004 replaces the whole list, so
     * save sees whichever set was loaded last.
     */
    private List<Student> studentList = new ArrayList<>();

    @Override
    public void initView() {
        // The class passed in; save reads its classId in both modes, so callers pass it even when
        // opening an existing log.
        grade = getIntent().getParcelableExtra("extra");

        resultLogId = getIntent().getIntExtra("id", 0);

        setTitle("录入成绩");

        showRightText("保存", v -> {
            save();
        });

        RefreshUtils.initList(lvStudent);
        adapter = new EnteringGradeAdapter();
        lvStudent.setAdapter(adapter);
        // New entry: load subject types (1001) and the class's students (1002). Otherwise load the
        // saved log (1004), whose reply carries its subject, title, date and students together.
        if (resultLogId == 0) {
            callBack(HttpCent.getTypeALl(), true, false, 1001);
            callBack(HttpCent.getStudentPageByTeacher(grade.getClassId(), ""), true, false, 1002);
        } else {
            callBack(HttpCent.getResultLogInfo(resultLogId), true, false, 1004);
        }
    }

    /**
     * Checks subject, then name, then date, and stops at the first missing one with a toast; the
     * request body is built only after all three pass.
     */
    private void save() {
        String etNameStr = etGradeName.getText().toString();
        if (teacherTypeBean == null) {
            MyToast.show("请选择科目");
            return;
        }
        if (TextUtils.isEmpty(etNameStr)) {
            MyToast.show("请输入考试名称");
            return;
        }
        String timeStr = tvGradeTime.getMsg();
        if (TextUtils.isEmpty(timeStr)) {
            MyToast.show("请选择考试时间");
            return;
        }
        // One entry per shown row in list order, pairing each row's num with its student's id; an
        // empty list still posts, with no students.
        List<StudentParms> studentParmsList = new ArrayList<>();
        for (Student student : studentList) {
            studentParmsList.add(new StudentParms(student.getNum(), student.getStudent().getId()));
        }

        EnteringParams enteringParams = new EnteringParams();
        enteringParams.setClassId(grade.getClassId());
        enteringParams.setTeacherTypeId(teacherTypeBean.getId());
        enteringParams.setTitle(etNameStr);
        // The picker gives only a day, so midnight is appended to make a full timestamp string.
        enteringParams.setCreateTime(timeStr + " 00:00:00");
        enteringParams.setStudents(studentParmsList);
        enteringParams.setUserId(AuthManager.getUserId());
        // The parameters are serialised to a JSON string with fastjson; the reply arrives as
        // request 1003.
        callBack(HttpCent.addResultLog(JSONObject.toJSONString(enteringParams)), true, false, 1003);
    }

    private Grade grade;
    /**
     * Created in initView and refilled through setNewData on replies 1002 and 1004.
     */
    private EnteringGradeAdapter adapter;

    @Override
    public void initData() {

    }

    @Override
    public void onSucess(Object result, int requestCode) {
        super.onSucess(result, requestCode);
        switch (requestCode) {
            case 1001:
                teacherList = JSONObject.parseArray(result.toString(), TeacherTypeBean.class);
                break;
            case 1002:
                studentList = JSONObject.parseArray(result.toString(), Student.class);
                adapter.setNewData(studentList);
                break;
            case 1003:
                MyToast.show("录入成功！");
                // Hands the caller's own intent back with RESULT_OK so the opening page can tell
                // that a save happened.
                setResult(RESULT_OK, getIntent());
                finish();
                break;
            case 1004:
                ScoreInfoResponse scoreInfoResponse = JSONObject.parseObject(result.toString(), ScoreInfoResponse.class);
                ScoreLog scoreLog = scoreInfoResponse.getResultLog();
                // Setting teacherTypeBean here lets save pass its subject check without a visit to
                // the subject page.
                teacherTypeBean = scoreInfoResponse.getTeacherType();
                tvCourse.setMsg(scoreInfoResponse.getTeacherType().getTypeName());
                courseId = scoreInfoResponse.getTeacherType().getId();
                etGradeName.setText(scoreLog.getTitle());
                // Shows the log's creation time as a day; save adds midnight back when it posts.
                tvGradeTime.setMsg(TimeUtils.getYYMMDD(scoreLog.getCreateTime()));
                // save reads studentList, so the log's students and scores are kept there too.
                studentList = scoreInfoResponse.getResultStudentVos();
                adapter.setNewData(studentList);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_entering_grade;
    }

    @OnClick({R.id.tv_course, R.id.tv_grade_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_course:
                // Opens subject selection with code 1001; the choice lands in onActivityResult.
                UIUtils.jumpToPage(this, SubjectActivity.class, 1001);
                break;
            case R.id.tv_grade_time:
                // The picker writes the chosen day into the item's inner text view, which save
                // reads back through getMsg.
                UIUtils.onYearMonthDayPicker(this, tvGradeTime.getTv_msg());
                break;
        }
    }

    /**
     * Builds a single-column option picker over the given names. On a pick it shows the name in tv
     * and sets courseId to the id of the type with that name; if names repeat, the last match
     * wins.
     */
    private void chooseCourse(Activity activity, String[] array, TextView tv) {
        OptionPicker picker = new OptionPicker(activity, array);
        picker.setCanceledOnTouchOutside(false);
        picker.setDividerRatio(0.0F);
        picker.setDividerColor(ContextCompat.getColor(activity, R.color.c_ededed));
        picker.setTopLineColor(ContextCompat.getColor(activity, R.color.c_ededed));
        picker.setCancelTextColor(ContextCompat.getColor(activity, R.color.reds));
        picker.setCancelTextSize(16);
        picker.setCancelText("取消");
        picker.setSubmitTextColor(ContextCompat.getColor(activity, R.color.reds));
        picker.setSubmitTextSize(16);
        picker.setSubmitText("完成");
        picker.setTextColor(ContextCompat.getColor(activity, R.color.black));
        picker.setLineColor(ContextCompat.getColor(activity, R.color.c_ededed));
        picker.setShadowColor(ContextCompat.getColor(activity, R.color.white), 80);
        picker.setSelectedIndex(0);
        picker.setCycleDisable(true);
        picker.setTextSize(18);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                tv.setText(item);
                for (TeacherTypeBean teacherTypeBean : teacherList) {
                    if (teacherTypeBean.getTypeName().equals(item)) {
                        courseId = teacherTypeBean.getId();
                    }
                }
            }
        });

        picker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK reply to code 1001 is handled; the chosen subject is read from the
        // "extra" parcelable and replaces any subject loaded from a log.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            teacherTypeBean = data.getParcelableExtra("extra");
            tvCourse.setMsg(teacherTypeBean.getTypeName());
        }
    }
}
