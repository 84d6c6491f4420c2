/*
 * Sends local files as one multipart POST to the server's upload endpoint and turns the reply into
 * a list of stored keys for an EventBus UploadEvent. Each public method picks the folder and the
 * shape of the event. send defers the request to the main thread. upload then shows the shared
 * loading dialog, attaches the saved token when there is one and parses the reply back on the main
 * thread. When no key comes back, a toast is shown instead.
 */
package com.drametor.edutoteacherapp.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.drametor.edutoteacherapp.constants.AppConstants;
import com.drametor.edutoteacherapp.event.UploadEvent;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.widget.MyToast;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Uploads files to the server's file store (POST upload?dir=image|excel, multipart parts "file").
 * The answer's data is the list of stored keys; an UploadEvent with them is posted on the main
 * thread.
 */
public class OssUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** One image; posts UploadEvent(key). */
    public static void upload(Activity act, String path) {
        // Only the first key is posted, matching the single part that was sent.
        send(act, "image", Collections.singletonList(path), keys -> EventBus.getDefault().post(new UploadEvent(keys.get(0))));
    }

    /** Several images; posts UploadEvent(keys) in the order of paths. */
    public static void upLoad(Activity act, List<String> paths) {
        if (paths == null || paths.isEmpty()) {
            // A null or empty list answers at once with an empty UploadEvent, so no request is
            // made and a caller waiting for the event still gets one.
            EventBus.getDefault().post(new UploadEvent(new ArrayList<String>()));
            return;
        }
        send(act, "image", paths, keys -> EventBus.getDefault().post(new UploadEvent(keys)));
    }

    /** An .xls file; posts UploadEvent(key). */
    public static void uploadExcel(Activity act, String path) {
        send(act, "excel", Collections.singletonList(path), keys -> EventBus.getDefault().post(new UploadEvent(keys.get(0))));
    }

    private interface Done {
        void keys(List<String> keys);
    }

    /** Starts once the caller's work on the main thread is done, so a file it still closes is complete. */
    private static void send(Activity act, String dir, List<String> paths, Done done) {
        MAIN.post(() -> upload(act, dir, paths, done));
    }

    private static void upload(Activity act, String dir, List<String> paths, Done done) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (String path : paths) {
            File file = new File(path);
            // guessContentTypeFromName works from the file extension only. Unknown extensions are
            // sent as application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            body.addFormDataPart("file", file.getName(),
                    RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
        }
        Request.Builder request = new Request.Builder().url(HttpCent.getUrl("upload") + "?dir=" + dir).post(body.build());
        String token = SPUtils.getInstance().getString(AppConstants.TOKEN);
        // The header is left out when no token is saved.
        if (!TextUtils.isEmpty(token)) request.header("token", token);
        Prompt.getInstance().showLoading(act);
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> {
                    Prompt.getInstance().dismissAllDialog(act);
                    MyToast.show("上传失败");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here on OkHttp's thread, because string() does network I/O.
                // Only the handling of the text moves to the main thread.
                String text = response.body() == null ? "" : response.body().string();
                MAIN.post(() -> {
                    Prompt.getInstance().dismissAllDialog(act);
                    List<String> keys = null;
                    String msg = "上传失败";
                    // Unparsable text, a missing field, or a data value that isn't an array throws
                    // here and ends as the generic failure toast.
                    try {
                        JSONObject json = JSONObject.parseObject(text);
                        // A code below 2000 counts as success, and data must then be an array of
                        // keys. Otherwise the server's msg, when present, replaces the generic
                        // failure text.
                        if (json.getIntValue("code") < 2000) {
                            keys = json.getJSONArray("data").toJavaList(String.class);
                        } else if (!TextUtils.isEmpty(json.getString("msg"))) {
                            msg = json.getString("msg");
                        }
                    } catch (RuntimeException ignored) {
                    }
                    // A success with an empty key list is also reported as a failure, so done only
                    // ever receives at least one key.
                    if (keys == null || keys.isEmpty()) {
                        MyToast.show(msg);
                    } else {
                        done.keys(keys);
                    }
                });
            }
        });
    }
}
