/*
 * Downloads an update apk into the app cache on OkHttp's thread while a horizontal progress
 * dialog, which can't be cancelled, is shown, then opens the package installer on the file. Work
 * on the network thread reaches the dialog only through the main-thread handler. A network
 * failure, an HTTP error or a write error dismisses the dialog and shows a toast. Each download
 * overwrites the same update.apk file.
 */
package com.drametor.edutoteacherapp.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.widget.MyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Update download: fetches the apk with a progress dialog, then hands it to the package
 * installer (through the FileProvider "<package>.fileprovider").
 */
public class DownloadUtil {
    private static final DownloadUtil INSTANCE = new DownloadUtil();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static DownloadUtil get() {
        return INSTANCE;
    }

    public void installApk(Activity act, String apkUrl) {
        if (apkUrl == null || apkUrl.isEmpty()) {
            MyToast.show("下载地址有误");
            return;
        }
        // A value without an http or https scheme is treated as a server path and turned into a
        // full URL by HttpCent.getUrl.
        String url = apkUrl.startsWith("http://") || apkUrl.startsWith("https://") ? apkUrl : HttpCent.getUrl(apkUrl);
        File file = new File(act.getCacheDir(), "update.apk");
        ProgressDialog dialog = new ProgressDialog(act);
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        dialog.setTitle("正在下载");
        dialog.setCancelable(false);
        dialog.setMax(100);
        dialog.show();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(dialog);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    failed(dialog);
                    return;
                }
                // contentLength is -1 when the server sends no length. In that case no progress is
                // posted, and the bar stays at 0 until the dialog closes.
                long total = body.contentLength();
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        if (total > 0) {
                            // done is a long, so done * 100 can't overflow for large files. For
                            // example, 1250000 of 5000000 bytes gives 125000000 / 5000000 = 25.
                            int percent = (int) (done * 100 / total);
                            // The dialog is touched only on the main thread, and each posted
                            // lambda carries this step's percent.
                            main.post(() -> dialog.setProgress(percent));
                        }
                    }
                } catch (IOException e) {
                    failed(dialog);
                    return;
                }
                // Both streams are closed by try-with-resources before this runs, so the installer
                // sees the complete file.
                main.post(() -> {
                    dialog.dismiss();
                    install(act, file);
                });
            }
        });
    }

    private void failed(ProgressDialog dialog) {
        main.post(() -> {
            dialog.dismiss();
            MyToast.show("下载失败");
        });
    }

    private static void install(Activity act, File file) {
        Uri uri;
        try {
            // FileProvider throws IllegalArgumentException when the file lies outside the paths
            // configured for that authority. The plain file URI is then used instead.
            uri = FileProvider.getUriForFile(act, act.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK starts the installer in its own task, and the read grant lets it open a content
        // URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        act.startActivity(intent);
    }
}
