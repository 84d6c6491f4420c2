/*
 * Shows one student's growth page: avatar, name, days since their account was created, and a list
 * of growth records grouped by date key. initView reads the student from the intent, fills the
 * header and fires two requests. Their replies land in onSucess by code: 1001 builds the record
 * list and 1002 sets the joined-days count. The note and remark pages are opened with code 1001,
 * and a RESULT_OK return from either reloads the records. The date picker only changes the
 * year-month label.
 */
package com.drametor.edutoteacherapp.ui.activity.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.Grade;
import com.drametor.edutoteacherapp.bean.growup.GrowUp;
import com.drametor.edutoteacherapp.bean.growup.GrowUpYear;
import com.drametor.edutoteacherapp.bean.student.Student;
import com.drametor.edutoteacherapp.bean.user.Login;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.activity.note.ChatActivity;
import com.drametor.edutoteacherapp.ui.adapter.GrowUpAdapter;
import com.drametor.edutoteacherapp.utils.GlideUtils;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.TimeUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class GrowUpActivity extends BaseActivity {

    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_growup)
    TextView tvGrowup;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_join_day)
    TextView tvJoinDay;
    @BindView(R.id.iv_student_head)
    ImageView ivStudentHead;
    @BindView(R.id.tv_student_name)
    TextView tvStudentName;
    @BindView(R.id.ll_growup)
    LinearLayout llGrowUp;
    @BindView(R.id.lv_grow)
    RecyclerView lvGrow;

    /**
     * Passed in as "extra"; each request and page jump here reads ids from it, so it must be
     * present when initView runs.
     */
    private Student student;

    @Override
    public void initView() {
        hideTitle();
        student = getIntent().getParcelableExtra("extra");
        UIUtils.initBar(this, llGrowUp);
        RefreshUtils.initList(lvGrow);
        GlideUtils.loadCircle(this, ivStudentHead, student.getStudent().getStudentImg());
        tvStudentName.setText(student.getStudent().getStudentName());
        // Starts the label on the current year and month; the picker later overwrites it.
        tvSelectTime.setText(TimeUtils.getYYMMStr(System.currentTimeMillis()));
        // Placeholder of 0 days until request 1002 answers.
        tvJoinDay.setText(String.format("加入家校通%s天", 0));
        callBack(HttpCent.getGrowUpLogPage(student.getStudent().getId()), true, false, 1001);
        callBack(HttpCent.getUser(student.getStudent().getUserId()), false, false, 1002);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSucess(Object result, int requestCode) {
        super.onSucess(result, requestCode);
        switch (requestCode) {
            case 1001:
                List<GrowUpYear> growUpYearList = new ArrayList<>();
                // The reply is cast directly rather than parsed from a string as in the other
                // case; casting null is allowed, so the null check below still guards the loop.
                List<Map<String, List<GrowUp>>> growUpList = (List<Map<String, List<GrowUp>>>) result;
                if (result != null) {
                    // each map is keyed by a date string whose first four characters are the year
                    for (Map<String, List<GrowUp>> growUpMap : growUpList) {
                        GrowUpYear growUpYear = new GrowUpYear();
                        // One GrowUpYear per map; each entry overwrites its list, year and month,
                        // so with several entries the values come from the last one iterated.
                        for (Map.Entry<String, List<GrowUp>> entry : growUpMap.entrySet()) {
                            // Round-trips the values through JSON so whatever element objects the
                            // map holds become GrowUp instances.
                            growUpYear.setList(JSONObject.parseArray(JSONObject.toJSONString(entry.getValue()), GrowUp.class));
                            // The key's first four characters are parsed as the int year; a key
                            // shorter than four characters, or one that does not start with four
                            // digits, throws.
                            growUpYear.setYear(Integer.valueOf(entry.getKey().substring(0, 4)));
                            // Midnight is appended to the key to form the full timestamp string
                            // that getMMDD parses.
                            growUpYear.setMonth(TimeUtils.getMMDD(entry.getKey() + " 00:00:00"));
                        }
                        growUpYearList.add(growUpYear);
                    }
                    // A new adapter is set on every load, so a reload after returning from another
                    // page replaces the whole list.
                    GrowUpAdapter adapter = new GrowUpAdapter();
                    lvGrow.setAdapter(adapter);
                    adapter.setNewData(growUpYearList);
                }
                break;
            case 1002:
                Login login = JSONObject.parseObject(result.toString(), Login.class);
                // The value getDisTime gives for the user's creation time is divided by 24,
                // rounded up and cast to int for the day count.
                tvJoinDay.setText(String.format("加入家校通%s天", (int) Math.ceil(TimeUtils.getDisTime(login.getUser().getCreateTime()) / 24)));
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_growup;
    }

    @OnClick({R.id.tv_select_time, R.id.tv_note, R.id.tv_growup, R.id.iv_back, R.id.tv_score})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_time:
                onYearMonthDayPicker();
                break;
            case R.id.tv_note:
                // Opens the chat page for the inner student object; with code 1001, a RESULT_OK
                // return reloads the records.
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra", student.getStudent());
                UIUtils.jumpToPage(bundle, this, ChatActivity.class, 1001);
                break;
            case R.id.tv_growup:
                Bundle remarkBundle = new Bundle();
                // The remark page gets type 2 and the whole student record, also under code 1001,
                // so a RESULT_OK return refreshes the list.
                remarkBundle.putInt("type", 2);
                remarkBundle.putParcelable("extra", student);
                UIUtils.jumpToPage(remarkBundle, this, RemarkActivity.class, 1001);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_score:
                // Started without a request code, so returning from this page never triggers a
                // reload. The student's class goes along for the page's 添加.
                Grade grade = new Grade();
                grade.setClassId(student.getaClass().getId());
                Bundle scoreBundle = new Bundle();
                scoreBundle.putParcelable("extra", grade);
                UIUtils.jumpToPage(ScoreLogActivity.class, scoreBundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK reply with code 1001, from either the chat or the remark page, fetches
        // this student's log page again.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                callBack(HttpCent.getGrowUpLogPage(student.getStudent().getId()), false, false, 1001);
            }
        }
    }

    /**
     * Opens a year-month-day picker preset to today; confirming writes the year and month into
     * tvSelectTime, and turning a wheel updates the picker's title.
     */
    private void onYearMonthDayPicker() {
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar months count from 0, so 1 is added to match the picker's 1-based months.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);

        final DatePicker picker = new DatePicker(this);
        picker.setCanceledOnTouchOutside(true);
        picker.setUseWeight(true);
        picker.setTopPadding(ConvertUtils.toPx(this, 10));
        picker.setRangeStart(2000, 1, 1);
        picker.setRangeEnd(2220, 1, 1);
        picker.setSelectedItem(year, month, day);
        picker.setResetWhileWheel(false);
        // The picked day is dropped; only year and month reach the label.
        picker.setOnDatePickListener((DatePicker.OnYearMonthDayPickListener) (pickedYear, pickedMonth, pickedDay) -> {
            tvSelectTime.setText(pickedYear + "年" + pickedMonth + "月");
        });
        // Each wheel callback joins its new value with the other two current selections into a
        // year-month-day title.
        picker.setOnWheelListener(new DatePicker.OnWheelListener() {
            @Override
            public void onYearWheeled(int index, String year) {
                picker.setTitleText(year + "-" + picker.getSelectedMonth()
                        + "-" + picker.getSelectedDay());
            }

            @Override
            public void onMonthWheeled(int index, String month) {
                picker.setTitleText(picker.getSelectedYear() + "-" + month
                        + "-" + picker.getSelectedDay());
            }

            @Override
            public void onDayWheeled(int index, String day) {
                picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth()
                        + "-" + day);
            }
        });
        picker.show();
    }


}
