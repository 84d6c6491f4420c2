/*
 * Sends real HttpCent requests to the stub server and checks which BaseCallBack hooks fire, and
 * which toast appears, for a success, a refusal, a logged-out reply and an unreachable server.
 * Each test hands a Recorder to execute and waits with await until its onFinish has run, because
 * replies come in on OkHttp's thread and are handed on through the main looper. Only the
 * logged-out test subscribes the test instance to EventBus.
 */
package com.drametor.edutoteacherapp.network;

import android.content.Context;
import android.net.ConnectivityManager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.drametor.edutoteacherapp.TestSupport;
import com.drametor.edutoteacherapp.base.BaseResponse;
import com.drametor.edutoteacherapp.constants.AppConstants;
import com.drametor.edutoteacherapp.event.LoginOutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.drametor.edutoteacherapp.TestSupport.await;
import static com.drametor.edutoteacherapp.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reply rules every job rests on, through HttpCent requests sent to the server replacement. */
@RunWith(RobolectricTestRunner.class)
public class BaseCallBackTest {

    /**
     * Set for each test by server(), which reloads the seed of the one shared instance.
     */
    private StubServer server;
    private boolean loggedOut;

    /** Records what BaseCallBack hands on. */
    static class Recorder extends BaseCallBack<BaseResponse<Object>> {
        /**
         * Every flag stays false until its hook runs; data holds what onSucess received.
         */
        Object data;
        boolean succeeded;
        boolean failed;
        boolean finished;

        /**
         * isToast is passed straight on to BaseCallBack; the tests below show that it decides
         * whether a success shows a toast.
         */
        Recorder(boolean isToast) {
            super(null, false, isToast);
        }

        @Override
        public void onSucess(Object data) {
            succeeded = true;
            this.data = data;
        }

        @Override
        public void onError(Object result) {
            failed = true;
        }

        @Override
        public void onFinish() {
            // super runs first, so once await sees finished, all that BaseCallBack does on
            // finishing has already happened.
            super.onFinish();
            finished = true;
        }
    }

    /**
     * Receives the event only while registered, which happens in loggedOutCodesPostLoginOutEvent
     * alone.
     */
    @Subscribe
    public void onEvent(LoginOutEvent event) {
        loggedOut = true;
    }

    @Before
    public void setUp() {
        server = server();
    }

    @After
    public void tearDown() {
        // Only one test registers, so the check keeps tearDown from unregistering a subscriber
        // that was never added.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        TestSupport.settle();
    }

    @Test
    public void successHandsDataOnAndShowsTheMessageWhenAsked() {
        Recorder quiet = new Recorder(false);
        HttpCent.getConfig("service_phone").execute(quiet);
        await(() -> quiet.finished);
        assertTrue(quiet.succeeded);
        // The seeded config reply is a JSON object whose value field must be non-empty.
        String phone = JSONObject.parseObject(quiet.data.toString()).getString("value");
        assertFalse(phone.isEmpty());
        assertNull(ShadowToast.getLatestToast());

        Recorder loud = new Recorder(true);
        HttpCent.getConfig("service_phone").execute(loud);
        await(() -> loud.finished);
        assertTrue(loud.succeeded);
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
    }

    @Test
    public void loggedOutCodesPostLoginOutEvent() {
        EventBus.getDefault().register(this);
        // A token the server never issued makes the request come back with a logged-out answer.
        SPUtils.getInstance().put(AppConstants.TOKEN, "a token the server never issued");
        Recorder recorder = new Recorder(true);
        HttpCent.getNextById().execute(recorder);
        await(() -> recorder.finished);
        assertTrue(loggedOut);
        // A logged-out reply counts as neither a success nor an error; it only posts
        // LoginOutEvent.
        assertFalse(recorder.succeeded);
        assertFalse(recorder.failed);
    }

    @Test
    public void refusalCallsOnErrorAndShowsTheServerMessage() {
        Recorder recorder = new Recorder(true);
        HttpCent.login("13800000001", "wrong password", false).execute(recorder);
        await(() -> recorder.finished);
        assertTrue(recorder.failed);
        assertFalse(recorder.succeeded);
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
    }

    @Test
    public void refusedConnectionShowsTheNetworkMessage() {
        // Nothing answers on port 1 of the loopback address, so the connection is refused; the
        // next test's server() call puts the real address back.
        System.setProperty("server", "http://127.0.0.1:1/");
        Recorder online = new Recorder(true);
        HttpCent.getConfig("service_phone").execute(online);
        await(() -> online.finished);
        assertTrue(online.failed);
        assertEquals("网络开小差了", ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network reported, the same refused request is expected to show a
        // different message.
        shadowOf(cm).setActiveNetworkInfo(null);
        Recorder offline = new Recorder(true);
        HttpCent.getConfig("service_phone").execute(offline);
        await(() -> offline.finished);
        assertTrue(offline.failed);
        assertEquals("网络连接失败，请重试", ShadowToast.getTextOfLatestToast());
    }
}
