/*
 * Logs a user in with a phone number plus either a password or an SMS code, chosen by isPhone.
 * onViewClicked validates input and sends requests. onSucess routes the replies by request code:
 * 1003 is the code request, 1001 the login and 1002 the application review lookup. A usable
 * account stores its token and user and moves on to MainActivity or GradeManageActivity. Otherwise
 * its review record leads to IdentityActivity or ApplyStatusActivity. Credentials saved through
 * AuthManager prefill the inputs.
 */
package com.drametor.edutoteacherapp.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.drametor.edutoteacherapp.constants.AppConstants;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.LoginBean;
import com.drametor.edutoteacherapp.bean.user.Apply;
import com.drametor.edutoteacherapp.bean.user.Login;
import com.drametor.edutoteacherapp.config.StateConfig;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.MainActivity;
import com.drametor.edutoteacherapp.ui.activity.aftergrade.GradeManageActivity;
import com.drametor.edutoteacherapp.ui.activity.homework.IdentityActivity;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.MyToast;

public class LoginActivity extends BaseActivity {

    TextView tvTitle;
    TextView tvMsg;
    EditText etUsername;
    EditText etPassword;
    TextView tvCode;
    TextView btnLogin;
    TextView tvUserAgreement;
    TextView tvRegister;
    TextView tvForget;
    TextView tvNote;

    /**
     * false means password login and true means code login. It picks the validation message, the
     * login flag and what is saved after success.
     */
    private boolean isPhone = false;

    String msgCode;
    /**
     * phone and password are captured when a button is clicked and read again in onSucess, so they
     * hold the last submitted values, not what the fields show now.
     */
    String password;
    String phone;
    /**
     * Keeps the 1001 reply so the later 1002 branch can read its access id.
     */
    Login login;

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        hideTitle();
        tvUserAgreement.setText(Html.fromHtml("点击登录，即表示同意<font color='#5874FD'><middle>《用户协议》</middle></font>"));
    }

    @Override
    public void initData() {
        // After a code login the saved password may be the empty string, so the password field can
        // prefill empty.
        LoginBean login = AuthManager.getLogin();
        if (login != null) {
            etUsername.setText(login.getPhone());
            etPassword.setText(login.getPassword());
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                phone = etUsername.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    MyToast.show("手机号不能为空！");
                    return;
                }
                // The phone is only checked for emptiness before the code is requested; its format
                // is not checked.
                callBack(HttpCent.getLoginCode(phone), 1003);
                break;
            case R.id.btn_login:
                phone = etUsername.getText().toString();
                password = etPassword.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    MyToast.show("手机号不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    // In code mode etPassword holds the code, so one emptiness check serves both
                    // modes, with a message chosen by mode.
                    MyToast.show(isPhone ? "验证码不能为空！" : "密码不能为空！");
                    return;
                }
                // isPhone tells HttpCent.login whether password carries a code or a password.
                callBack(HttpCent.login(phone, password, isPhone), 1001);
                break;
            case R.id.tv_user_agreement:
                Bundle bundle = new Bundle();
                bundle.putString("extra", "用户协议");
                // The title and address go under "extra" and "contact", the keys H5Activity reads.
                bundle.putString("contact", AppConstants.BASE_URL + "app/home/user_agreement");
                UIUtils.jumpToPage(H5Activity.class, bundle);
                break;
            case R.id.tv_register:
                UIUtils.jumpToPage(RegisterActivity.class);
                break;
            case R.id.tv_forget:
                UIUtils.jumpToPage(ResetPasswordActivity.class);
                break;
            case R.id.tv_note:
                // switch between password login and SMS code login
                isPhone = !isPhone;
                tvTitle.setText(isPhone ? "短信登录" : "登录");
                tvMsg.setText(isPhone ? "登录之后更加精彩" : "嗨！最近好吗？注册登录可解锁更多精彩！");
                tvForget.setVisibility(isPhone ? View.GONE : View.VISIBLE);
                tvNote.setText(isPhone ? "密码登录" : "短信登录");
                tvCode.setVisibility(isPhone ? View.VISIBLE : View.GONE);
                etPassword.setHint(isPhone ? "验证码" : "密码");
                // Clearing the field stops text typed in one mode from being submitted as the
                // other mode's secret.
                etPassword.setText("");
                etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                // The final input type is plain text in code mode and masked password text in
                // password mode.
                etPassword.setInputType(isPhone ? InputType.TYPE_CLASS_TEXT : (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD));
                Drawable drawable = ContextCompat.getDrawable(this, isPhone ? R.mipmap.ic_login_pwd : R.mipmap.ic_login_msg);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are set to the drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvNote.setCompoundDrawables(null, drawable, null, null);
                break;
        }
    }

    @Override
    public void onSucess(Object result, int requestCode) {
        super.onSucess(result, requestCode);
        switch (requestCode) {
            case 1003:
                // Starts the countdown on the code button. The cast means this reply must be a
                // String, or a ClassCastException follows.
                timeDown(tvCode);
                msgCode = (String) result;
                break;
            case 1001:
                login = JSONObject.parseObject(result.toString(), Login.class);
                // A password login saves phone and password, which initData uses to prefill the
                // inputs next time.
                if (!isPhone) AuthManager.setLogin(new LoginBean(phone, password));
                // A code login saves its phone but never the one-time code; a password saved for that phone stays.
                else if (!phone.equals(AuthManager.getLogin().getPhone())) AuthManager.setLogin(new LoginBean(phone, ""));
                // A canUse of 1 marks a usable account; any other value leads to the application
                // review lookup.
                if (login.getUser().getCanUse() == 1) {
                    // The access token is stored under "TOKEN" through SPUtils before the user is
                    // saved.
                    SPUtils.getInstance().put("TOKEN", login.getAccess_token());
                    AuthManager.save(login.getUser());
                    // isChange 0 opens MainActivity. Any other value opens GradeManageActivity
                    // with "extra" set to true. Both paths finish this activity, so back does not
                    // return to login.
                    if (login.getUser().getIsChange() == 0) {
                        UIUtils.jumpToPage(MainActivity.class);
                        finish();
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("extra", true);
                    UIUtils.jumpToPage(GradeManageActivity.class, bundle);
                    finish();
                } else {
                    callBack(HttpCent.getTeacherExamineInfo(login.getAccess_id()), true, false, 1002);
                }
                break;
            case 1002:
                // A null reply means there is no application on record, so IdentityActivity opens
                // with the access id to start one.
                if (result == null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", login.getAccess_id());
                    UIUtils.jumpToPage(IdentityActivity.class, bundle);
                } else {
                    Apply apply = JSONObject.parseObject(result.toString(), Apply.class);
                    // An approved application on an account that is still not usable only shows a
                    // toast and stays on this screen. Any other status opens ApplyStatusActivity,
                    // which shows ING and FAIL.
                    if (apply.getStatus() == StateConfig.SUCESS) {
                        MyToast.show("当前账号不可用！");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("extra", apply);
                        UIUtils.jumpToPage(ApplyStatusActivity.class, bundle);
                    }
                }
                break;
        }
    }
}
