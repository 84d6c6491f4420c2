package cn.qqtheme.framework.picker;

// Stands in for AndroidPicker OptionPicker: a platform AlertDialog with a single-choice list;
// the submit button reports the chosen index and item. Wheel look setters are accepted and
// ignored; the button texts and colours are applied.

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Button;

public class OptionPicker {
    private final Activity activity;
    private final String[] items;
    private int selectedIndex;
    private boolean canceledOnTouchOutside = true;
    private CharSequence cancelText = "取消", submitText = "确定";
    private Integer cancelTextColor, submitTextColor;
    private OnOptionPickListener onOptionPickListener;

    public abstract static class OnOptionPickListener {
        public abstract void onOptionPicked(int index, String item);
    }

    public OptionPicker(Activity activity, String[] items) {
        this.activity = activity;
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        if (index >= 0 && index < items.length) selectedIndex = index;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        onOptionPickListener = listener;
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
        canceledOnTouchOutside = canceled;
    }

    public void setCancelText(CharSequence text) {
        cancelText = text;
    }

    public void setSubmitText(CharSequence text) {
        submitText = text;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    /**
     * Empty body, as is setSubmitTextSize. The dialog buttons keep the platform text size, while
     * the library applies the given size to its button.
     */
    public void setCancelTextSize(int size) {
    }

    public void setSubmitTextSize(int size) {
    }

    public void setTextColor(int color) {
    }

    public void setTextSize(int size) {
    }

    public void setLineColor(int color) {
    }

    public void setTopLineColor(int color) {
    }

    public void setDividerColor(int color) {
    }

    public void setDividerRatio(float ratio) {
    }

    public void setShadowColor(int color, int alpha) {
    }

    public void setCycleDisable(boolean disable) {
    }

    public void show() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setSingleChoiceItems(items, selectedIndex, (d, which) -> selectedIndex = which)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(submitText, (d, which) -> {
                    if (onOptionPickListener != null && items.length > 0)
                        onOptionPickListener.onOptionPicked(selectedIndex, items[selectedIndex]);
                })
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        Button cancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button submit = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (cancelTextColor != null && cancel != null) cancel.setTextColor(cancelTextColor);
        if (submitTextColor != null && submit != null) submit.setTextColor(submitTextColor);
    }
}
