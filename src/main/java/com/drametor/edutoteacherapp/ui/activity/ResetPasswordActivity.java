package com.drametor.edutoteacherapp.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.LoginBean;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.widget.MyToast;

/**
 * Sets a new password with an SMS code (forgotten password from login, change password from
 * settings). The code is the login code, which the server also accepts here.
 */
public class ResetPasswordActivity extends BaseActivity {
    EditText etPhone;
    EditText etCode;
    TextView tvCode;
    EditText etPassword;
    TextView btnSure;
    String phone;
    String password;

    @Override
    protected int getLayout() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initView() {
        setTitle(AuthManager.isLogin() ? "修改密码" : "忘记密码");
        // The last used phone is filled in; it stays editable.
        LoginBean login = AuthManager.getLogin();
        if (login != null) etPhone.setText(login.getPhone());
    }

    @Override
    public void initData() {
    }

    public void onViewClicked(View view) {
        phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            MyToast.show("手机号不能为空！");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_code:
                // The countdown starts only when the code was sent (onSucess 1002).
                callBack(HttpCent.getLoginCode(phone), 1002);
                break;
            case R.id.btn_sure:
                String code = etCode.getText().toString();
                password = etPassword.getText().toString();
                if (TextUtils.isEmpty(code)) {
                    MyToast.show("验证码不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    MyToast.show("密码不能为空！");
                    return;
                }
                callBack(HttpCent.forget(phone, code, password), 1001);
                break;
        }
    }

    @Override
    public void onSucess(Object data, int requestCode) {
        super.onSucess(data, requestCode);
        if (requestCode == 1001) {
            MyToast.show("修改成功！");
            // The login screen fills in the new password.
            AuthManager.setLogin(new LoginBean(phone, password));
            finish();
        } else if (requestCode == 1002) {
            timeDown(tvCode);
        }
    }
}
