package com.drametor.edutoteacherapp.utils;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.constants.AppConstants;

/**
 * Image loading. Values are full URLs or bare keys of the image store (prefixed with
 * AppConstants.IMAGE_URL); an empty value shows the placeholder.
 */
public class GlideUtils {

    static String url(String value) {
        if (TextUtils.isEmpty(value)) return null;
        if (value.startsWith("http://") || value.startsWith("https://") || value.startsWith("/")
                || value.startsWith("file:") || value.startsWith("content:")) return value;
        return AppConstants.IMAGE_URL + value;
    }

    public static void load(Context c, ImageView iv, String url) {
        Glide.with(c).load(url(url)).into(iv);
    }

    public static void load(Context c, ImageView iv, String url, @DrawableRes int placeholder) {
        Glide.with(c).load(url(url))
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder))
                .into(iv);
    }

    /** Round avatar, the default head while loading or when there is none. */
    public static void loadCircle(Context c, ImageView iv, String url) {
        Glide.with(c).load(url(url))
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.ic_default_head)
                        .error(R.mipmap.ic_default_head).fallback(R.mipmap.ic_default_head))
                .into(iv);
    }

    public static void loadCircle(Context c, ImageView iv, @DrawableRes int res) {
        Glide.with(c).load(res).apply(RequestOptions.circleCropTransform()).into(iv);
    }
}
