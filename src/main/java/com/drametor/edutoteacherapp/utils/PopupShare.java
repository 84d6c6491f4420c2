/*
 * Shows a titled choice list of three share targets through UIUtils and passes the picked platform
 * to the listener set on it.
 */
package com.drametor.edutoteacherapp.utils;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;

/**
 * Bottom sheet of share targets; the chosen platform goes to the click listener.
 */
public class PopupShare {
    /**
     * MEDIA and NAMES are matched by index, so they must keep the same order and length.
     */
    private static final SHARE_MEDIA[] MEDIA = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ};
    private static final String[] NAMES = {"微信好友", "微信朋友圈", "QQ好友"};
    private final Activity activity;
    private MyClickListener myClickListener;

    public interface MyClickListener {
        void share(SHARE_MEDIA media);
    }

    public PopupShare(Activity activity) {
        this.activity = activity;
    }

    public void setMyClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public void showPopupWindow() {
        UIUtils.showChoices(activity, "分享到", Arrays.asList(NAMES), i -> {
            // With no listener set, the pick is dropped.
            if (myClickListener != null) myClickListener.share(MEDIA[i]);
        });
    }
}
