/*
 * Screen for assigning homework to the classes the caller passes in. It shows those classes as
 * removable chips in a three-column grid and lets the teacher pick a subject, a deadline, a title
 * and up to nine images, then sends one HttpCent.addHomeWorkForTeacher request. The subject and
 * title screens return their values through onActivityResult. Picked images go to OssUtils as
 * local paths, and their URLs come back to the grid through the UploadEvent subscriber. The class
 * id string is rebuilt whenever a chip is removed, and a successful submit stores the subject
 * through AuthManager and closes the screen.
 */
package com.drametor.edutoteacherapp.ui.activity.correct;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.Grade;
import com.drametor.edutoteacherapp.bean.work.TeacherTypeBean;
import com.drametor.edutoteacherapp.event.UploadEvent;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.activity.course.SubjectActivity;
import com.drametor.edutoteacherapp.ui.activity.notity.EditActivity;
import com.drametor.edutoteacherapp.ui.adapter.AddPhotoAdapter;
import com.drametor.edutoteacherapp.ui.adapter.SelectGradeAdapter;
import com.drametor.edutoteacherapp.utils.OssUtils;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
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
 * 布置作业
 */
public class AssignHomeworkActivity extends BaseActivity implements SelectGradeAdapter.GradeCallback, AddPhotoAdapter.OnClickAddListener {


    RecyclerView lvGradeSelect;
    MyItemTextView tvCourse;
    MyItemTextView tvTime;
    MyItemTextView tvTitleName;
    TextView tvNext;
    MyGridView gvImg;
    SelectGradeAdapter selectGradeAdapter;
    private AddPhotoAdapter addPhotosAdapter;
    private List<String> photo;
    private List<Grade> list;
    private Grade grade;
    /**
     * Ids of the classes still shown, joined by UIUtils.getStringSplitValue; submit sends this
     * string, not the list itself.
     */
    private String classIds;
    /**
     * Chosen subject; while it is null, submit is refused. It starts from whatever the last
     * successful submit saved through AuthManager.
     */
    private TeacherTypeBean teacherTypeBean;


    @Override
    protected int getLayout() {
        return R.layout.activity_homework_assign;
    }

    @Override
    public void initView() {
        setTitle("布置作业");
        showRightText("历史作业", view -> UIUtils.jumpToPage(CorrectHistoryActivity.class));
        RefreshUtils.initGrid(this, lvGradeSelect, 3);
        list = getIntent().getParcelableArrayListExtra("extra");
        selectGradeAdapter = new SelectGradeAdapter();
        selectGradeAdapter.setCallback(this);
        // The image grid holds at most 9 entries, and this activity handles taps on its add tile
        // through onClickAdd.
        addPhotosAdapter = new AddPhotoAdapter(this, 9, this);
        gvImg.setAdapter(addPhotosAdapter);

        useEvent();
        lvGradeSelect.setAdapter(selectGradeAdapter);
        selectGradeAdapter.setNewData(list);
        // The caller's "extra" list must hold at least one class, because its first entry becomes
        // grade, whose school id goes out with the submit.
        grade = list.get(0);
        List<String> data = new ArrayList<>();
        for (Grade item : list) {
            data.add(item.getClassId() + "");
        }
        classIds = UIUtils.getStringSplitValue(data);
        teacherTypeBean = AuthManager.getGrade();
        if (teacherTypeBean != null) {
            tvCourse.setMsg(teacherTypeBean.getTypeName());
        }
    }

    @Override
    public void initData() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_course:
                // Request code 1002 brings the chosen subject back in onActivityResult; 1003 below
                // does the same for the title, passing the current title in as "extra" to be
                // edited.
                UIUtils.jumpToPage(this, SubjectActivity.class, 1002);
                break;
            case R.id.tv_title_name:
                Bundle bundle = new Bundle();
                bundle.putString("type", "作业标题");
                bundle.putString("extra", tvTitleName.getMsg());
                UIUtils.jumpToPage(bundle, this, EditActivity.class, 1003);
                break;
            case R.id.tv_time:
                // The picker writes straight into the time field's text view, so submit reads the
                // deadline back from tvTime.
                UIUtils.onYearMonthDayTimePicker(this, tvTime.getTv_msg());
                break;
            case R.id.tv_next:
                String time = tvTime.getMsg();
                String title = tvTitleName.getMsg();
                List<String> dataList = addPhotosAdapter.getDataList();
                // Checks run in the order subject, deadline, content. Content passes with at least
                // one image or a non-empty title, so images alone or a title alone are enough.
                if (teacherTypeBean == null) {
                    MyToast.show("请选择科目");
                    return;
                }
                if (TextUtils.isEmpty(time)) {
                    MyToast.show("请选择截止提交时间");
                    return;
                }
                if (dataList.size() == 0 && TextUtils.isEmpty(title)) {
                    MyToast.show("请输入作业内容或图片");
                    return;
                }
                // Image URLs are joined by UIUtils.getStringSplitValue, and ":00" is appended to
                // the deadline text as seconds. Flag 1001 routes the reply to onSucess.
                callBack(HttpCent.addHomeWorkForTeacher(grade.getSchoolId(), classIds, teacherTypeBean.getId(), title, UIUtils.getStringSplitValue(dataList), time + ":00"), 1001);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSucess(Object msg, int flag) {
        super.onSucess(msg, flag);
        if (flag == 1001) {
            // Saving the subject preselects it on the next visit, because initView reads it back
            // with AuthManager.getGrade.
            AuthManager.saveGrade(teacherTypeBean);
            MyToast.show("提交成功！");
            finish();
        }
    }

    /**
     * 删除某个班级
     */
    @Override
    public void del(int position) {
        list.remove(position);
        // The classes sent on submit follow the chips left.
        List<String> data = new ArrayList<>();
        for (Grade item : list) data.add(item.getClassId() + "");
        classIds = UIUtils.getStringSplitValue(data);
        // Removing the last chip closes the screen rather than leaving no class to assign to.
        if (list.size() == 0) {
            finish();
        } else {
            selectGradeAdapter.setNewData(list);
        }
    }

    @Override
    public void onClickAdd(int position) {
        // Only the free slots are offered: with 3 images already added, 9 - 3 lets the picker
        // choose up to 6. This 1001 is the picker's request code and is separate from the network
        // flag 1001 handled in onSucess.
        UIUtils.startPicker(this, 9 - addPhotosAdapter.getPhotoCount(), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled picker, changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    if (data != null) {
                        List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                        List<String> imgList = new ArrayList<>();
                        for (LocalMedia item : localMedias) {
                            imgList.add(item.getPath());
                        }
                        // Only local paths are handed to OssUtils.upLoad here; the grid is filled
                        // later from the URLs carried by UploadEvent in onEvent.
                        OssUtils.upLoad(this, imgList);
                    }
                    break;
                case 1002:
                    teacherTypeBean = data.getParcelableExtra("extra");
                    tvCourse.setMsg(teacherTypeBean.getTypeName());
                    break;
                case 1003:
                    tvTitleName.setMsg(data.getStringExtra("extra"));
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe
    public void onEvent(UploadEvent event) {
        // Appends the received URLs to the image grid and redraws it; submit reads the grid's list
        // through getDataList.
        photo = event.getUrl();
        addPhotosAdapter.addAllData(event.getUrl());
        addPhotosAdapter.notifyDataSetChanged();
    }

}
