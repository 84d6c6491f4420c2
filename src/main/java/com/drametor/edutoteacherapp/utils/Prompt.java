/*
 * Keeps one loading dialog per activity in a shared singleton. showLoading creates or reuses that
 * dialog, and dismissAllDialog removes it and closes it.
 */
package com.drametor.edutoteacherapp.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loading dialogs shown while requests run, one per activity.
 */
public class Prompt {

    private static final Prompt INSTANCE = new Prompt();

    /**
     * Weak keys let a finished activity and its dialog be collected even if dismissAllDialog is
     * never called for it.
     */
    private final Map<Activity, Dialog> dialogs = new WeakHashMap<>();

    public static Prompt getInstance() {
        return INSTANCE;
    }

    /** Does nothing without a live activity. */
    public void showLoading(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        Dialog dialog = dialogs.get(activity);
        if (dialog == null) {
            ProgressDialog progress = new ProgressDialog(activity);
            progress.setMessage("加载中...");
            progress.setCanceledOnTouchOutside(false);
            dialog = progress;
            dialogs.put(activity, dialog);
        }
        if (!dialog.isShowing()) dialog.show();
    }

    /** Closes the activity's loading dialog, if any. */
    public void dismissAllDialog(Activity activity) {
        if (activity == null) return;
        // The entry is removed even when the dialog isn't closed, so the next showLoading builds a
        // fresh dialog. A destroyed activity's window is left alone.
        Dialog dialog = dialogs.remove(activity);
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) dialog.dismiss();
    }
}
