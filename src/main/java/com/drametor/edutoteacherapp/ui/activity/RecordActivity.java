/*
 * Collects a teacher's identity and qualification details, checks them, and submits them as one
 * application request. initView reads the launching intent: type decides whether the
 * teacher-number and certificate rows show, and an optional Apply prefills the form and the stored
 * image keys. Clicking an image slot opens a picker under request code 1001, 1002 or 1003.
 * onActivityResult uploads the picked file and records that code, and onEvent later puts the
 * returned key into the matching slot. The submit click validates the form according to type and
 * teacher number, then sends HttpCent.apply under code 1001; onSucess handles the result by
 * finishing related screens and routing onward.
 */
package com.drametor.edutoteacherapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.user.Apply;
import com.drametor.edutoteacherapp.bean.work.TeacherTypeBean;
import com.drametor.edutoteacherapp.config.StateConfig;
import com.drametor.edutoteacherapp.event.UploadEvent;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.activity.course.SubjectsActivity;
import com.drametor.edutoteacherapp.ui.activity.homework.IdentityActivity;
import com.drametor.edutoteacherapp.utils.GlideUtils;
import com.drametor.edutoteacherapp.utils.OssUtils;
import com.drametor.edutoteacherapp.utils.TimeUtils;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.MyToast;
import com.luck.picture.lib.PictureSelector;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class RecordActivity extends BaseActivity {
    TextView tvAuth;
    EditText etRealName;
    TextView tvSex;
    TextView tvBirthday;
    TextView tvEducationBackground;
    EditText etGraduationSchool;
    EditText etInductionSchool;
    EditText etPhone;
    ImageView ivIdcardPositive;
    ImageView ivIdcardBack;
    ImageView ivTeacherCertificate;
    LinearLayout llTeacherNum;
    TextView etTeacherNum;
    TextView tvGrade;
    EditText etClassName;
    LinearLayout llShow;
    LinearLayout llTeacherCertificate;
    View lineTeacherCertificate;
    /**
     * Choice lists for the gender and education dialogs. Submit maps the gender text back to 1 or
     * 2 by comparing it with the same two literals, so changing one side alone leaves sex at 0.
     */
    private String[] sexArr = {"男", "女"};
    private String[] educationArr = {"专科", "本科", "硕士", "博士"};
    /**
     * Application passed in the intent, or null for a blank form.
     */
    private Apply apply;
    /**
     * Stays 0 unless an Apply extra is present; it is sent as the first argument of
     * HttpCent.apply.
     */
    private int id = 0;
    /**
     * Keys of the ID front, ID back and certificate images, from a prefilled Apply or a finished
     * upload. The full validation path requires the first two, and also the third when type is 1.
     */
    private String idCard;
    private String idCardBack;
    private String zigePic;
    /**
     * The request code of the latest picture upload. onEvent uses it to decide which image slot
     * an upload result fills.
     */
    private int requestCode;
    /**
     * Subjects returned by SubjectsActivity; each result replaces the whole list.
     */
    private List<TeacherTypeBean> teacherTypeBeanList = new ArrayList<>();
    /**
     * Joined subject names shown in tvGrade. Submit sends tvGrade's text, not this field.
     */
    private String subject = "";
    /**
     * Set on submit: empty on the short path, otherwise the picked date with a midnight time
     * appended.
     */
    private String brithTime = "";
    /**
     * Captured at submit so onSucess picks the same branch that validation took.
     */
    private String teacherNum = "";
    /**
     * 0 when the extra is absent; 1 shows the teacher-number and certificate rows and adds the
     * certificate and subject checks.
     */
    private int type;
    /**
     * 1 or 2 for the two gender texts, 0 when none is chosen.
     */
    private int sex;
    /**
     * Taken from the "id" intent extra and passed unchanged to the apply request.
     */
    private String userId;


    @Override
    protected int getLayout() {
        return R.layout.activity_record;
    }

    @Override
    public void initView() {
        setTitle("");
        useEvent();
        // Extras are read first because the visibility and prefill steps below depend on them. A
        // missing type extra gives 0, which hides both type-1 rows.
        apply = getIntent().getParcelableExtra("extra");
        type = getIntent().getIntExtra("type", 0);
        userId = getIntent().getStringExtra("id");
        llTeacherNum.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        llTeacherCertificate.setVisibility(type == 1 ? View.VISIBLE : View.GONE);

        if (apply != null) {
            etTeacherNum.setText(apply.getClassTeacherNum());
            etRealName.setText(apply.getTeacherName());
            // Gender 1 and 2 map to the two sexArr texts. Any other value leaves tvSex as the
            // layout set it, and submit then reads that as no choice.
            if (apply.getGender() == 1) {
                tvSex.setText("男");
            } else if (apply.getGender() == 2) {
                tvSex.setText("女");
            }
            tvBirthday.setText(TimeUtils.getYYMMDD(apply.getBirthdayTime()));
            tvEducationBackground.setText(apply.getXueLi());
            etGraduationSchool.setText(apply.getBiYe());
            etInductionSchool.setText(apply.getNowSchool());
            etPhone.setText(apply.getPhone());
            // Keeping the existing keys lets a resubmission pass the image checks without
            // uploading again.
            idCard = apply.getCardPic();
            idCardBack = apply.getCardBack();
            zigePic = apply.getZigePic();
            GlideUtils.load(this, ivIdcardPositive, idCard);
            GlideUtils.load(this, ivIdcardBack, idCardBack);
            GlideUtils.load(this, ivTeacherCertificate, zigePic);
            id = apply.getId();
            subject = apply.getTypes();
            tvGrade.setText(subject);
            etClassName.setText(apply.getClassName());
        }
    }


    @Override
    public void initData() {
        // llShow shows while the teacher-number field has focus or is empty. It hides only when
        // the field loses focus with text in it, for example after typing a number and moving to
        // the next field.
        etTeacherNum.setOnFocusChangeListener((v, hasFocus) -> {
            String num = etTeacherNum.getText().toString();
            if (hasFocus || TextUtils.isEmpty(num)) {
                llShow.setVisibility(View.VISIBLE);
            } else {
                llShow.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Click handler wired by RecordActivity_ViewBinding. Codes 1001–1003 and 1004 are the values
     * onActivityResult and onEvent switch on.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_idcard_positive:
                //身份证正面
                UIUtils.startPicker(this, 1, 1001);
                break;
            case R.id.iv_idcard_back:
                //身份证反面
                UIUtils.startPicker(this, 1, 1002);
                break;
            case R.id.iv_teacher_certificate:
                //教师资格证
                UIUtils.startPicker(this, 1, 1003);
                break;
            case R.id.tv_sex:
                //选择性别
                UIUtils.chooseDialog(this, sexArr, tvSex);
                break;
            case R.id.tv_birthday:
                //选择出生日期
                UIUtils.onYearMonthDayPicker(this, tvBirthday);
                break;
            case R.id.tv_education_background:
                //选择学历
                UIUtils.chooseDialog(this, educationArr, tvEducationBackground);
                break;
            case R.id.tv_grade:
                UIUtils.jumpToPage(this, SubjectsActivity.class, 1004);
                //选择教授年级
                break;
            case R.id.tv_auth:
                //提交认证
                teacherNum = etTeacherNum.getText().toString();
                String name = etRealName.getText().toString();
                // This local String shadows the field, so the numeric result goes to this.sex: the
                // first literal gives 1, the second gives 2, and any other text, including
                // untouched text, gives 0.
                String sex = tvSex.getText().toString();
                if (sex.equals("男")) {
                    this.sex = 1;
                } else if (sex.equals("女")) {
                    this.sex = 2;
                } else {
                    this.sex = 0;
                }
                String brith = tvBirthday.getText().toString();
                String education = tvEducationBackground.getText().toString();
                String gradeSchool = etGraduationSchool.getText().toString();
                String inductionSchool = etInductionSchool.getText().toString();
                String phone = etPhone.getText().toString();
                String className = etClassName.getText().toString();
                String grade = tvGrade.getText().toString();
                // Short path: type 1 with a teacher number needs only the name and sends an empty
                // birth time. Every other case must pass the full set of checks below.
                if (type == 1 && !TextUtils.isEmpty(teacherNum)) {
                    if (TextUtils.isEmpty(name)) {
                        MyToast.show("请输入您的真实姓名");
                        return;
                    }
                    brithTime = "";
                } else {
                    if (TextUtils.isEmpty(name)) {
                        MyToast.show("请输入您的真实姓名");
                        return;
                    }
                    if (this.sex == 0) {
                        MyToast.show("请选择您的性别");
                        return;
                    }
                    if (TextUtils.isEmpty(brith)) {
                        MyToast.show("请选择您的出生日期");
                        return;
                    }
                    if (TextUtils.isEmpty(education)) {
                        MyToast.show("请选择您的学历");
                        return;
                    }
                    if (TextUtils.isEmpty(gradeSchool)) {
                        MyToast.show("请输入您的毕业院校");
                        return;
                    }
                    if (TextUtils.isEmpty(inductionSchool)) {
                        MyToast.show("请输入您现在在职的学校");
                        return;
                    }
                    if (TextUtils.isEmpty(className)) {
                        MyToast.show("请输入您的班级名称");
                        return;
                    }
                    if (TextUtils.isEmpty(phone)) {
                        MyToast.show("请输入您的联系电话");
                        return;
                    }
                    if (TextUtils.isEmpty(idCard)) {
                        MyToast.show("请先上传身份证人像面");
                        return;
                    }
                    if (TextUtils.isEmpty(idCardBack)) {
                        MyToast.show("请先上传身份证国徽面");
                        return;
                    }
                    // The certificate image and the subject are required only for type 1, which
                    // here means a type-1 teacher with an empty teacher number.
                    if (type == 1) {
                        if (TextUtils.isEmpty(zigePic)) {
                            MyToast.show("请先上传教师资格证");
                            return;
                        }
                        if (TextUtils.isEmpty(grade)) {
                            MyToast.show("请选择您的所授科目");
                            return;
                        }
                    }
                    // The picked date text is sent with " 00:00:00" appended, so a date D goes out
                    // as "D 00:00:00".
                    brithTime = brith + " 00:00:00";
                }
                // Every field is sent in this single call, even on the short path where unchecked
                // fields may be empty. Code 1001 lets onSucess recognise the response.
                callBack(HttpCent.apply(id, userId, name, type, brithTime, this.sex, education, gradeSchool, inductionSchool, teacherNum, phone, idCard, idCardBack, zigePic, className, grade), 1001);
                break;
        }
    }

    @Override
    public void onSucess(Object data, int requestCode) {
        super.onSucess(data, requestCode);
        // Only the submit response is handled here. IdentityActivity and ApplyStatusActivity are
        // finished so neither stays beneath the next screen.
        if (requestCode == 1001) {
            ActivityUtils.finishActivity(IdentityActivity.class);
            ActivityUtils.finishActivity(ApplyStatusActivity.class);
            // Short-path submissions go to LoginActivity. Others open ApplyStatusActivity with a
            // new Apply set to StateConfig.ING, under the same "extra" key this screen reads.
            if (type == 1 && !TextUtils.isEmpty(teacherNum)) {
                UIUtils.jumpToPage(LoginActivity.class);
            } else {
                Apply apply = new Apply();
                apply.setStatus(StateConfig.ING);
                Bundle bundle = new Bundle();
                bundle.putParcelable("extra", apply);
                UIUtils.jumpToPage(ApplyStatusActivity.class, bundle);
            }
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so requestCode and the image keys keep their previous
        // values.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 1001 and 1002 have no break and fall through to the 1003 body, so all three
                // image codes share one upload path.
                case 1001:
                    //身份证正面

                case 1002:
                    //身份证反面
                case 1003:
                    //教师资格证
                    // Kept with the upload, so a later cancelled pick or subject choice does not move it.
                    this.requestCode = requestCode;
                    // Uploads the path of the first selected item. The resulting key arrives later
                    // through onEvent, not as a return value here.
                    OssUtils.upload(this, PictureSelector.obtainMultipleResult(data).get(0).getPath());
                    break;
                case 1004:
                    //选择年级
                    teacherTypeBeanList = data.getParcelableArrayListExtra("extra");
                    List<String> gradeList = new ArrayList<>();
                    for (TeacherTypeBean typeBean : teacherTypeBeanList) {
                        gradeList.add(typeBean.getTypeName());
                    }
                    subject = UIUtils.getStringSplitValue(gradeList);
                    tvGrade.setText(subject);
                    break;

            }
        }
    }

    /**
     * Receives upload results after useEvent() in initView. The key goes to the slot of the
     * latest upload's requestCode.
     */
    @Subscribe
    public void onEvent(UploadEvent event) {
        // A requestCode of 0 (no image picked yet) matches no branch, so the event is dropped.
        if (requestCode == 1001) {
            idCard = event.getKey();
            GlideUtils.load(this, ivIdcardPositive, idCard);
        } else if (requestCode == 1002) {
            idCardBack = event.getKey();
            GlideUtils.load(this, ivIdcardBack, idCardBack);
        } else if (requestCode == 1003) {
            zigePic = event.getKey();
            GlideUtils.load(this, ivTeacherCertificate, zigePic);
        }
    }
}
