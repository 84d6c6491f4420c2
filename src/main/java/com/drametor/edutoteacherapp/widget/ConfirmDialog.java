/*
 * A dialog 80% of the screen wide that shows an optional title, a message and one or two buttons.
 * The static factories store the texts and listeners and show the dialog only while the activity
 * is alive. onCreate, run on the first show, binds the stored values to the layout. Each button
 * dismisses the dialog before calling its listener.
 */
package com.drametor.edutoteacherapp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.drametor.edutoteacherapp.R;

/**
 * Message dialog with a cancel and a confirm button (showDialog) or one button that can't be
 * dismissed otherwise (showAlert). A button closes the dialog, then calls its listener.
 */
public class ConfirmDialog extends Dialog {
    /**
     * Set once by the constructor and read in onCreate.
     */
    private final String title;
    private final String content;
    private final String leftText;
    private final String rightText;
    private final OnLeftListener onLeftListener;
    private final OnRightListener onRightListener;

    public interface OnRightListener {
        void onClick(ConfirmDialog dialog);
    }

    public interface OnLeftListener {
        void onClick(ConfirmDialog dialog);
    }

    /**
     * Private, so instances come only from showDialog or showAlert, which also set cancelability.
     */
    private ConfirmDialog(Activity act, String title, String content, String leftText, String rightText,
                          OnLeftListener left, OnRightListener right) {
        super(act);
        this.title = title;
        this.content = content;
        this.leftText = leftText;
        this.rightText = rightText;
        this.onLeftListener = left;
        this.onRightListener = right;
    }

    /** Two buttons; a null listener only closes the dialog. Returns null without a live activity. */
    public static ConfirmDialog showDialog(Activity act, String title, String content, String leftText, String rightText,
                                           OnLeftListener left, OnRightListener right) {
        return show(act, new ConfirmDialog(act, title, content, leftText, rightText, left, right), true);
    }

    /** One button, not cancelable. */
    public static ConfirmDialog showAlert(Activity act, String title, String content, String buttonText, OnRightListener right) {
        // The null leftText is what hides the left button and its divider in onCreate. Because the
        // dialog is not cancelable, back presses and outside touches do nothing, so the right
        // button is the only way out.
        return show(act, new ConfirmDialog(act, title, content, null, buttonText, null, right), false);
    }

    private static ConfirmDialog show(Activity act, ConfirmDialog dialog, boolean cancelable) {
        // A finishing activity can no longer show a window, so the dialog is dropped and null is
        // returned; callers must check for null.
        if (act == null || act.isFinishing()) return null;
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the platform rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The width is 80% of the display width, e.g. 1080px gives 864px. The transparent
            // window background leaves only the layout's own background visible.
            window.setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(content);
        TextView tvLeft = findViewById(R.id.tv_dialog_left);
        TextView tvRight = findViewById(R.id.tv_dialog_right);
        tvRight.setText(rightText);
        tvRight.setOnClickListener(v -> {
            dismiss();
            // The listener receives the dialog itself, already dismissed.
            if (onRightListener != null) onRightListener.onClick(this);
        });
        // Only a null leftText hides the button; an empty string still shows an empty left button.
        if (leftText == null) {
            tvLeft.setVisibility(View.GONE);
            findViewById(R.id.v_dialog_line).setVisibility(View.GONE);
        } else {
            tvLeft.setText(leftText);
            tvLeft.setOnClickListener(v -> {
                dismiss();
                if (onLeftListener != null) onLeftListener.onClick(this);
            });
        }
    }
}
