/*
 * Second step of account deletion. On opening, it requests a code for the logged-in user's phone
 * under request code 1001, and a successful reply passes tvCode to timeDown. The delete button
 * requires a non-empty code field, then asks for confirmation. Confirming clears the stored login,
 * closes every activity and opens LoginActivity.
 */
package com.drametor.edutoteacherapp.ui.activity.me.logout;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.activity.LoginActivity;
import com.drametor.edutoteacherapp.widget.ConfirmDialog;
import com.drametor.edutoteacherapp.widget.MyToast;

public class VerifyActivity extends BaseActivity {
    EditText etCode;
    TextView tvCode;
    TextView btnLogout;

    @Override
    public void initView() {
        setTitle("账号注销");
        // Requires AuthManager.getLogin() to be non-null, since its phone is read immediately.
        callBack(HttpCent.getLoginCode(AuthManager.getLogin().getPhone()), 1001);
    }

    @Override
    public void initData() {

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_verify;
    }


    @Override
    public void onSucess(Object result, int requestCode) {
        super.onSucess(result, requestCode);
        switch (requestCode) {
            case 1001:
                // Runs only after the send request succeeds, so a failed request leaves tvCode
                // untouched.
                timeDown(tvCode);
                break;
        }
    }

    public void onViewClicked() {
        // Only emptiness is checked here before the confirmation dialog.
        if (TextUtils.isEmpty(etCode.getText().toString())) {
            MyToast.show("请输入验证码");
        } else {
            // Null for the left button means cancelling just closes the dialog.
            ConfirmDialog.showDialog(this, "温馨提示", "您确认注销账号吗?", "取消", "确认", null, new ConfirmDialog.OnRightListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    //清除登录时保存的用户信息
                    AuthManager.clear();
                    // The "login" preference is blanked alongside AuthManager.clear().
                    SPUtils.getInstance().put("login", "");
                    ActivityUtils.finishAllActivities();
                    Intent intent = new Intent(VerifyActivity.this, LoginActivity.class);
                    // NEW_TASK is set because every activity was just finished, so the login
                    // screen starts its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();

                }
            });

        }
    }
}
