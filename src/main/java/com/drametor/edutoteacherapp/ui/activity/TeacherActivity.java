/*
 * Shows the teacher's record in a form, lets the head image be replaced through the picker and an
 * upload, and saves the edited fields. Only after the server accepts them are they copied into the
 * stored user. initView reads the record and registers for upload events, and initData asks for
 * the classes. Replies come back in onSucess by request code: 1001 for the save, 1002 for the
 * classes. headImg is the shared state: set from the record, replaced when an UploadEvent arrives,
 * and sent with the save.
 */
package com.drametor.edutoteacherapp.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.AClassBean;
import com.drametor.edutoteacherapp.bean.Auth;
import com.drametor.edutoteacherapp.bean.Grade;
import com.drametor.edutoteacherapp.event.UploadEvent;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.utils.GlideUtils;
import com.drametor.edutoteacherapp.utils.OssUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.MyToast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * The teacher's own profile: head, nickname, gender, school and signature are edited and saved
 * with user/edit; phone and the classes taught are shown only. Opened with the user under "extra"
 * (Me page) or without it (home header), then the saved user is used.
 */
public class TeacherActivity extends BaseActivity {
    ImageView ivHead;
    EditText etNickName;
    TextView tvSex;
    TextView tvPhone;
    EditText etSchoolName;
    EditText etPersonality;
    TextView tvClasses;

    /**
     * Index 0 stands for gender 1 and index 1 for gender 2; the display, the dialog and gender()
     * all rely on this array, so the texts must stay in step.
     */
    private String[] sexes = new String[]{"男", "女"};
    private Auth auth;
    /**
     * Starts as the record's value and is replaced by the key of each finished upload; save sends
     * whatever it holds at that moment.
     */
    private String headImg;

    @Override
    protected int getLayout() {
        return R.layout.activity_teacher;
    }

    @Override
    public void initView() {
        setTitle("个人资料");
        auth = getIntent().getParcelableExtra("extra");
        // One of the two sources must give a user, since the following lines dereference auth.
        if (auth == null) auth = AuthManager.getAuth();
        headImg = auth.getHeadImg();
        GlideUtils.loadCircle(this, ivHead, headImg);
        etNickName.setText(auth.getNickName());
        // Gender 1 男, 2 女, anything else is left unset.
        tvSex.setText(auth.getGender() == 1 ? sexes[0] : auth.getGender() == 2 ? sexes[1] : "");
        tvPhone.setText(auth.getPhone());
        etSchoolName.setText(auth.getSchoolName());
        // A school account's school comes from the school itself.
        etSchoolName.setEnabled(!AuthManager.isSchool());
        etPersonality.setText(auth.getPersonality());
        showRightText("保存", v -> save());
        useEvent();
    }

    @Override
    public void initData() {
        callBack(HttpCent.getClassByTeacher(1), false, false, 1002);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // The picker result returns with request code 1001 to onActivityResult.
                UIUtils.startPicker(this, 1, 1001);
                break;
            case R.id.tv_sex:
                // gender() later reads tvSex's text, so the text placed there must equal one of
                // sexes to be saved as 1 or 2.
                UIUtils.chooseDialog(this, sexes, tvSex);
                break;
        }
    }

    private void save() {
        String nickName = etNickName.getText().toString().trim();
        // The name is trimmed first, so a nickname made only of spaces counts as empty.
        if (TextUtils.isEmpty(nickName)) {
            MyToast.show("昵称不能为空！");
            return;
        }
        // The stored user is not changed yet; onSucess 1001 copies the values only after the
        // server accepts the edit.
        callBack(HttpCent.editUser(headImg, nickName, gender(), etPersonality.getText().toString(), etSchoolName.getText().toString()), 1001);
    }

    private int gender() {
        String sex = tvSex.getText().toString();
        // Turns the shown text back into a code: 男 gives 1, 女 gives 2, and an empty or other text
        // gives 0, as for a record whose gender was never chosen.
        return sexes[0].equals(sex) ? 1 : sexes[1].equals(sex) ? 2 : 0;
    }

    @Override
    public void onSucess(Object data, int flag) {
        super.onSucess(data, flag);
        if (flag == 1001) {
            // The saved user is updated here; the Me and home headers reload it on resume.
            Auth saved = AuthManager.getAuth();
            saved.setHeadImg(headImg);
            saved.setNickName(etNickName.getText().toString().trim());
            saved.setGender(gender());
            saved.setPersonality(etPersonality.getText().toString());
            saved.setSchoolName(etSchoolName.getText().toString());
            AuthManager.save(saved);
            MyToast.show("保存成功！");
            finish();
        } else if (flag == 1002 && data != null) {
            // School accounts get one Grade per class and subject, others their own classes.
            List<String> names = new ArrayList<>();
            if (AuthManager.isSchool()) {
                for (Grade grade : JSONObject.parseArray(data.toString(), Grade.class)) {
                    // Rows without a class are skipped; a row for class 三年级一班 with subject 数学
                    // becomes 三年级一班(数学), and one without a subject just the class name.
                    if (grade.getaClass() == null) continue;
                    names.add(grade.getTeacherType() == null ? grade.getaClass().getClassName()
                            : grade.getaClass().getClassName() + "(" + grade.getTeacherType().getTypeName() + ")");
                }
            } else {
                for (AClassBean aClass : JSONObject.parseArray(data.toString(), AClassBean.class)) {
                    names.add(aClass.getClassName());
                }
            }
            tvClasses.setText(names.isEmpty() ? "暂无" : TextUtils.join("\n", names));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pick with request code 1001 and data is handled; a cancelled picker
        // leaves headImg unchanged.
        if (resultCode == RESULT_OK && requestCode == 1001 && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first chosen file is uploaded, and the result arrives through onEvent
            // rather than here.
            if (!selectList.isEmpty()) OssUtils.upload(this, selectList.get(0).getPath());
        }
    }

    @Subscribe
    public void onEvent(UploadEvent uploadEvent) {
        // The new key replaces headImg and the round image is reloaded from it, so the next save
        // sends the new key.
        headImg = uploadEvent.getKey();
        GlideUtils.loadCircle(this, ivHead, headImg);
    }
}
