package com.luck.picture.lib.immersive;

// Stands in for PictureSelector 2.x immersive.LightStatusBarUtils: dark status bar icons on a
// light bar (API 23+); like the library it replaces the other system UI flags.

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class LightStatusBarUtils {
    public static void setLightStatusBar(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= 23) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    dark ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }
}
