/*
 * Builds an alert that shows an exported Excel link taken from the "extra" argument. The user can
 * open the link in another app, copy it to the clipboard or cancel.
 */
package com.drametor.edutoteacherapp.ui.fragment.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.drametor.edutoteacherapp.widget.MyToast;

/**
 * Shows the link of an exported Excel file ("extra") and offers to download it in the browser or
 * to copy it.
 */
public class DownFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments and a missing key both give an empty link, so the dialog still builds.
        String url = getArguments() == null ? "" : getArguments().getString("extra", "");
        return new AlertDialog.Builder(getActivity())
                .setTitle("导出Excel")
                .setMessage(url)
                .setPositiveButton("下载", (dialog, which) -> {
                    try {
                        // ACTION_VIEW on an http link usually goes to a browser, which does the
                        // download. When no app can handle the link, the toast below is shown.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        MyToast.show("未找到可以下载的应用");
                    }
                })
                .setNeutralButton("复制链接", (dialog, which) -> {
                    ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // The label "excel" only describes the clip; the copied text is the link
                    // itself.
                    cm.setPrimaryClip(ClipData.newPlainText("excel", url));
                    MyToast.show("复制成功");
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
