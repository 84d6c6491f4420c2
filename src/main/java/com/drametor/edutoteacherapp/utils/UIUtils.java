/*
 * Static helpers that start screens, lay a window out under a transparent status bar, convert
 * between comma-joined strings and lists, test text for emoji-range code points, and open gallery,
 * single-choice, date, time and bottom-sheet pickers. The pickers write their result straight into
 * a given TextView or hand it to a callback, so callers read nothing back. The only shared state
 * is the weak set of headers already padded. That set lets initBar run again for the same header
 * without padding it twice.
 */
package com.drametor.edutoteacherapp.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.drametor.edutoteacherapp.App;
import com.drametor.edutoteacherapp.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.function.IntConsumer;

/**
 * Navigation, status bar, pickers and the "," joined lists the server sends and takes.
 */
public class UIUtils {
    /**
     * Headers already pushed below the status bar. Weak keys let a destroyed screen's views be
     * collected instead of held here, and add returning false is what stops a second padding.
     */
    private static final Set<View> BARRED = Collections.newSetFromMap(new WeakHashMap<>());

    /** Starts cls from the top activity (or the application, in a new task). */
    public static void jumpToPage(Class<?> cls) {
        jumpToPage(cls, null);
    }

    public static void jumpToPage(Class<?> cls, Bundle extras) {
        Activity top = ActivityUtils.getTopActivity();
        // The top activity is preferred so the new screen joins its task; the application is the
        // fallback when no activity is on top.
        Context context = top != null ? top : App.getApp();
        Intent intent = new Intent(context, cls);
        if (extras != null) intent.putExtras(extras);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only for the application fallback.
        if (top == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void jumpToPage(Activity act, Class<?> cls, int requestCode) {
        jumpToPage(null, act, cls, requestCode);
    }

    /**
     * Unlike the overloads above, act must be non-null. The result returns to act's
     * onActivityResult under requestCode.
     */
    public static void jumpToPage(Bundle extras, Activity act, Class<?> cls, int requestCode) {
        Intent intent = new Intent(act, cls);
        if (extras != null) intent.putExtras(extras);
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * Lays the window out under a transparent status bar and pushes header below it (padding of
     * the status bar height; a fixed height grows by the same amount). Done once per view.
     */
    public static void initBar(Activity act, View header) {
        // Needed for setStatusBarColor to take effect; the transparent colour lets the content
        // drawn under the bar show through.
        act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        act.getWindow().setStatusBarColor(Color.TRANSPARENT);
        View decor = act.getWindow().getDecorView();
        // The flags are OR-ed into the existing ones so other flags on the decor view are kept.
        // LAYOUT_FULLSCREEN lets content start at the top edge, under the bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The window flags are reapplied on every call; only the header shift is guarded, since
        // adding the height twice would push the header down by two bar heights.
        if (header == null || !BARRED.add(header)) return;
        // The height comes from the platform's own dimen. If that resource is absent, id is 0 and
        // height is 0, so nothing moves.
        int id = act.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = id > 0 ? act.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams params = header.getLayoutParams();
        // Only a fixed pixel height is grown, because MATCH_PARENT and WRAP_CONTENT are negative;
        // a wrapping header grows through the padding alone. E.g. a 48px header with a 24px bar
        // becomes 72px with 24px more top padding, keeping its 48px content area.
        if (params != null && params.height > 0) {
            params.height += height;
            header.setLayoutParams(params);
        }
        header.setPadding(header.getPaddingLeft(), header.getPaddingTop() + height, header.getPaddingRight(), header.getPaddingBottom());
    }

    /** "a,b,c" -> [a, b, c]; null or empty -> an empty mutable list. */
    public static List<String> getListStringSplitValue(String joined) {
        List<String> list = new ArrayList<>();
        // Pieces that are blank after trimming are dropped, so " a, ,b " gives [a, b] and ",,"
        // gives an empty list.
        if (TextUtils.isEmpty(joined)) return list;
        for (String s : joined.split(",")) {
            if (!TextUtils.isEmpty(s.trim())) list.add(s.trim());
        }
        return list;
    }

    /** [a, b, c] -> "a,b,c"; null or empty -> "". */
    public static String getStringSplitValue(List<String> list) {
        // Elements are neither trimmed nor checked for commas, so an element containing "," comes
        // back as several from getListStringSplitValue.
        return list == null ? "" : TextUtils.join(",", list);
    }

    public static boolean containsEmoji(String s) {
        if (s == null) return false;
        // Steps by code point, not by char, so a character stored as a surrogate pair is tested as
        // one value. E.g. U+1F600 (two chars) returns true, while "中" (U+4E2D) lies between the
        // ranges and gives false.
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            // Any code point from 0x1F000 up matches. So do two BMP symbol blocks and the single
            // points FE0F and 200D, which occur inside emoji sequences.
            if (cp >= 0x1F000 || (cp >= 0x2600 && cp <= 0x27BF) || (cp >= 0x2B00 && cp <= 0x2BFF)
                    || cp == 0xFE0F || cp == 0x200D) return true;
            i += Character.charCount(cp);
        }
        return false;
    }

    /** Opens the gallery for up to maxCount images; read with PictureSelector.obtainMultipleResult. */
    public static void startPicker(Activity act, int maxCount, int requestCode) {
        // A maxCount below 1 is raised to 1, so 0 still allows one picture.
        PictureSelector.create(act)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(Math.max(1, maxCount))
                .forResult(requestCode);
    }

    /** Single choice among items, written into target. */
    public static void chooseDialog(Activity act, String[] items, TextView target) {
        // indexOf gives -1 when the current text matches no item exactly, and the dialog then
        // preselects nothing.
        int checked = Arrays.asList(items).indexOf(target.getText().toString());
        new AlertDialog.Builder(act)
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    target.setText(items[which]);
                    dialog.dismiss();
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /** Writes the picked date as yyyy-MM-dd. */
    public static void onYearMonthDayPicker(Activity act, TextView target) {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(act, (view, year, month, day) ->
                target.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Writes the picked date and time as yyyy-MM-dd HH:mm (date first, then time). */
    public static void onYearMonthDayTimePicker(Activity act, TextView target) {
        Calendar c = Calendar.getInstance();
        // The time dialog is created only inside the date callback, so target changes only after
        // both dialogs are confirmed; cancelling the time dialog keeps the old text. Both dialogs
        // start from the moment the date dialog opened, and the clock uses the 24-hour form.
        new DatePickerDialog(act, (view, year, month, day) ->
                new TimePickerDialog(act, (v, hour, minute) ->
                        target.setText(String.format(Locale.CHINA, "%04d-%02d-%02d %02d:%02d", year, month + 1, day, hour, minute)),
                        c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show(),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** A bottom sheet (popup_choose) listing items; a pick closes it and hands its index to onPick. */
    public static PopupWindow showChoices(Activity act, String title, List<String> items, IntConsumer onPick) {
        // The sheet is inflated without a parent because the popup becomes its container. Each row
        // is inflated against box but not attached, so its layout params suit the LinearLayout
        // before addView.
        View view = LayoutInflater.from(act).inflate(R.layout.popup_choose, null);
        // Focusable, so back presses and outside touches reach the popup and close it. A
        // background drawable is set because outside-touch dismissal relies on one on some
        // platform versions.
        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvTitle = view.findViewById(R.id.tv_popup_title);
        tvTitle.setText(title);
        // An empty or null title removes the title row instead of leaving a blank strip.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        LinearLayout box = view.findViewById(R.id.ll_popup_items);
        for (int i = 0; i < items.size(); i++) {
            TextView item = (TextView) LayoutInflater.from(act).inflate(R.layout.popup_choose_item, box, false);
            item.setText(items.get(i));
            // Copied to a final local so each listener keeps its own row's index.
            final int index = i;
            item.setOnClickListener(v -> {
                // The sheet is dismissed before onPick runs, so the callback can open another
                // popup or screen.
                popup.dismiss();
                onPick.accept(index);
            });
            box.addView(item);
        }
        view.findViewById(R.id.tv_popup_cancel).setOnClickListener(v -> popup.dismiss());
        // Shown full width at the bottom of the decor view. The popup is returned so a caller can
        // close it early.
        popup.showAtLocation(act.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return popup;
    }
}
