/*
 * Builds a customer-service alert from the phone number held by AuthManager. With a number, it
 * adds a call button that opens the dialer; without one, it shows only a notice and the cancel
 * button.
 */
package com.drametor.edutoteacherapp.ui.fragment.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.widget.MyToast;

/**
 * Customer service: shows the service phone saved at start (config "service_phone") and opens the
 * dialer with it.
 */
public class CallDailogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String phone = AuthManager.getPhone();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("客服中心")
                .setNegativeButton("取消", null);
        // Without a number there is nothing to dial, so the dialog ends here with no positive
        // button.
        if (TextUtils.isEmpty(phone)) return builder.setMessage("暂无客服电话").create();
        return builder.setMessage("客服电话：" + phone)
                .setPositiveButton("呼叫", (dialog, which) -> {
                    try {
                        // ACTION_DIAL only fills the number into the dialer, and the user still
                        // places the call, so no call permission is needed. A device with no
                        // dialer throws, and the toast is shown instead.
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                    } catch (ActivityNotFoundException e) {
                        MyToast.show("未找到拨号应用");
                    }
                })
                .create();
    }
}
