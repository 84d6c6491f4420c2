/*
 * First step of account deletion. The next button only moves on to VerifyActivity once the
 * agreement checkbox is ticked; otherwise it shows a toast. The agreement link opens H5Activity
 * with a title under "extra" and a URL under "contact". LogOutActivity_ViewBinding injects the
 * views and routes both clicks to onViewClicked.
 */
package com.drametor.edutoteacherapp.ui.activity.me.logout;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.drametor.edutoteacherapp.constants.AppConstants;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.base.BaseActivity;
import com.drametor.edutoteacherapp.ui.activity.H5Activity;
import com.drametor.edutoteacherapp.utils.UIUtils;
import com.drametor.edutoteacherapp.widget.MyToast;

public class LogOutActivity extends BaseActivity {
    Button btnNext;
    CheckBox cbCheck;
    TextView tvLogout;

    @Override
    public void initView() {
        setTitle("申请注销账号");
    }

    @Override
    public void initData() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_logout;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // The checkbox is the only gate before the verification step.
                if (cbCheck.isChecked()) {

                    UIUtils.jumpToPage(VerifyActivity.class);
                } else {
                    MyToast.show("请先同意《注销协议》");
                }

                break;
            case R.id.tv_logout:
                Bundle bundle = new Bundle();
                bundle.putString("extra", "注销协议");
                // The agreement URL is the app's base URL plus a fixed path.
                bundle.putString("contact", AppConstants.BASE_URL + "dictionary/noJwt/agreement");
                UIUtils.jumpToPage(H5Activity.class, bundle);
                break;
        }
    }
}
