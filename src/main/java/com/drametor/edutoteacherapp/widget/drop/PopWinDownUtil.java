/*
 * Wraps one PopupWindow that drops a full-width, white-backed content view below a fixed anchor.
 * It offers guarded show and hide calls and a dismiss hook.
 */
package com.drametor.edutoteacherapp.widget.drop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-width drop-down under an anchor showing the given content; a touch outside closes it.
 */
public class PopWinDownUtil {
    private final Activity activity;
    private final View anchor;
    private final PopupWindow popupWindow;

    public interface OnDismissListener {
        void onDismiss();
    }

    public PopWinDownUtil(Activity activity, View contentView, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so outside touches can dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void show() {
        // Skipped for a finishing activity or a popup already showing, so repeated calls do not
        // show it twice.
        if (!activity.isFinishing() && !popupWindow.isShowing()) popupWindow.showAsDropDown(anchor);
    }

    public void hide() {
        if (popupWindow.isShowing()) popupWindow.dismiss();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        // Adapts the local interface to PopupWindow's, and null clears the listener. It fires on
        // every dismissal, outside touches included.
        popupWindow.setOnDismissListener(listener == null ? null : listener::onDismiss);
    }
}
