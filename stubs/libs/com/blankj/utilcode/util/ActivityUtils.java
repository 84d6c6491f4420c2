package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for blankj AndroidUtilCode's ActivityUtils, over the activity list kept by Utils.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** The most recent activity that is not finishing, or null. */
    public static Activity getTopActivity() {
        List<Activity> list = Utils.getActivityList();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (!list.get(i).isFinishing()) return list.get(i);
        }
        return null;
    }

    /** Started from the top activity, or from the app in a new task when there is none. */
    public static void startActivity(Class<? extends Activity> clz) {
        Activity top = getTopActivity();
        Context context = top != null ? top : Utils.getApp();
        Intent intent = new Intent(context, clz);
        if (top == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Finishes every live activity of exactly this class, without animation. */
    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity activity : new ArrayList<>(Utils.getActivityList())) {
            if (activity.getClass().equals(clz)) {
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }
        }
    }

    /** Finishes all live activities, from the top down, without animation. */
    public static void finishAllActivities() {
        List<Activity> list = new ArrayList<>(Utils.getActivityList());
        for (int i = list.size() - 1; i >= 0; i--) {
            list.get(i).finish();
            list.get(i).overridePendingTransition(0, 0);
        }
    }
}
