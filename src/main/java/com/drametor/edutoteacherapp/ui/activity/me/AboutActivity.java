/*
 * Shows the about screen: a fixed version label, a server version check, and two rows that open
 * agreement pages in H5Activity. Clicks reach onViewClicked through the binding class, which
 * branches on the view id. The version check replies later to onSucess under request code 1001.
 * onSucess parses the reply into a VersionBean and, when the server reports a newer build, offers
 * either an optional or a mandatory update dialog that passes the download URL to DownloadUtil.
 */
package com.drametor.edutoteacherapp.ui.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.constants.AppConstants;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.bean.VersionBean;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.ui.activity.H5Activity;
import com.drametor.edutoteacherapp.utils.DownloadUtil;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.ConfirmDialog;
import com.drametor.edutoteacherapp.widget.MyItemTextView;

public class AboutActivity extends BaseActivity {
    ImageView imgLogo;
    MyItemTextView tvVersion;
    TextView tvTeamwork;
    TextView tvAgreement;
    private String url = "";


    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setTitle("关于我们");
        tvVersion.setMsg("V1.1.0");
    }

    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_version:
                // Request code 1001 is what onSucess matches to read the reply as version data;
                // the two flags go to the base class's callBack as given.
                callBack(HttpCent.check(), true, true, 1001);
                break;
            case R.id.tv_teamwork:
                bundle = new Bundle();
                bundle.putString("extra","隐私协议");
                // H5Activity gets a page title under "extra" and an address under "contact"; the
                // address is the base URL joined with a fixed path.
                bundle.putString("contact", AppConstants.BASE_URL + "dictionary/noJwt/agreement");
                UIUtils.jumpToPage(H5Activity.class,bundle);
                break;
            case R.id.tv_agreement:
                bundle=new Bundle();
                bundle.putString("extra","用户协议");
                bundle.putString("contact", AppConstants.BASE_URL + "app/home/user_agreement");
                UIUtils.jumpToPage(H5Activity.class,bundle);
                break;

        }
    }

    @Override
    public void onSucess(Object data, int what) {
        super.onSucess(data, what);
        if (what == 1001) {
            VersionBean bean = JSONObject.parseObject(data.toString(), VersionBean.class);
            // A dialog can appear only when the code is above 4; for example code 5 with status 0
            // offers an optional update, while code 4 or lower shows nothing.
            if (bean.getCode() > 4) {
                //有更新或强制更新
                if (bean.getStatus() == 0) {//有更新
                    ConfirmDialog.showDialog(this, "检测更新", bean.getContent(), "暂不", "立即更新", null, dialog -> DownloadUtil.get().installApk(this, bean.getUrl()));
                } else if (bean.getStatus() == 1) {
                    ConfirmDialog.showAlert(this, "检测更新", bean.getContent(), "立即更新", new ConfirmDialog.OnRightListener() {
                        @Override
                        public void onClick(ConfirmDialog dialog) {
                            DownloadUtil.get().installApk(AboutActivity.this, bean.getUrl());
                        }
                    });
                }
            }

        }
    }
}
