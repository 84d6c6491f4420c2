/*
 * Registers a new account with a phone number, verification code and password, plus an optional
 * invite code. initView takes a token and tokenType from the launching intent, and both are passed
 * to the register request. A successful code request (1002) starts a countdown on the code button.
 * A successful registration (1001) saves the phone and password as login credentials and closes
 * the screen.
 */
package com.drametor.edutoteacherapp.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.LoginBean;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.widget.MyToast;

public class RegisterActivity extends BaseActivity {
    ImageView ivBack;
    EditText etUsername;
    EditText etCode;
    TextView tvCode;
    EditText etPassword;
    TextView btnSure;
    EditText etInviteCode;
    /**
     * Kept in fields because onSucess reads them after the request returns; they hold the values
     * from the latest click.
     */
    String phone;
    String password;
    /**
     * From the launching intent: tokenType defaults to 0 and token is null when absent. Both are
     * sent unchanged with the registration.
     */
    private String token;
    private int tokenType;
    private String name;
    private String img;
    /**
     * Holds the string form of the code request's response data.
     */
    String msgCode;
    @Override
    protected int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        hideTitle();
        token = getIntent().getStringExtra("token");
        tokenType = getIntent().getIntExtra("tokenType", 0);
        name = getIntent().getStringExtra("name");
        img = getIntent().getStringExtra("img");
    }

    @Override
    public void initData() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_code:
                phone = etUsername.getText().toString();
                // Only an empty phone is rejected; the number's format is not checked here.
                if (TextUtils.isEmpty(phone)) {
                    MyToast.show("手机号不能为空！");
                    return;
                }
                callBack(HttpCent.getRegCode(phone), 1002);
                break;
            case R.id.btn_sure:
                phone = etUsername.getText().toString();
                String code = etCode.getText().toString();
                password = etPassword.getText().toString();
                // The invite code is not validated, so a blank field is sent as an empty string.
                String share = etInviteCode.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    MyToast.show("手机号不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    MyToast.show("验证码不能为空！");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    MyToast.show("密码不能为空！");
                    return;
                }
                callBack(HttpCent.register(phone, code, password,tokenType,token,share), 1001);
                break;
        }

    }

    @Override
    public void onSucess(Object data, int requestCode) {
        super.onSucess(data, requestCode);
        if (requestCode == 1001) {
            MyToast.show("注册成功！");
            // Saves the phone and password entered at the submit click as a LoginBean.
            AuthManager.setLogin(new LoginBean(phone, password));
            finish();
        } else if (requestCode == 1002) {
            // The countdown starts only in this success branch of the code request.
            timeDown(tvCode);
            msgCode = data.toString();
        }
    }
}
