package com.blankj.utilcode.util;

import android.os.Process;

/**
 * Stands in for blankj AndroidUtilCode's AppUtils.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** Finishes all activities, then ends the process. */
    public static void exitApp() {
        ActivityUtils.finishAllActivities();
        Process.killProcess(Process.myPid());
    }
}
