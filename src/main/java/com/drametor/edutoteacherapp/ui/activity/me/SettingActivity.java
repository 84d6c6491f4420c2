/*
 * Builds the settings screen entirely in initView by attaching listeners to its rows. Clearing the
 * cache and signing out each go through a ConfirmDialog first. Signing out clears AuthManager,
 * finishes every activity and opens LoginActivity. The other rows open the reset-password, about
 * and account-logout screens through UIUtils.jumpToPage.
 */
package com.drametor.edutoteacherapp.ui.activity.me;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.drametor.edutoteacherapp.App;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.ui.activity.LoginActivity;
import com.drametor.edutoteacherapp.ui.activity.ResetPasswordActivity;
import com.drametor.edutoteacherapp.ui.activity.me.logout.LogOutActivity;
import com.drametor.edutoteacherapp.utils.CacheUtil;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.ConfirmDialog;
import com.drametor.edutoteacherapp.widget.MyItemTextView;

public class SettingActivity extends BaseActivity {
    RelativeLayout rlCache;
    MyItemTextView tvLogout;
    SwitchCompat swAlert;
    TextView tvCache;
    TextView tvAbout;
    TextView tvResetPassword;
    TextView tvLoginOut;

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("设置");
        swAlert.setTrackResource(R.drawable.switch_shape);
        // The cache size is measured once, when the screen is built.
        tvCache.setText(CacheUtil.getInstance().getCacheSize(App.getApp().getApplicationContext()));
        swAlert.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isPressed()) {
            }
        });
        rlCache.setOnClickListener(view -> {
            ConfirmDialog.showDialog(this, "温馨提示", "是否清空缓存?", "取消", "确认", null, new ConfirmDialog.OnRightListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    CacheUtil.getInstance().clearImageAllCache(SettingActivity.this);
                    // After clearing, a fixed zero label is shown instead of measuring again.
                    tvCache.setText("0.00M");
                }
            });

        });
        tvLoginOut.setOnClickListener(view -> {
            ConfirmDialog.showDialog(this, "温馨提示", "您确认退出登录吗?", "取消", "确认", null, new ConfirmDialog.OnRightListener() {
                @Override
                public void onClick(ConfirmDialog dialog) {
                    // Auth data is cleared first, then every open activity is finished before the
                    // login screen starts in a new task.
                    AuthManager.clear();
                    ActivityUtils.finishAllActivities();
                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            });
        });
        tvResetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.jumpToPage(ResetPasswordActivity.class);
            }
        });
        tvAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.jumpToPage(AboutActivity.class);
            }
        });
        // tvLogout opens LogOutActivity, which is separate from tvLoginOut, the row that signs out
        // directly.
        tvLogout.setOnClickListener(view -> {
            UIUtils.jumpToPage(LogOutActivity.class);
        });
    }
    @Override
    protected int getLayout() {
        return R.layout.activity_setting;
    }
}
