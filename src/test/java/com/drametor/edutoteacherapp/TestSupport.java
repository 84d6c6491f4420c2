package com.drametor.edutoteacherapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.drametor.edutoteacherapp.base.BaseResponse;
import com.drametor.edutoteacherapp.bean.Auth;
import com.drametor.edutoteacherapp.bean.user.Login;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.network.BaseCallBack;
import com.drametor.edutoteacherapp.network.HttpCent;
import com.drametor.edutoteacherapp.utils.OssUtils;
import com.lzy.okgo.OkGo;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import okhttp3.OkHttpClient;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: one server replacement per test JVM (the app keeps its address in static
 * constants), its seed reloaded for each test once the test before has settled, and a wait for
 * OkHttp answers on the main looper.
 */
public final class TestSupport {

    private static StubServer server;
    private TestSupport() {
    }

    public static StubServer server() {
        settlePreviousTest();
        if (server == null) {
            server = StubServer.start(0);
        } else {
            server.reset();
        }
        System.setProperty("server", server.baseUrl());
        return server;
    }

    /**
     * Clears what the test before left (toasts, started screens), gives a fresh EventBus (screens
     * of earlier tests are never destroyed) and re-enables ButterKnife's clicks.
     */
    private static void settlePreviousTest() {
        ShadowToast.reset();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /**
     * Ends a test (each class's @After): stops the RxJava timers and countdowns of its screens and
     * lets the answers they still wait for arrive now, so that nothing of it runs in the next test.
     */
    public static void settle() {
        Schedulers.shutdown();
        Schedulers.start();
        OkHttpClient uploads = ReflectionHelpers.getStaticField(OssUtils.class, "CLIENT");
        await(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0
                && uploads.dispatcher().runningCallsCount() == 0);
    }

    /**
     * Logs a seeded account in (password 123456) and keeps what LoginActivity keeps for a usable
     * account, so that a test can start on the screen it is about.
     */
    public static Auth logIn(String phone) {
        Object[] data = new Object[1];
        HttpCent.login(phone, "123456", false).execute(new BaseCallBack<BaseResponse<Object>>(null, false, false) {
            @Override
            public void onSucess(Object result) {
                data[0] = result;
            }
        });
        await(() -> data[0] != null);
        Login login = JSONObject.parseObject(data[0].toString(), Login.class);
        SPUtils.getInstance().put("TOKEN", login.getAccess_token());
        AuthManager.save(login.getUser());
        return login.getUser();
    }

    /** Runs a step with the server out of reach, as on a lost connection; the step waits for its failure. */
    public static void offline(Runnable step) {
        offline(() -> {
            step.run();
            return null;
        });
    }

    /** Opens what a step opens while the server is out of reach, so that the step's requests fail. */
    public static <T> T offline(Supplier<T> step) {
        System.setProperty("server", "http://127.0.0.1:1/");
        T opened = step.get();
        System.setProperty("server", server.baseUrl());
        return opened;
    }

    /** A picture file as a picker hands it back: a PNG header is enough for the upload. */
    public static Uri png(String prefix) throws IOException {
        File file = File.createTempFile(prefix, ".png");
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return Uri.fromFile(file);
    }

    /** Clicks like a finger: ButterKnife's debouncing needs the looper to run after each click. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A detached view never runs ButterKnife's re-enable post; a finger's next tap comes later.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** The next screen the app started, waiting for it where a timer or a reply starts it. */
    public static Intent nextStarted() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper until the condition holds; OkHttp answers on its own thread. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
