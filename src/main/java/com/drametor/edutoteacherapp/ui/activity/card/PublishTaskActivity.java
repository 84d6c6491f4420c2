/*
 * Collects a clock-in task on one screen and sends it to the server once every check in publish
 * passes. Taps on the four day and time rows open pickers that write into those rows, and publish
 * reads them back as text. Images go from the picker to onActivityResult, are uploaded through
 * OssUtils, come back as an UploadEvent, and onEvent adds the returned URLs to the grid adapter. A
 * successful request with flag 1001 closes the screen with RESULT_OK.
 */
package com.drametor.edutoteacherapp.ui.activity.card;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.Grade;
import com.drametor.edutoteacherapp.event.UploadEvent;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.adapter.AddPhotoAdapter;
import com.drametor.edutoteacherapp.utils.OssUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.MyGridView;
import com.drametor.edutoteacherapp.widget.MyItemTextView;
import com.drametor.edutoteacherapp.widget.MyToast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * Publishes a clock-in task for the class in "extra": title, content, up to 9 images, the first
 * and last day, and the daily clock-in window. Returns RESULT_OK so CardActivity reloads.
 */
public class PublishTaskActivity extends BaseActivity implements AddPhotoAdapter.OnClickAddListener {

    EditText etTitle;
    EditText etContent;
    MyGridView gvImage;
    MyItemTextView tvTaskStart;
    MyItemTextView tvTaskEnd;
    MyItemTextView tvStartTime;
    MyItemTextView tvEndTime;
    TextView tvPublish;
    private AddPhotoAdapter addPhotosAdapter;
    /**
     * Holds the class passed under "extra". publish sends its class id, so it must be set before a
     * publish.
     */
    private Grade grade;

    @Override
    protected int getLayout() {
        return R.layout.activity_publish_task;
    }

    @Override
    public void initView() {
        setTitle("发布任务");
        grade = getIntent().getParcelableExtra("extra");
        // The adapter caps the grid at 9 photos and reports taps on its add cell to onClickAdd.
        addPhotosAdapter = new AddPhotoAdapter(this, 9, this);
        gvImage.setAdapter(addPhotosAdapter);
        // onEvent relies on this to receive the upload results.
        useEvent();
    }

    @Override
    public void initData() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_task_start:
                UIUtils.onYearMonthDayPicker(this, tvTaskStart.getTv_msg());
                break;
            case R.id.tv_task_end:
                UIUtils.onYearMonthDayPicker(this, tvTaskEnd.getTv_msg());
                break;
            case R.id.tv_start_time:
                pickTime(tvStartTime);
                break;
            case R.id.tv_end_time:
                pickTime(tvEndTime);
                break;
            case R.id.tv_publish:
                publish();
                break;
        }
    }

    /**
     * Writes the picked time of day as HH:mm.
     */
    private void pickTime(MyItemTextView target) {
        // The dialog opens at 08:00 in 24-hour mode. %02d pads both parts, so 9:05 is written as
        // "09:05", which keeps the string comparison in publish in time order.
        new TimePickerDialog(this, (picker, hour, minute) -> target.setMsg(String.format("%02d:%02d", hour, minute)),
                8, 0, true).show();
    }

    private void publish() {
        String title = etTitle.getText().toString().trim();
        String startDay = tvTaskStart.getMsg();
        String endDay = tvTaskEnd.getMsg();
        String startTime = tvStartTime.getMsg();
        String endTime = tvEndTime.getMsg();
        if (TextUtils.isEmpty(title)) {
            MyToast.show("请输入任务标题");
            return;
        }
        if (TextUtils.isEmpty(startDay) || TextUtils.isEmpty(endDay)) {
            MyToast.show("请选择任务日期");
            return;
        }
        // Days are compared as strings, which follows day order only for fixed-width, year-first
        // text. An end day equal to the start day passes.
        if (endDay.compareTo(startDay) < 0) {
            MyToast.show("结束日期不能早于开始日期");
            return;
        }
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            MyToast.show("请选择打卡时段");
            return;
        }
        // Equal times fail here too: "08:00" to "08:00" is rejected, while "08:00" to "09:30"
        // passes.
        if (endTime.compareTo(startTime) <= 0) {
            MyToast.show("打卡结束时间需晚于开始时间");
            return;
        }
        // startTime/endTime carry the first and last day with the daily window; the task times
        // are the whole days.
        callBack(HttpCent.addDayTask(title, etContent.getText().toString(), UIUtils.getStringSplitValue(addPhotosAdapter.getDataList()),
                startDay + " " + startTime + ":00", endDay + " " + endTime + ":00",
                startDay + " 00:00:00", endDay + " 23:59:59", grade.getClassId() + ""), 1001);
    }

    @Override
    public void onSucess(Object data, int flag) {
        super.onSucess(data, flag);
        // Here 1001 is the network flag passed in publish, kept apart from the picker's request
        // code of the same value.
        if (flag == 1001) {
            MyToast.show("发布成功！");
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClickAdd(int position) {
        // Asks only for the free slots: with 3 photos already added, the picker allows 6 more.
        UIUtils.startPicker(this, 9 - addPhotosAdapter.getPhotoCount(), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results with no data are ignored. Only the picker request started in
        // onClickAdd is handled.
        if (resultCode == RESULT_OK && requestCode == 1001 && data != null) {
            List<String> list = new ArrayList<>();
            for (LocalMedia localMedia : PictureSelector.obtainMultipleResult(data)) {
                list.add(localMedia.getPath());
            }
            // Only local paths are uploaded here. The grid is filled later by onEvent with the
            // uploaded URLs.
            OssUtils.upLoad(this, list);
        }
    }

    @Subscribe
    public void onEvent(UploadEvent uploadEvent) {
        addPhotosAdapter.addAllData(uploadEvent.getUrl());
    }
}
