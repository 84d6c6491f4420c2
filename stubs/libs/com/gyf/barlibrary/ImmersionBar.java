package com.gyf.barlibrary;

// Stands in for ImmersionBar 2.x (com.gyf.barlibrary): status bar colour and icon shade on the
// plain Window API. As in the library, the settings are kept per activity class and applied only
// by init(); destroy() drops them.

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class ImmersionBar {
    private static final Map<String, Params> PARAMS = new HashMap<>();

    private final Activity activity;
    private final Params params;

    private static class Params {
        int statusBarColor = Color.TRANSPARENT;
        boolean darkFont;
    }

    private ImmersionBar(Activity activity) {
        this.activity = activity;
        String key = activity.getClass().getName();
        Params p = PARAMS.get(key);
        if (p == null) {
            p = new Params();
            PARAMS.put(key, p);
        }
        params = p;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        params.statusBarColor = ContextCompat.getColor(activity, statusBarColor);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        params.darkFont = isDarkFont;
        return this;
    }

    /** Lays the content under the status bar and applies the colour and icon shade. */
    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(params.statusBarColor);
        window.setNavigationBarColor(Color.BLACK);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (params.darkFont && Build.VERSION.SDK_INT >= 23) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) content.setPadding(0, 0, 0, 0);
    }

    public void destroy() {
        PARAMS.remove(activity.getClass().getName());
    }
}
