package cn.qqtheme.framework.util;

// Stands in for AndroidPicker util.ConvertUtils: dp to px only.

import android.content.Context;

public class ConvertUtils {
    public static int toPx(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
