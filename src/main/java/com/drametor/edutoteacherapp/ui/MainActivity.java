/*
 * Hosts the app's bottom-tab home screen. initView sets up the status bar, builds two or three
 * tabs, shows the home fragment, asks for runtime permissions and fires two requests whose results
 * come back to onSucess by request number. Request 1001 returns version info that may open an
 * update dialog, and request 1002 returns a config value that is stored as the service phone. The
 * tab layout and frame container are filled in by MainActivity_ViewBinding, and a LoginOutEvent
 * tears down every activity and returns to the login screen.
 */
package com.drametor.edutoteacherapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.barlibrary.ImmersionBar;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.TabEntity;
import com.drametor.edutoteacherapp.bean.TaxRate;
import com.drametor.edutoteacherapp.bean.VersionBean;
import com.drametor.edutoteacherapp.event.LoginOutEvent;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.activity.LoginActivity;
import com.drametor.edutoteacherapp.ui.fragment.CircleFragment;
import com.drametor.edutoteacherapp.ui.fragment.HomeFragment;
import com.drametor.edutoteacherapp.ui.fragment.MeFragment;
import com.drametor.edutoteacherapp.utils.DownloadUtil;
import com.drametor.edutoteacherapp.utils.FragmentManagerHelper;
import com.drametor.edutoteacherapp.widget.ConfirmDialog;
import com.luck.picture.lib.permissions.RxPermissions;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {

    FrameLayout fragmentContain;
    CommonTabLayout tabLayout;
    FragmentManagerHelper fragmentManagerHelper;
    private HomeFragment homeFragment;
    private CircleFragment circleFragment;
    private MeFragment meFragment;


    /**
     * These are defaults only; initBottomBar replaces all three arrays with the three-tab or
     * two-tab set before they are read.
     */
    private String[] mTitles = {"首页", "朋友圈", "我的"};
    private int[] mIconSelectIds = {
            R.mipmap.icon_home_pre, R.mipmap.icon_circle_pre,
            R.mipmap.icon_me_pre};
    private int[] mIconUnselectIds = {
            R.mipmap.icon_home, R.mipmap.icon_circle,
            R.mipmap.icon_me};
    /**
     * Filled once in initBottomBar; its order fixes the tab positions that onTabSelect maps back
     * to fragments.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        hideTitle();

        useEvent();
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.transparent));

        initBottomBar();
        requestPermissions();
        // Each request tags its result with a number so onSucess can tell them apart: 1001 for the
        // version check, 1002 for the service_phone config.
        callBack(HttpCent.check(), false, false, 1001);
        callBack(HttpCent.getConfig("service_phone"), false, false, 1002);

    }

    private void requestPermissions() {
        RxPermissions rxPermission = new RxPermissions(MainActivity.this);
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
    public void onSucess(Object data, int requestNo) {
        super.onSucess(data, requestNo);

        switch (requestNo) {
            case 1001:
                // The version payload arrives as JSON text and is parsed with fastjson. A code of
                // 4 or lower ends here with no dialog, so code 5, for example, goes on to the
                // status check.
                VersionBean version = JSONObject.parseObject(data.toString(), VersionBean.class);
                if (version.getCode() <= 4) {
                    return;
                }
                // Status 0 offers an optional update whose decline button has no listener, and
                // status 1 shows a single-button alert. Both paths hand the version URL to
                // DownloadUtil, and any other status shows nothing.
                if (version.getStatus() == 0) {
                    ConfirmDialog.showDialog(this, "检测更新",
                            version.getContent(),
                            "暂不",
                            "立即更新",
                            null, dialog ->
                                    DownloadUtil.get().installApk(this, version.getUrl()));
                } else if (version.getStatus() == 1) {
                    ConfirmDialog.showAlert(this, "检测更新",
                            version.getContent(),
                            "立即更新", new ConfirmDialog.OnRightListener() {
                                @Override
                                public void onClick(ConfirmDialog dialog) {

                                    DownloadUtil.get().installApk(MainActivity.this, version.getUrl());

                                }
                            });
                }

                break;
            case 1002:
                // The service_phone config is read through the TaxRate bean, and only its value
                // field is kept.
                TaxRate taxRate = JSONObject.parseObject(data.toString(), TaxRate.class);
                AuthManager.savePhone(taxRate.getValue());
        }

    }


    /**
     * 初始化底部导航
     */
    private void initBottomBar() {
        // Fragments are swapped inside R.id.fragment_contain, and the home fragment is shown
        // before the tab data is set.
        fragmentManagerHelper = new FragmentManagerHelper(getSupportFragmentManager(), R.id.fragment_contain);
        homeFragment = HomeFragment.newInstance();
        // The circle fragment is created only for school accounts and stays null otherwise.
        if (AuthManager.isSchool()){
            circleFragment= CircleFragment.newInstance();
        }

        meFragment = MeFragment.newInstance();
        fragmentManagerHelper.swithFragment(homeFragment);
        if (AuthManager.isSchool()){
            mTitles = new String[]{"首页", "朋友圈", "我的"};
            mIconSelectIds = new int[]{
                    R.mipmap.icon_home_pre,   R.mipmap.icon_circle_pre
                    ,R.mipmap.icon_me_pre};
            mIconUnselectIds = new int[]{
                    R.mipmap.icon_home, R.mipmap.icon_circle,
                    R.mipmap.icon_me};

        }else{
            mTitles = new String[]{"首页",  "我的"};
            mIconSelectIds = new int[]{
                    R.mipmap.icon_home_pre
                    ,R.mipmap.icon_me_pre};
            mIconUnselectIds = new int[]{
                    R.mipmap.icon_home,
                    R.mipmap.icon_me};
        }



        // Each index pairs a title with its selected and unselected icon, so the three arrays must
        // keep equal lengths.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        fragmentManagerHelper.swithFragment(homeFragment);
                        break;
                    case 1:
                        // Position 1 reads isSchool again. It has to match the value used when the
                        // tabs were built: with two tabs, position 1 is the me tab and
                        // circleFragment was never created.
                        if (AuthManager.isSchool()) {
                            fragmentManagerHelper.swithFragment(circleFragment);
                        }else{
                            fragmentManagerHelper.swithFragment(meFragment);
                        }
                        break;
                    // Reached only when there are three tabs, that is, for school accounts.
                    case 2:
                        fragmentManagerHelper.swithFragment(meFragment);
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }


    @Subscribe
    public void onEvent(LoginOutEvent event) {
        // Stored auth is cleared first. Then every open activity is finished, LoginActivity starts
        // in a new task, and this screen finishes.
        AuthManager.clear();
        ActivityUtils.finishAllActivities();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }


    @Override
    public void initData() {

    }

    /**
     * Does not call super, so nothing is written to the bundle and fragment state is not saved for
     * recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }
}
