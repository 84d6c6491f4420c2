package com.drametor.edutoteacherapp.widget;

import android.text.TextUtils;
import android.widget.Toast;

import com.drametor.edutoteacherapp.App;

/**
 * Short toast on the application context; empty text shows nothing.
 */
public class MyToast {

    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        Toast.makeText(App.getApp(), msg, Toast.LENGTH_SHORT).show();
    }
}
