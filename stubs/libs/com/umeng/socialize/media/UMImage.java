package com.umeng.socialize.media;

// Stands in for Umeng share's media.UMImage: a thumbnail from a drawable resource (kept only;
// the system share sheet takes text).

import android.content.Context;

public class UMImage {
    private final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
