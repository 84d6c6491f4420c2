/*
 * Runs once at process start: stores the Application in a static field for getApp, initialises
 * utilcode Utils, and gives OkGo an OkHttp client with a token-adding interceptor.
 */
package com.drametor.edutoteacherapp;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.drametor.edutoteacherapp.constants.AppConstants;
import com.lzy.okgo.OkGo;

import okhttp3.OkHttpClient;

public class App extends Application {

    private static App app;

    public static App getApp() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        Utils.init(this);
        // Every request carries the login token (saved by LoginActivity) as header "token".
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            okhttp3.Request request = chain.request();
            // The token is read on every call rather than once, so a token saved or cleared later
            // applies to the next request; an empty or missing token leaves the request unchanged.
            String token = SPUtils.getInstance().getString(AppConstants.TOKEN);
            if (!TextUtils.isEmpty(token)) {
                request = request.newBuilder().header("token", token).build();
            }
            return chain.proceed(request);
        }).build();
        OkGo.getInstance().setOkHttpClient(client);
    }
}
