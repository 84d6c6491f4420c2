package cn.qqtheme.framework.picker;

// Stands in for AndroidPicker DatePicker (year-month-day): a platform AlertDialog with three
// NumberPickers inside the given range; values go to the listeners as strings, month and day
// zero-padded ("03") as the library did. Look-only setters are accepted and ignored.

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DatePicker {
    private final Activity activity;
    private int startYear = 1970, startMonth = 1, startDay = 1;
    private int endYear = 2050, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth, selectedDay;
    private CharSequence titleText;
    private boolean canceledOnTouchOutside = true;
    private OnDatePickListener onDatePickListener;
    private OnWheelListener onWheelListener;
    private AlertDialog dialog;
    private NumberPicker yearView, monthView, dayView;

    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    public DatePicker(Activity activity) {
        this.activity = activity;
        Calendar c = Calendar.getInstance();
        selectedYear = c.get(Calendar.YEAR);
        selectedMonth = c.get(Calendar.MONTH) + 1;
        selectedDay = c.get(Calendar.DAY_OF_MONTH);
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        onDatePickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        onWheelListener = listener;
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
        if (dialog != null) dialog.setTitle(titleText);
    }

    public void setCanceledOnTouchOutside(boolean canceled) {
        canceledOnTouchOutside = canceled;
    }

    public void setUseWeight(boolean useWeight) {
    }

    public void setTopPadding(int topPadding) {
    }

    /**
     * Empty body. Month and day are never reset here: updateRanges only clamps the old values into
     * the new range. In the library, passing true makes a year or month change move the lower
     * wheels back to their first item.
     */
    public void setResetWhileWheel(boolean resetWhileWheel) {
    }

    public String getSelectedYear() {
        return String.valueOf(selectedYear);
    }

    public String getSelectedMonth() {
        return pad(selectedMonth);
    }

    public String getSelectedDay() {
        return pad(selectedDay);
    }

    private static String pad(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    private NumberPicker wheel() {
        NumberPicker picker = new NumberPicker(activity);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    /** Narrows month and day to the range for the selected year and month. */
    private void updateRanges() {
        selectedYear = Math.max(startYear, Math.min(endYear, selectedYear));
        int minMonth = selectedYear == startYear ? startMonth : 1;
        int maxMonth = selectedYear == endYear ? endMonth : 12;
        selectedMonth = Math.max(minMonth, Math.min(maxMonth, selectedMonth));
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(selectedYear, selectedMonth - 1, 1);
        int minDay = selectedYear == startYear && selectedMonth == startMonth ? startDay : 1;
        int maxDay = selectedYear == endYear && selectedMonth == endMonth
                ? endDay : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        selectedDay = Math.max(minDay, Math.min(maxDay, selectedDay));
        set(yearView, startYear, endYear, selectedYear);
        set(monthView, minMonth, maxMonth, selectedMonth);
        set(dayView, minDay, maxDay, selectedDay);
    }

    private static void set(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(Math.min(min, picker.getMaxValue()));
        picker.setMaxValue(max);
        picker.setMinValue(min);
        picker.setValue(value);
    }

    public void show() {
        yearView = wheel();
        monthView = wheel();
        dayView = wheel();
        NumberPicker.Formatter twoDigits = DatePicker::pad;
        monthView.setFormatter(twoDigits);
        dayView.setFormatter(twoDigits);
        updateRanges();
        yearView.setOnValueChangedListener((p, oldVal, newVal) -> {
            selectedYear = newVal;
            updateRanges();
            if (onWheelListener != null) onWheelListener.onYearWheeled(newVal - p.getMinValue(), getSelectedYear());
        });
        monthView.setOnValueChangedListener((p, oldVal, newVal) -> {
            selectedMonth = newVal;
            updateRanges();
            if (onWheelListener != null) onWheelListener.onMonthWheeled(newVal - p.getMinValue(), getSelectedMonth());
        });
        dayView.setOnValueChangedListener((p, oldVal, newVal) -> {
            selectedDay = newVal;
            if (onWheelListener != null) onWheelListener.onDayWheeled(newVal - p.getMinValue(), getSelectedDay());
        });
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        layout.addView(yearView, lp);
        layout.addView(monthView, new LinearLayout.LayoutParams(lp));
        layout.addView(dayView, new LinearLayout.LayoutParams(lp));
        dialog = new AlertDialog.Builder(activity)
                .setTitle(titleText)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    // Only an OnYearMonthDayPickListener gets the pick. Any other
                    // OnDatePickListener set here is stored but never called, whereas the library
                    // calls the listener that matches its year-month or month-day mode.
                    if (onDatePickListener instanceof OnYearMonthDayPickListener)
                        ((OnYearMonthDayPickListener) onDatePickListener)
                                .onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
                })
                .create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
    }
}
