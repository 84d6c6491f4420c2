/*
 * Lets a teacher write a notice for the classes passed in the "extra" extra and post it. A type is
 * picked from a popup and arrives in show(). The body text is edited in EditActivity under request
 * 1002. Up to nine images are chosen, uploaded through OssUtils, and come back as URLs in an
 * UploadEvent. Submitting checks the form, then sends class IDs, type, title, text and image URLs
 * through HttpCent with code 1001, and onSucess closes the screen. The class list is shared with
 * the grade adapter and shrinks through del().
 */
package com.drametor.edutoteacherapp.ui.activity.notity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.Grade;
import com.drametor.edutoteacherapp.bean.TypeBean;
import com.drametor.edutoteacherapp.config.HomeConfig;
import com.drametor.edutoteacherapp.event.UploadEvent;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.activity.MessageActivity;
import com.drametor.edutoteacherapp.ui.adapter.AddPhotoAdapter;
import com.drametor.edutoteacherapp.ui.adapter.SelectGradeAdapter;
import com.drametor.edutoteacherapp.utils.OssUtils;
import com.drametor.edutoteacherapp.utils.RefreshUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.MyGridView;
import com.drametor.edutoteacherapp.widget.MyItemTextView;
import com.drametor.edutoteacherapp.widget.MyToast;
import com.drametor.edutoteacherapp.widget.popup.PopupNotify;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PublishNotifyActivity extends BaseActivity implements AddPhotoAdapter.OnClickAddListener, PopupNotify.PopupCallBack, SelectGradeAdapter.GradeCallback {


    @BindView(R.id.lv_grade)
    RecyclerView lvGrade;

    @BindView(R.id.tv_notify_type)
    MyItemTextView tvNotifyType;
    @BindView(R.id.tv_notify_title)
    EditText tvNotifyTitle;
    @BindView(R.id.tv_notify)
    MyItemTextView tvNotify;
    @BindView(R.id.gv_image)
    MyGridView gvImage;
    @BindView(R.id.tv_commit_notify)
    TextView tvCommitNotify;
    private List<String> photo;

    private AddPhotoAdapter addPhotosAdapter;

    SelectGradeAdapter selectGradeAdapter;
    /**
     * The classes to notify, taken from the launching intent. Submit reads it, and del() removes
     * entries from it.
     */
    private List<Grade> list;
    PopupNotify popupNotify;
    /**
     * Stays null until a type is picked in the popup; submit reads its type code.
     */
    private TypeBean typeBean;
    private String typeName = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_publish_notify;
    }


    @Override
    public void initData() {

    }


    @Override
    public void initView() {
        setTitle("发布通知");
        showRightText("我的发布", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.jumpToPage(MessageActivity.class);
            }
        });
        useEvent();
        // The chosen classes are shown in a grid of three columns.
        RefreshUtils.initGrid(this, lvGrade, 3);
        list = getIntent().getParcelableArrayListExtra("extra");
        // 9 is the photo cap, and onClickAdd works out the remaining picker slots from the same
        // number.
        addPhotosAdapter = new AddPhotoAdapter(this, 9, this);
        gvImage.setAdapter(addPhotosAdapter);
        // The popup lists the types from HomeConfig.getNotify(), and a selection arrives through
        // show().
        popupNotify = new PopupNotify(this, HomeConfig.getNotify());
        popupNotify.setCallBack(this);
        selectGradeAdapter = new SelectGradeAdapter();
        selectGradeAdapter.setCallback(this);
        lvGrade.setAdapter(selectGradeAdapter);

        selectGradeAdapter.setNewData(list);
    }

    @OnClick({R.id.tv_notify_type, R.id.tv_notify, R.id.tv_commit_notify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_notify_type:
                popupNotify.showPopupWindow();
                break;
            case R.id.tv_notify:
                // The editor is titled "通知信息" and starts with the current text. Its result returns
                // under 1002 and is handled in onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putString("type", "通知信息");
                bundle.putString("extra", tvNotify.getMsg());
                UIUtils.jumpToPage(bundle, this, EditActivity.class, 1002);
                break;
            case R.id.tv_commit_notify:
                // Each class ID is turned into a string here, then joined into one value by
                // getStringSplitValue for the request.
                List<String> classIds = new ArrayList<>();
                String title = tvNotifyTitle.getText().toString();
                for (Grade grade : list) {
                    classIds.add(grade.getClassId() + "");
                }
                // Checks run in order: type, empty title, emoji in title, then content. The first
                // failure shows a toast and stops the submit.
                if (TextUtils.isEmpty(tvNotifyType.getMsg())) {
                    MyToast.show("请选择通知类型");
                    return;
                }
                if (TextUtils.isEmpty(title)) {
                    MyToast.show("通知标题不能为空！");
                    return;
                }
                if (UIUtils.containsEmoji(title)) {
                    MyToast.show("通知标题不能包含Emoji");
                    return;
                }
                // At least one of body text or images is needed. Both together are allowed.
                if (addPhotosAdapter.getDataList().size() == 0 && TextUtils.isEmpty(tvNotify.getMsg())) {
                    MyToast.show("请输入通知内容或图片");
                    return;
                }
                // Only the first class's type name is sent (none for a non-school teacher's own
                // class). The list is not empty here because del() closes the screen when the last class goes.
                typeName = list.get(0).getTeacherType() == null ? "" : list.get(0).getTeacherType().getTypeName();
                // Request code 1001 sends the server result to onSucess, which confirms and closes
                // the screen.
                callBack(
                        HttpCent.addNoticeForTeacher(UIUtils.getStringSplitValue(classIds),
                                typeBean.getType(),
                                typeName,
                                title,
                                tvNotify.getMsg(),
                                UIUtils.getStringSplitValue(addPhotosAdapter.getDataList())
                        ),
                        1001
                );


                break;
        }
    }

    @Override
    public void onSucess(Object data, int requestCode) {
        super.onSucess(data, requestCode);
        // Only the publish request is handled here. Any other code gets just the base behaviour.
        if (requestCode == 1001) {
            MyToast.show("发布成功！");
            finish();
        }
    }

    @Override
    public void onClickAdd(int position) {
        // With 3 photos already added, the picker is opened allowing 9 - 3 = 6 more.
        UIUtils.startPicker(this, 9 - addPhotosAdapter.getPhotoCount(), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and edits are ignored, so the form keeps its current values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    // 图片选择结果回调
                    if (data != null) {
                        // These are local file paths. OssUtils.upLoad sends them, and the
                        // resulting URLs come back later in onEvent.
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        List<String> list = new ArrayList<>();
                        for (LocalMedia localMedia : selectList) {
                            list.add(localMedia.getPath());
                        }
                        OssUtils.upLoad(this, list);
                    }
                    break;
                case 1002:
                    // EditActivity puts the saved text under "extra" in its result intent.
                    String extra = data.getStringExtra("extra");
                    tvNotify.setMsg(extra);
                    break;

            }
        }
    }

    @Subscribe
    public void onEvent(UploadEvent event) {
        photo = event.getUrl();
        // The new URLs are added to the photos already in the adapter. For example, 2 existing
        // plus 3 uploaded gives 5 photos, which onClickAdd then counts.
        addPhotosAdapter.addAllData(event.getUrl());
        addPhotosAdapter.notifyDataSetChanged();
    }

    @Override
    public void show(TypeBean type) {
        // The type is kept for submission, and its name is shown so that the non-empty type check
        // in submit passes.
        typeBean = type;
        tvNotifyType.setMsg(type.getName());
    }

    @Override
    public void del(int position) {
        // Removing by position keeps the list in step with what the adapter displays. Finishing on
        // an empty list means submit never runs with no classes.
        list.remove(position);
        if (list.size() == 0) {
            finish();
        } else {
            selectGradeAdapter.setNewData(list);
        }

    }
}
