/*
 * Shows check-in counts for one task, day by day. The task is the CardBean passed as "extra".
 * initView requests today's totals; the arrow views move the calendar one day within the task's
 * range and request that day, sending its date plus " 00:00:00". Each success under flag 1001
 * writes the four counters and their sum. Tapping a counter opens CardInfoActivity with the loaded
 * day task's id and a status: 1 for tvYidaka, 2 for tvQueka, 3 for tvBuka and 0 for tvWeidaka.
 * These values match the labels that CardInfoActivity shows.
 */
package com.drametor.edutoteacherapp.ui.activity.card;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.CardBean;
import com.drametor.edutoteacherapp.bean.TaskTotal;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.utils.TimeUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.MyItemTextView;

import java.util.Calendar;

public class CardTotalActivity extends BaseActivity {

    ImageView ivUp;
    TextView tvTime;
    ImageView ivNext;
    TextView tvTotal;
    MyItemTextView tvYidaka;
    MyItemTextView tvQueka;
    MyItemTextView tvBuka;
    MyItemTextView tvWeidaka;
    CardBean cardBean;
    /**
     * Holds the last parsed reply, or null until the first success. The counter taps read their
     * day-task id from it.
     */
    TaskTotal taskTotal;
    /**
     * Holds the day being shown. It is created at the current moment, so adding or removing days
     * keeps that time of day.
     */
    Calendar calendar;

    @Override
    protected int getLayout() {
        return R.layout.activity_card_total;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("统计");
        cardBean = getIntent().getParcelableExtra("extra");
        callBack(HttpCent.getDayTaskTotalInfoForTeacher(cardBean.getId(), TimeUtils.getYYMMDDStr(System.currentTimeMillis()) + " 00:00:00"), true, false, 1001);
        tvTime.setText(TimeUtils.getYYMMDDStr(System.currentTimeMillis()));
        calendar = Calendar.getInstance();
    }

    @Override
    public void onSucess(Object data, int flag) {
        super.onSucess(data, flag);
        if (flag == 1001) {
            taskTotal = JSONObject.parseObject(data.toString(), TaskTotal.class);
            tvYidaka.setMsg(taskTotal.getSignInNum() + "");
            tvQueka.setMsg(taskTotal.getNoSignInNum() + "");
            tvBuka.setMsg(taskTotal.getSupplementarySignInNum() + "");
            tvWeidaka.setMsg(taskTotal.getWaitSignInNum() + "");
            // Example: 5 checked in, 1 missed, 2 made up and 3 waiting give a total of 11, shown
            // as "统计人数：11".
            int total = taskTotal.getSignInNum() + taskTotal.getNoSignInNum() + taskTotal.getSupplementarySignInNum() + taskTotal.getWaitSignInNum();
            tvTotal.setText(String.format("统计人数：%s", total));
        }
    }

    /**
     * The ViewBinding routes clicks on six views here; the view id picks the case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_next:
                // Forward stops on today, so no day after today is requested. It also stops once
                // the calendar's moment, time of day included, is past the task's end time. Both
                // checks run before the step.
                if (TimeUtils.isToday(TimeUtils.getYYMMDDHHMMSSStr(calendar.getTimeInMillis())))
                    return;
                if (calendar.getTimeInMillis() > TimeUtils.getYYMMDDHHMMSSLByString(cardBean.getEndTime()))
                    return;
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                tvTime.setText(TimeUtils.getYYMMDDStr(calendar.getTimeInMillis()));
                callBack(HttpCent.getDayTaskTotalInfoForTeacher(cardBean.getId(), TimeUtils.getYYMMDDStr(calendar.getTimeInMillis()) + " 00:00:00"), true, false, 1001);
                break;
            case R.id.tv_yidaka:
                // The counter taps do nothing until a reply with a day task has arrived.
                if (taskTotal == null || taskTotal.getDayTask() == null)
                    return;
                Bundle bundle1 = new Bundle();
                // The id sent is the day task's id from the reply, not the CardBean's id.
                bundle1.putInt("id", taskTotal.getDayTask().getId());
                bundle1.putInt("status", 1);
                UIUtils.jumpToPage(CardInfoActivity.class, bundle1);
                break;
            case R.id.tv_queka:
                if (taskTotal == null || taskTotal.getDayTask() == null)
                    return;
                Bundle bundle2 = new Bundle();
                bundle2.putInt("id", taskTotal.getDayTask().getId());
                bundle2.putInt("status", 2);
                UIUtils.jumpToPage(CardInfoActivity.class, bundle2);
                break;
            case R.id.tv_buka:
                if (taskTotal == null || taskTotal.getDayTask() == null)
                    return;
                Bundle bundle3 = new Bundle();
                bundle3.putInt("id", taskTotal.getDayTask().getId());
                bundle3.putInt("status", 3);
                UIUtils.jumpToPage(CardInfoActivity.class, bundle3);
                break;
            case R.id.tv_weidaka:
                if (taskTotal == null || taskTotal.getDayTask() == null)
                    return;
                Bundle bundle4 = new Bundle();
                bundle4.putInt("id", taskTotal.getDayTask().getId());
                bundle4.putInt("status", 0);
                UIUtils.jumpToPage(CardInfoActivity.class, bundle4);
                break;
            case R.id.iv_up:
                // It steps first and then compares the day against the start time's day (its
                // 00:00), so the task's first day can be shown whatever the time of day.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                if (calendar.getTimeInMillis() < TimeUtils.getYYMMDDHHMMSSLByString(TimeUtils.getYYMMDD(cardBean.getStartTime()))) {
                    // keep the calendar on the day that is still shown
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                    return;
                }
                // Same request as the forward arrow, for the new day at 00:00:00.
                tvTime.setText(TimeUtils.getYYMMDDStr(calendar.getTimeInMillis()));
                callBack(HttpCent.getDayTaskTotalInfoForTeacher(cardBean.getId(), TimeUtils.getYYMMDDStr(calendar.getTimeInMillis()) + " 00:00:00"), true, false, 1001);
                break;
        }
    }
}
