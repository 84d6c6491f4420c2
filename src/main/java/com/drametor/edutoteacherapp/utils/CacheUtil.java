/*
 * Measures and empties the app's internal and external cache folders. The size is a recursive sum
 * of file lengths. Clearing also empties Glide's caches, and a worker thread deletes the folders'
 * contents.
 */
package com.drametor.edutoteacherapp.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * Size of the app's cache folders ("1.23M") and clearing them (with Glide's caches).
 */
public class CacheUtil {
    private static final CacheUtil INSTANCE = new CacheUtil();

    public static CacheUtil getInstance() {
        return INSTANCE;
    }

    public String getCacheSize(Context context) {
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        // Converts bytes to megabytes with two decimals: 1572864 bytes is 1572864 / 1024 / 1024 =
        // 1.50, shown as "1.50M".
        return String.format(Locale.CHINA, "%.2fM", size / 1024f / 1024f);
    }

    /** Clears Glide's memory cache at once; its disk cache and the cache folders on a worker. */
    public void clearImageAllCache(Context context) {
        Context app = context.getApplicationContext();
        // Glide clears its memory cache only on the main thread and its disk cache only off it. A
        // call from another thread therefore skips the memory cache.
        if (Looper.myLooper() == Looper.getMainLooper()) Glide.get(app).clearMemory();
        new Thread(() -> {
            Glide.get(app).clearDiskCache();
            clear(app.getCacheDir());
            clear(app.getExternalCacheDir());
        }).start();
    }

    private static long size(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) size += size(child);
        return size;
    }

    private static void clear(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            clear(child);
            // Each child is emptied before it is deleted, because a directory is only removed when
            // it is empty. The two cache folders themselves are kept.
            child.delete();
        }
    }
}
