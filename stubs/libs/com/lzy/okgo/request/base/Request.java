package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;

/**
 * Stands in for OkGo 3's base Request: holds url and params, runs the call on OkHttp and
 * hands the result to the Callback on the main thread.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
    }

    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(Map<String, String> params, boolean... isReplace) {
        for (Map.Entry<String, String> e : params.entrySet()) {
            this.params.put(e.getKey(), e.getValue(), isReplace);
        }
        return (R) this;
    }

    /** The OkHttp request this one sends. */
    protected abstract okhttp3.Request generateRequest();

    public void execute(Callback<T> callback) {
        callback.onStart(this);
        Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
        } catch (Throwable e) {
            deliver(callback, null, e);
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure goes straight to onError with no retry, whereas OkGo 3 retries
                // timeouts up to its retry count.
                deliver(callback, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                T body = null;
                Throwable error = null;
                try {
                    int code = response.code();
                    if (code == 404 || code >= 500) {
                        error = new IOException("HTTP " + code + " " + response.message());
                    } else {
                        body = callback.convertResponse(response);
                    }
                } catch (Throwable e) {
                    error = e;
                } finally {
                    response.close();
                }
                deliver(callback, body, error);
            }
        });
    }

    /** One post to the main looper: onSuccess or onError, then onFinish. */
    private void deliver(Callback<T> callback, T body, Throwable error) {
        Response<T> response = new Response<>(body, error);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
