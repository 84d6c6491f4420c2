/*
 * Shows a splash screen for 1.5 seconds, then routes the user. A first launch goes to
 * StartActivity, a logged-in user goes to MainActivity or GradeManageActivity, and everyone else
 * goes to LoginActivity. The isFrist preference carries the first-launch state between runs: this
 * screen sets it, and StartActivity's exit button resets it.
 */
package com.drametor.edutoteacherapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.ui.activity.LoginActivity;
import com.drametor.edutoteacherapp.ui.activity.aftergrade.GradeManageActivity;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.luck.picture.lib.immersive.LightStatusBarUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseActivity {

    /**
     * Holds the isFrist preference as it was read when the timer completed.
     */
    private boolean isNoFrist = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {

        hideTitle();
        LightStatusBarUtils.setLightStatusBar(this, true);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent));

        // Relaunched from the launcher while the app is already running: just bring the existing task forward
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Held by the base, so leaving the screen before the timer fires stops it.
        compositeDisposable.add(Flowable.timer(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    // SPUtils returns false for a key that was never written, so a fresh install
                    // goes to StartActivity.
                    isNoFrist = SPUtils.getInstance().getBoolean("isFrist");
                    if (isNoFrist) {
                        //不是第一次
                        if (AuthManager.isLogin()) {
                            // An isChange of 0 opens the main screen, and any other value opens
                            // grade management with "extra" set to true.
                            if (AuthManager.getAuth().getIsChange()==0) {
                                ActivityUtils.startActivity(MainActivity.class);
                            }else{
                                Bundle bundle=new Bundle();
                                bundle.putBoolean("extra",true);
                                UIUtils.jumpToPage(GradeManageActivity.class,bundle);

                            }

                            finish();
                        } else {
                            ActivityUtils.startActivity(LoginActivity.class);
                            finish();
                        }
                    } else {
                        ActivityUtils.startActivity(StartActivity.class);
                        finish();
                        // The flag is written after the start screen launches, so only the first
                        // launch lands there, unless StartActivity's exit button resets the flag.
                        SPUtils.getInstance().put("isFrist", true);
                    }
                })
                .subscribe());
    }

    @Override
    public void initData() {

    }
}
