/*
 * Posts a message or a review about one student, with up to nine photos. initView reads the
 * student and a type from the intent and sets the titles; the commit button checks the text and
 * sends one of two requests; a successful reply closes the screen and posts NoteRefresh. Photos go
 * from the picker through onActivityResult to OssUtils, whose UploadEvent arrives in onEvent and
 * adds the URLs to the grid adapter, which the commit then reads. Request code 1001 is used for
 * both the picker result and the network reply, but they arrive in different callbacks.
 */
package com.drametor.edutoteacherapp.ui.activity.student;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.student.Student;
import com.drametor.edutoteacherapp.event.NoteRefresh;
import com.drametor.edutoteacherapp.event.UploadEvent;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.adapter.AddPhotoAdapter;
import com.drametor.edutoteacherapp.utils.GlideUtils;
import com.drametor.edutoteacherapp.utils.OssUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.MyGridView;
import com.drametor.edutoteacherapp.widget.MyToast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RemarkActivity extends BaseActivity implements AddPhotoAdapter.OnClickAddListener {


    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.et_remark_content)
    EditText etRemarkContent;
    @BindView(R.id.gv_image)
    MyGridView gvImage;
    @BindView(R.id.tv_commit_remark)
    TextView tvCommitRemark;
    /**
     * Parceled from the "extra" intent key; its class may be null, which initView and onClick both
     * allow for.
     */
    private Student student;
    private AddPhotoAdapter addPhotosAdapter;
    private List<String> photo;
    /**
     * 1 publishes a message and 2 posts a review; any other value keeps the default title and
     * button text, and commit then sends nothing.
     */
    private int type;

    @Override
    protected int getLayout() {
        return R.layout.activity_remark;
    }

    @Override
    public void initView() {
        student = getIntent().getParcelableExtra("extra");
        GlideUtils.loadCircle(this, ivHead, student.getStudent().getStudentImg());
        tvUsername.setText(student.getStudent().getStudentName());
        if (student.getaClass() == null) {
            tvGrade.setText("");
        } else
            tvGrade.setText(student.getaClass().getClassName());

        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            setTitle("发布留言");
            tvCommitRemark.setText("提交留言");
        } else if (type == 2) {
            setTitle("点评学生");
            tvCommitRemark.setText("提交点评");
        }
        useEvent();
        // The adapter holds at most 9 photos; onClickAdd asks the picker only for the remainder.
        addPhotosAdapter = new AddPhotoAdapter(this, 9, this);
        gvImage.setAdapter(addPhotosAdapter);
        // Back closes the screen and hides the keyboard using the clicked view.
        doBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                KeyboardUtils.hideSoftInput(v);
            }
        });
    }

    @Override
    public void initData() {

    }



    @Override
    @OnClick(R.id.tv_commit_remark)
    public void onClick(View v) {
        if (v.getId() == R.id.tv_commit_remark) {
            String content = etRemarkContent.getText().toString();
            // Empty text and text containing emoji are rejected with a toast, and no request is
            // sent.
            if(TextUtils.isEmpty(content)){
                MyToast.show("内容不能为空！");
                return;
            }
            if(UIUtils.containsEmoji(content)){
                MyToast.show("内容不能包含Emoji");
                return;
            }
            // URLs uploaded so far, joined into one string by getStringSplitValue for either
            // request.
            List<String> dataList = addPhotosAdapter.getDataList();
            if (type == 1) {
                // Type 1 sends the student's class, or 0 when it is absent as initView allows; the
                // other numeric arguments are passed as fixed values.
                callBack(HttpCent.addDynamic(student.getaClass() == null ? 0 : student.getaClass().getId(),
                        student.getaClass() == null ? 0 : student.getaClass().getClassType(), content, UIUtils.getStringSplitValue(dataList),
                        2
                        , student.getStudent().getUserId(), AuthManager.getUserId(),
                        0, 0, student.getStudent().getId()),1001);
            } else if (type == 2) {
                // Type 2 sends only the student id, the text and the joined photo URLs.
                callBack(HttpCent.addGrowUpLog(student.getStudent().getId(),
                        content, UIUtils.getStringSplitValue(dataList)),1001);
            }
        }
    }


    @Override
    public void onSucess(Object success, int requestCode) {
        super.onSucess(success, requestCode);
        // Both branches of onClick use 1001, so either kind of post ends here.
        if (requestCode == 1001) {
            KeyboardUtils.hideSoftInput(RemarkActivity.this);
            MyToast.show("提交成功！");
            // Returns RESULT_OK with the original intent to the caller, then posts NoteRefresh for
            // any other subscribers.
            setResult(RESULT_OK, getIntent());
            finish();
            EventBus.getDefault().post(new NoteRefresh());
        }
    }

    @Override
    public void onClickAdd(int position) {
        // Requests only the free slots, e.g. with 3 photos already added the picker allows 6.
        UIUtils.startPicker(RemarkActivity.this, (9 - addPhotosAdapter.getPhotoCount()),1001);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picked files are not added directly; their local paths go to OssUtils.upLoad, and the
        // grid changes only when onEvent delivers the uploaded URLs.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            if (data != null) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                List<String> paths=new ArrayList<>();
                for(LocalMedia image:images){
                    paths.add(image.getPath());
                }
                OssUtils.upLoad(this,paths);
            }
        }
    }

    @Subscribe
    public void onEvent(UploadEvent event) {
        // Keeps the latest batch of URLs, while the adapter accumulates every batch.
        photo = event.getUrl();
        addPhotosAdapter.addAllData(event.getUrl());
        addPhotosAdapter.notifyDataSetChanged();
    }

}
