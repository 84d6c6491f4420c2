/*
 * Drives the launch screens against the stub server: WelcomeActivity's routing by first-run flag
 * and saved account, StartActivity's agree and exit buttons, and its links into H5Activity.
 * Screens are built with Robolectric.buildActivity, and the screen each one starts is read with
 * nextStarted, which waits because the splash may start it from a timer or a reply. State stored
 * in SPUtils and AuthManager carries from one step of a test to the next, so the steps inside a
 * test depend on their order.
 */
package com.drametor.edutoteacherapp.ui;

import android.content.Intent;
import android.os.Process;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.drametor.edutoteacherapp.R;
import com.drametor.edutoteacherapp.TestSupport;
import com.drametor.edutoteacherapp.bean.Auth;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.ui.activity.H5Activity;
import com.drametor.edutoteacherapp.ui.activity.LoginActivity;
import com.drametor.edutoteacherapp.ui.activity.aftergrade.GradeManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

import static com.drametor.edutoteacherapp.TestSupport.click;
import static com.drametor.edutoteacherapp.TestSupport.nextStarted;
import static com.drametor.edutoteacherapp.TestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 the splash routes, J2 the first-run agreement, J3 reading an agreement page. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * The stub server's address, which the agreement pages' URLs start with.
     */
    private String base;

    @Before
    public void setUp() {
        base = server().baseUrl();
    }

    @After
    public void tearDown() {
        TestSupport.settle();
    }

    private Intent splash() {
        // setup takes a fresh WelcomeActivity from creation to resumed; each call runs one more
        // splash, routed by the state saved so far.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        return nextStarted();
    }

    private void logIn(int isChange) {
        // Saves an account locally without asking the server; isChange is the flag that picks
        // GradeManageActivity over MainActivity.
        Auth auth = new Auth();
        auth.setUserId("1");
        auth.setIsChange(isChange);
        AuthManager.save(auth);
    }

    @Test
    public void splashRoutesByFirstRunAndLogin() {
        // The first splash goes to StartActivity and leaves isFrist true, so the second one goes
        // to login while no account is saved.
        assertEquals(StartActivity.class.getName(), splash().getComponent().getClassName());
        assertTrue(SPUtils.getInstance().getBoolean("isFrist"));

        assertEquals(LoginActivity.class.getName(), splash().getComponent().getClassName());

        logIn(0);
        assertEquals(MainActivity.class.getName(), splash().getComponent().getClassName());

        logIn(1);
        Intent grade = splash();
        assertEquals(GradeManageActivity.class.getName(), grade.getComponent().getClassName());
        assertTrue(grade.getBooleanExtra("extra", false));
    }

    @Test
    public void agreeingOpensLoginAndDisagreeingLeaves() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        click(start.findViewById(R.id.tv_sure));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(start.isFinishing());

        // isFrist is set true again, so the check below shows that tv_exit itself writes false
        // before the process is killed.
        SPUtils.getInstance().put("isFrist", true);
        StartActivity again = Robolectric.buildActivity(StartActivity.class).setup().get();
        click(again.findViewById(R.id.tv_exit));
        assertFalse(SPUtils.getInstance().getBoolean("isFrist"));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void agreementLinkOpensTheWebPage() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        click(start.findViewById(R.id.useragree));
        Intent intent = nextStarted();
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());

        // The intent from the link is fed to a real H5Activity so that its title and loaded URL
        // can be read.
        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView web = page.findViewById(R.id.web);
        assertEquals(base + "app/home/user_agreement", shadowOf(web).getLastLoadedUrl());

        // the privacy link shows the privacy page under its title
        click(start.findViewById(R.id.tv_privacy));
        // Reuses the first StartActivity; nextStarted returns the privacy screen's intent because
        // the agreement intent was already taken.
        H5Activity privacy = Robolectric.buildActivity(H5Activity.class, nextStarted()).setup().get();
        assertEquals("隐私协议", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(base + "dictionary/noJwt/agreement", shadowOf((WebView) privacy.findViewById(R.id.web)).getLastLoadedUrl());
    }
}
