package com.blankj.utilcode.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * Stands in for blankj AndroidUtilCode's LogUtils: one logcat error line.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void e(Object... contents) {
        String[] parts = new String[contents.length];
        for (int i = 0; i < contents.length; i++) parts[i] = String.valueOf(contents[i]);
        Log.e("LogUtils", TextUtils.join(", ", parts));
    }
}
