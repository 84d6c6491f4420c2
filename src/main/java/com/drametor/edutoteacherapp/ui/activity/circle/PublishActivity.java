/*
 * Lets a logged-in user publish a circle post made of text and up to nine photos. The add tile of
 * AddPhotoAdapter calls onClickAdd, which opens the picker for the free slots. The picked local
 * paths go to OssUtils.upLoad, and the grid only gains photos when an UploadEvent reaches onEvent.
 * Publishing checks the input and sends the content with the adapter's photo list joined into one
 * string. On success it returns RESULT_OK to the caller and closes.
 */
package com.drametor.edutoteacherapp.ui.activity.circle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.event.UploadEvent;
import com.drametor.edutoteacherapp.manage.AuthManager;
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
 * @Description:发布页面
 */
public class PublishActivity extends BaseActivity implements AddPhotoAdapter.OnClickAddListener {
    EditText editOpinion;
    MyGridView gvPostImg;
    MyItemTextView tvPosition;
    TextView tvPublish;

    private AddPhotoAdapter addPhotosAdapter;
    private int id=0;
    /**
     * Last list received from an UploadEvent; the adapter, not this field, holds all the photos.
     */
    private List<String> photo;

    @Override
    protected int getLayout() {
        return R.layout.activity_publish;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("发布");
        // 9 caps the grid at nine photos, matching the slot count used in onClickAdd.
        addPhotosAdapter = new AddPhotoAdapter(this, 9, this);
        gvPostImg.setAdapter(addPhotosAdapter);
        useEvent();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_position:

                break;

            case R.id.tv_publish:
                // When isLogin is false the tap does nothing here.
                if (!AuthManager.isLogin())return;
                String content=editOpinion.getText().toString().trim();
                // Rejected only when there are neither photos nor trimmed text; either one alone
                // is enough.
                if (addPhotosAdapter.getDataList().size()==0&& TextUtils.isEmpty(content)){
                    MyToast.show("请选择图片或输入内容");
                    return;
                }
                if (!TextUtils.isEmpty(content) && UIUtils.containsEmoji(content)){
                    MyToast.show("内容不能包含Emoji");
                    return;
                }
                callBack(HttpCent.publishCircle(content,UIUtils.getStringSplitValue(addPhotosAdapter.getDataList())),1001);
                break;
        }
    }

    @Override
    public void onClickAdd(int nowCount) {
        // Requests only the free slots: with 4 photos already present, the picker allows 5.
        UIUtils.startPicker(this, 9 - addPhotosAdapter.getPhotoCount(), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // 1001 here is the picker's request code, separate from the network tag 1001 in
            // onSucess.
            if (requestCode == 1001 && null != data) {
                List<String> selectUrl = new ArrayList<>();
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (LocalMedia entity : selectList) {
                    selectUrl.add(entity.getPath());
                }
                // These local paths are not added to the grid here; only the URLs carried by an
                // UploadEvent are.
                OssUtils.upLoad(this, selectUrl);
            }
        }
    }

    @Subscribe
    public void onEvent(UploadEvent event) {
        photo = event.getUrl();
        // Adds the uploaded entries after those already shown, so several picks accumulate.
        addPhotosAdapter.addAllData(event.getUrl());
        addPhotosAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSucess(Object data, int tag) {
        super.onSucess(data, tag);
        if (tag==1001){//发布成功
            MyToast.show("发布成功！");
            // Returns the starting intent with RESULT_OK so the caller can tell a post was made.
            setResult(RESULT_OK,getIntent());
            finish();
        }
    }
}
