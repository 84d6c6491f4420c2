/*
 * Shows the first-run screen with a version label, links to the user and privacy agreements, an
 * exit button, and buttons that lead to the main screen or the login screen depending on whether
 * the user is logged in. StartActivity_ViewBinding sets up its views and click routing. It sends
 * tv_start to the no-argument onViewClicked and every other button to onViewClicked(View).
 * Permissions are requested as soon as the view is set up.
 */
package com.drametor.edutoteacherapp.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.drametor.edutoteacherapp.constants.AppConstants;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.ui.activity.H5Activity;
import com.drametor.edutoteacherapp.ui.activity.LoginActivity;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.luck.picture.lib.immersive.LightStatusBarUtils;
import com.luck.picture.lib.permissions.RxPermissions;

public class StartActivity extends BaseActivity {


    TextView tvVersion;
    TextView tvStart;
    TextView useragree;
    TextView tvPrivacy;
    TextView tvExit;
    TextView tvSure;

    LinearLayout llUseragree;

    @Override
    protected int getLayout() {
        return R.layout.activity_start;
    }

    @Override
    public void initView() {
        hideTitle();
        LightStatusBarUtils.setLightStatusBar(this, true);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent));
        // The version text is the app name followed by a fixed number, for example "<app name>
        // V1.1.0".
        tvVersion.setText(String.format("%s V%s", getString(R.string.app_name), "1.1.0"));
        requestPermissions();

    }

    private void requestPermissions() {
        RxPermissions rxPermission = new RxPermissions(StartActivity.this);
        rxPermission.requestEach("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.INTERNET",
                "android.permission.CAMERA",
                "android.permission.CALL_PHONE")
                .subscribe(permission -> {
                    if (permission.granted){

                    }else{
                        boolean shouldShowRequestPermissionRationale = permission.shouldShowRequestPermissionRationale;
                    }
                });
    }

    @Override
    public void initData() {

    }

    /**
     * Runs for tv_start. A logged-in user goes to MainActivity and anyone else to LoginActivity,
     * and this screen finishes in either case.
     */
    public void onViewClicked() {
        if (AuthManager.isLogin()){
            ActivityUtils.startActivity(MainActivity.class);
            finish();
        }else {
            ActivityUtils.startActivity(LoginActivity.class);
            finish();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.useragree:
                Bundle bundle = new Bundle();
                // H5Activity receives a label under "extra" and an address built on
                // AppConstants.BASE_URL under "contact". This screen stays open underneath.
                bundle.putString("extra", "用户协议");
                bundle.putString("contact", AppConstants.BASE_URL + "app/home/user_agreement");
                UIUtils.jumpToPage(H5Activity.class, bundle);

                break;
            case R.id.tv_privacy:
                Bundle bundle2 = new Bundle();
                bundle2.putString("extra", "隐私协议");
                bundle2.putString("contact", AppConstants.BASE_URL + "dictionary/noJwt/agreement");
                UIUtils.jumpToPage(H5Activity.class, bundle2);
                break;
            case R.id.tv_exit:
                // Setting isFrist back to false makes WelcomeActivity open this screen again on
                // the next launch instead of skipping it.
                SPUtils.getInstance().put("isFrist", false);
                AppUtils.exitApp();
                break;
            case R.id.tv_sure:
                // Uses the same routing as the no-argument onViewClicked.
                if (AuthManager.isLogin()){
                    ActivityUtils.startActivity(MainActivity.class);
                    finish();
                }else {
                    ActivityUtils.startActivity(LoginActivity.class);
                    finish();
                }
                break;
        }
    }
}
