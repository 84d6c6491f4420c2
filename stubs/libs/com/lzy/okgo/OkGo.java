package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

/**
 * Stands in for OkGo 3 (com.lzy.okgo.OkGo): request entry points and the shared OkHttp client.
 */
public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    /**
     * OkHttp's defaults (10 s timeouts) here; the library's own client uses 60 s timeouts.
     */
    private OkHttpClient client = new OkHttpClient();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkGo setOkHttpClient(OkHttpClient client) {
        this.client = client;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
