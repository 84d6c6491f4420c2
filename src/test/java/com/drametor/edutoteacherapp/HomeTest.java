/*
 * Robolectric tests drive the teacher app's home screen, banner article, version-update dialogs,
 * profile editing and the Me-section screens against a StubServer. Tests seed the server's tables
 * before a screen loads and read them back afterwards to check what the screen sent. Each test
 * logs in through TestSupport, builds activities with Robolectric, taps views found by walking the
 * view tree, and uses await to wait for changes that depend on network answers. Activities the app
 * starts are read from the application shadow's queue, which each read empties one intent at a
 * time, so tests take intents in the order the screens started them. setUp takes the server for
 * the test and tearDown lets TestSupport settle.
 */
package com.drametor.edutoteacherapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.drametor.edutoteacherapp.bean.LoginBean;
import com.drametor.edutoteacherapp.constants.AppConstants;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.ui.MainActivity;
import com.drametor.edutoteacherapp.ui.activity.H5Activity;
import com.drametor.edutoteacherapp.ui.activity.KnowActivity;
import com.drametor.edutoteacherapp.ui.activity.LoginActivity;
import com.drametor.edutoteacherapp.ui.activity.MsgActivity;
import com.drametor.edutoteacherapp.ui.activity.TeacherActivity;
import com.drametor.edutoteacherapp.ui.activity.homework.GradeActivity;
import com.drametor.edutoteacherapp.ui.activity.me.AboutActivity;
import com.drametor.edutoteacherapp.ui.activity.me.InviteFriendActivity;
import com.drametor.edutoteacherapp.ui.activity.me.SettingActivity;
import com.drametor.edutoteacherapp.ui.activity.me.VIPActivity;
import com.drametor.edutoteacherapp.ui.activity.me.logout.LogOutActivity;
import com.drametor.edutoteacherapp.ui.activity.me.logout.VerifyActivity;
import com.drametor.edutoteacherapp.ui.fragment.HomeFragment;
import com.drametor.edutoteacherapp.ui.fragment.MeFragment;
import com.drametor.edutoteacherapp.widget.ConfirmDialog;
import com.drametor.edutoteacherapp.widget.MyItemTextView;

import org.junit.After;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.drametor.edutoteacherapp.event.LoginOutEvent;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.StubServer;

import static com.drametor.edutoteacherapp.TestSupport.await;
import static com.drametor.edutoteacherapp.TestSupport.click;
import static com.drametor.edutoteacherapp.TestSupport.logIn;
import static com.drametor.edutoteacherapp.TestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11-J14 the home screen, banner article, update check and profile; J54-J61 the Me pages. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The stub backend for the current test; tests edit its tables to shape what the screens
     * receive, and read them to check what the screens saved.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Assigned before every test, so helpers such as user always read the tables of the server
        // the current test is talking to.
        server = TestSupport.server();
    }

    @After
    public void tearDown() {
        TestSupport.settle();
    }

    // ---- helpers

    private MainActivity main(String phone) {
        // Logging in before the activity is built means MainActivity is set up for this account's
        // stored login.
        logIn(phone);
        return home();
    }

    /** The home screen, past its permission request. */
    private static MainActivity home() {
        // setup() runs the activity through create, start and resume, so the screen has already
        // issued its first requests and started any screens of its own.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return main;
    }

    private static View fragment(MainActivity main, Class<? extends Fragment> cls) {
        // Returns the root view of the first attached fragment of that class; throwing instead of
        // returning null lets callers use the view directly and fail with the fragment's name.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return f.getView();
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static void tab(MainActivity main, int index) {
        // The tab layout's first child is the strip of tab views, so the index picks a tab by
        // position; the same index reaches different pages when the tab count differs, as in the
        // non-school test where index 1 is Me.
        click(((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(index));
    }

    private static List<String> tabs(MainActivity main) {
        ViewGroup row = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0);
        List<String> out = new ArrayList<>();
        // Reads each tab's second child as its title, which assumes that child is a TextView; a
        // different tab layout would throw a ClassCastException here.
        for (int i = 0; i < row.getChildCount(); i++) out.add(((TextView) ((ViewGroup) row.getChildAt(i)).getChildAt(1)).getText().toString());
        return out;
    }

    private static String text(View root, int id) {
        // Throws a NullPointerException when the id is missing under root and a ClassCastException
        // when it is not a TextView, so a wrong id fails loudly.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void layout(View v) {
        // Measures 1080 px wide exactly and at most 5000 px tall, then lays out at the measured
        // height; a RecyclerView only creates child views for rows that fit, so rows below 5000 px
        // are not seen.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** The texts of one view in each row of a list, laid out like a screen does. */
    private static List<String> rows(RecyclerView rv, int id) {
        // Without a layout pass a RecyclerView has no children, so getChildCount would be zero
        // even after its adapter holds data.
        layout(rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View v = rv.getChildAt(i).findViewById(id);
            // Rows lacking the id, such as an empty view or a header, are skipped rather than
            // failing the lookup.
            if (v != null) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    private static View tile(RecyclerView rv, String name) {
        layout(rv);
        // Matches tv_name exactly and returns the whole row, so callers can click the tile or read
        // its badge.
        for (int i = 0; i < rv.getChildCount(); i++) if (text(rv.getChildAt(i), R.id.tv_name).equals(name)) return rv.getChildAt(i);
        throw new AssertionError("no tile " + name);
    }

    private static String started(Intent intent) {
        // getComponent is null for implicit intents such as ACTION_VIEW or ACTION_DIAL, so tests
        // check those by action and data instead of through this helper.
        return intent.getComponent().getClassName();
    }

    private static void nothingStarted() {
        // Robolectric's getNextStartedActivity removes the intent it returns, so this both asserts
        // the queue is empty and leaves it unchanged.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static String toast() {
        // Returns null when no toast has been shown since Robolectric last reset toasts, which is
        // what the class picker test relies on.
        return ShadowToast.getTextOfLatestToast();
    }

    private static ConfirmDialog confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Requires the latest dialog to be a ConfirmDialog and still showing; an older, already
        // dismissed dialog fails the check.
        assertTrue(d instanceof ConfirmDialog && d.isShowing());
        return (ConfirmDialog) d;
    }

    private static String content(ConfirmDialog d) {
        return ((TextView) d.findViewById(R.id.tv_dialog_content)).getText().toString();
    }

    /** Taps an item of the latest popup (UIUtils.showChoices, the class drop-down) by its text. */
    private static void pickInPopup(String item) {
        // The application shadow records the latest popup window shown, which is how a drop-down
        // or choice list is reached without a handle from the screen.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View found = find(popup.getContentView(), item);
        assertNotNull("no popup item " + item, found);
        click(found);
    }

    private static View find(View v, String item) {
        // Lays a RecyclerView out on the way down, because a popup's list has no child rows until
        // measured.
        if (v instanceof RecyclerView) layout(v);
        // Depth-first search for an exact text match; the first match in child order wins, so
        // duplicate labels resolve to the earliest one.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(item)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), item);
                if (f != null) return f;
            }
        return null;
    }

    private static void enter(EditText view) {
        // Sends a full key press, down then up, as a keyboard does, so an editor action listener
        // sees the Enter key whichever event it reacts to.
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Idling the main looper runs any work the key handler posted before the test looks at the
        // list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Gives a request that should not have been sent the time to come back. */
    private static void waitQuietly() {
        // Computes a deadline 500 ms of wall-clock time ahead; await polls until it passes, giving
        // a request that should not have been sent time to come back and change the screen.
        long end = System.currentTimeMillis() + 500;
        await(() -> System.currentTimeMillis() > end);
    }

    private JSONObject user(int id) {
        // Linear scan of the user table returning the live row object, so reads see the server's
        // later edits; returns null when no row has that id.
        for (JSONObject u : server.table("user")) if (u.getIntValue("id") == id) return u;
        return null;
    }

    // ---- J11 home

    @Test
    public void homeShowsServerHeaderGridAndBadgesForASchoolTeacher() {
        // Login stores the account data first; the nickname is then changed only on the server, so
        // the header later showing the new name proves it was loaded from the server and not from
        // the login.
        logIn("13800000001");
        user(1).put("nickName", "王老师改"); // the header reloads from the server
        MainActivity main = home();
        View home = fragment(main, HomeFragment.class);
        // await is needed because the header is filled in after the server answers; reading it
        // right after setup would still show the stored name.
        await(() -> text(home, R.id.tv_teacher_name).equals("王老师改"));
        assertEquals("实验小学", text(home, R.id.tv_school_name));
        // The message badge shows the unread count from the server and is visible only once the
        // count has arrived.
        await(() -> text(home, R.id.tv_msg_count).equals("9"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_msg_count).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.cardView).getVisibility());
        // A school account gets three tabs, the middle one being the circle page that a non-school
        // account lacks.
        assertEquals(Arrays.asList("首页", "朋友圈", "我的"), tabs(main));

        RecyclerView grid = home.findViewById(R.id.lv_home);
        // The private-message tile carries its own badge, read from the tile found by its name.
        await(() -> text(tile(grid, "家长私信"), R.id.tv_msg_count).equals("2"));
        assertEquals(View.VISIBLE, tile(grid, "家长私信").findViewById(R.id.tv_msg_count).getVisibility());
        // The full grid of twelve tiles in display order; rows lays out the grid so every tile
        // exists as a child.
        assertEquals(Arrays.asList("布置作业", "批改作业", "错题收藏", "学生评价", "教学工具", "发布通知", "打卡任务", "发起投票",
                "家长私信", "课程表", "班级管理", "体温统计"), rows(grid, R.id.tv_name));

        // The first tile opens GradeActivity with type BZZY, the same type HomeworkTest passes
        // when picking classes for homework.
        click(tile(grid, "布置作业"));
        Intent grade = nextStarted();
        assertEquals(GradeActivity.class.getName(), started(grade));
        assertEquals("BZZY", grade.getStringExtra("type"));
        // Tapping the teacher's name in the header and the message icon each start one screen,
        // taken from the queue in turn.
        click(home.findViewById(R.id.tv_teacher_name));
        assertEquals(TeacherActivity.class.getName(), started(nextStarted()));
        click(home.findViewById(R.id.iv_message));
        assertEquals(MsgActivity.class.getName(), started(nextStarted()));
    }

    @Test
    public void nonSchoolTeacherHasNoCircleTabAndFewerTiles() {
        // Emptying the banner table before login means the home screen gets no banners, so the
        // banner card is expected to hide.
        server.table("banner").clear();
        MainActivity main = main("13800000007");
        View home = fragment(main, HomeFragment.class);
        assertEquals(Arrays.asList("首页", "我的"), tabs(main));
        List<String> tiles = rows(home.findViewById(R.id.lv_home), R.id.tv_name);
        // Ten tiles against the school account's twelve: the two checked on the next line are the
        // ones missing.
        assertEquals(10, tiles.size());
        assertFalse(tiles.contains("课程表") || tiles.contains("体温统计"));
        // Both hidings depend on server answers, so they are awaited rather than asserted at once.
        await(() -> home.findViewById(R.id.cardView).getVisibility() == View.GONE);
        await(() -> home.findViewById(R.id.tv_msg_count).getVisibility() == View.GONE);

        tab(main, 1); // the second tab is the Me page for an account without a school
        View me = fragment(main, MeFragment.class);
        // isShown checks the whole parent chain, so the home fragment reporting false confirms the
        // tab switch hid it.
        assertTrue(me.isShown());
        assertFalse(home.isShown());
        // The Me page list for a non-school account, read from its tv_name views in order.
        assertEquals(Arrays.asList("我的VIP学生", "邀请好友", "客服中心", "其他设置"), rows(me.findViewById(R.id.lv_me), R.id.tv_name));
    }

    // ---- J12 banner article

    @Test
    public void bannerOpensItsArticleAndOneWithoutNewsIsIgnored() {
        MainActivity main = main("13800000001");
        View home = fragment(main, HomeFragment.class);
        // The banner view's first child is the page container whose children are the banner pages.
        ViewGroup pager = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        // Lays out inside every poll, because banner pages appear only after the server's banner
        // list arrives and a layout pass creates them; two banners are expected.
        await(() -> {
            layout(pager);
            return pager.getChildCount() == 2;
        });
        click(pager.getChildAt(1)); // newsId 0
        // The banner without an article starts nothing, so the click is ignored rather than
        // opening an empty article.
        nothingStarted();
        click(pager.getChildAt(0));
        Intent know = nextStarted();
        assertEquals(KnowActivity.class.getName(), started(know));
        // The article screen receives the banner's news id as the int extra "id", here 1.
        assertEquals(1, know.getIntExtra("id", 0));

        // Built from the received intent so KnowActivity loads article 1 as it would after the
        // tap.
        KnowActivity page = Robolectric.buildActivity(KnowActivity.class, know).setup().get();
        View root = page.findViewById(R.id.content_layout);
        await(() -> text(root, R.id.tv_title).equals("新学期教师培训通知"));
        assertEquals("发布者：实验小学教务处", text(root, R.id.tv_create_user));
        // The WebView shadow records the last loadDataWithBaseURL call, so the article body is
        // checked as the HTML data handed to the view.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("教师培训"));
    }

    // ---- J13 update

    private void newVersion(int status) {
        // Adds one newer version row; only the status varies between tests, 0 for the dialog that
        // can be put off and 1 for the forced one without a put-off button.
        server.table("version").add(JSONObject.parseObject("{\"id\":6001,\"osType\":0,\"type\":2,\"code\":5,\"name\":\"1.2.0\",\"status\":"
                + status + ",\"content\":\"新版本说明\",\"url\":\"{{base}}apk/teacher-1.2.0.apk\"}"));
    }

    @Test
    public void optionalUpdateCanBePutOffOrDownloaded() {
        newVersion(0);
        main("13800000001");
        // The update check runs when the home screen starts, so the dialog is awaited right after
        // login.
        await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ConfirmDialog dialog = confirm();
        assertEquals("新版本说明", content(dialog));
        click(dialog.findViewById(R.id.tv_dialog_left)); // 暂不
        assertFalse(dialog.isShowing());
        // After putting the update off, waiting and then finding nothing started shows that no
        // download or install was begun in the background.
        waitQuietly();
        nothingStarted();

        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        click(about.findViewById(R.id.tv_version));
        // getLatestDialog still returns the dismissed dialog until another is shown, so the wait
        // requires a different instance.
        await(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        click(confirm().findViewById(R.id.tv_dialog_right)); // 立即更新
        Intent install = nextStarted();
        // The install intent is an implicit ACTION_VIEW with the APK MIME type, which is why
        // action and type are checked instead of a component.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void forcedUpdateOffersOnlyUpdateAndUpToDateSaysSo() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The About screen shows the installed version in the item's message part.
        assertEquals("V1.1.0", ((MyItemTextView) about.findViewById(R.id.tv_version)).getMsg());
        click(about.findViewById(R.id.tv_version));
        // Without a newer version row the check reports up to date through a toast and shows no
        // dialog.
        await(() -> "已是最新版本".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);

        // The row is added to the running server, so the second tap on the same screen sees a
        // forced update without restarting anything.
        newVersion(1);
        click(about.findViewById(R.id.tv_version));
        await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ConfirmDialog dialog = confirm();
        // A forced update hides the left put-off button, leaving only the update action.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_dialog_left).getVisibility());
        // Pressing back keeps the dialog showing, so a forced update cannot be dismissed.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }

    // ---- J14 profile

    @Test
    public void profileFromTheMeCardSavesToTheServer() throws Exception {
        MainActivity main = main("13800000001");
        // Index 2 is the Me tab for a school account, which has three tabs.
        tab(main, 2);
        View me = fragment(main, MeFragment.class);
        // The signature line is filled from the server, so it is awaited.
        await(() -> text(me, R.id.tv_signin).equals("用心教好每一个孩子"));
        click(me.findViewById(R.id.card_me));
        Intent intent = nextStarted();
        assertEquals(TeacherActivity.class.getName(), started(intent));

        TeacherActivity page = Robolectric.buildActivity(TeacherActivity.class, intent).setup().get();
        View root = page.findViewById(R.id.content_layout);
        assertEquals("王老师", text(root, R.id.et_nick_name));
        assertEquals("13800000001", text(root, R.id.tv_phone));
        // The class list arrives in a separate request after the name and phone, which are shown
        // at once.
        await(() -> text(root, R.id.tv_classes).contains("一年级一班"));

        // a new head picture: picked, uploaded, then saved with the profile
        click(root.findViewById(R.id.iv_head));
        // The tap starts a picker for a result; its request intent is needed so receiveResult can
        // answer that exact request.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        File img = File.createTempFile("head", ".jpg");
        // The three bytes only give the upload a non-empty file; their content does not matter.
        Files.write(img.toPath(), new byte[]{1, 2, 3});
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(img)));
        await(() -> !server.table("file").isEmpty() && !ShadowDialog.getLatestDialog().isShowing()); // uploaded, loading closed
        // The first file row is the uploaded head picture, whose key must later be saved as
        // headImg.
        String key = server.table("file").get(0).getString("key");

        ((EditText) root.findViewById(R.id.et_nick_name)).setText("王芳");
        ((EditText) root.findViewById(R.id.et_personality)).setText("教书育人");
        // tv_right is the title bar's save action; the screen finishes only after the server
        // accepts the profile.
        click(page.findViewById(R.id.tv_right));
        await(page::isFinishing);
        assertEquals("保存成功！", toast());
        assertEquals("王芳", user(1).getString("nickName"));
        assertEquals("教书育人", user(1).getString("personality"));
        assertEquals(key, user(1).getString("headImg"));
        // The local auth copy is updated too, so other screens show the new nickname without a
        // reload.
        assertEquals("王芳", AuthManager.getAuth().getNickName());
    }

    @Test
    public void profileWithoutNicknameIsNotSaved() {
        // This account has no school, so its school name field is expected to be editable.
        logIn("13800000007");
        TeacherActivity page = Robolectric.buildActivity(TeacherActivity.class).setup().get();
        View root = page.findViewById(R.id.content_layout);
        await(() -> text(root, R.id.tv_classes).equals("周末书法班"));
        assertTrue(root.findViewById(R.id.et_school_name).isEnabled());
        ((EditText) root.findViewById(R.id.et_nick_name)).setText("  ");
        click(page.findViewById(R.id.tv_right));
        assertEquals("昵称不能为空！", toast());
        assertFalse(page.isFinishing());
        // The server row keeps the old nickname, showing no request was sent.
        assertEquals("周老师", user(7).getString("nickName"));
    }

    // ---- J54 VIP students

    @Test
    public void vipStudentsOfTheOneClassPickedWithSearchAndClassSwitch() {
        logIn("13800000001");
        // Type VIPXS makes GradeActivity pick classes for the VIP student list instead of
        // homework.
        Intent toGrade = new Intent(RuntimeEnvironment.getApplication(), GradeActivity.class).putExtra("type", "VIPXS");
        GradeActivity grades = Robolectric.buildActivity(GradeActivity.class, toGrade).setup().get();
        RecyclerView lv = grades.findViewById(R.id.lv_grade);
        await(() -> lv.getAdapter().getItemCount() == 2);
        // Going on before picking any class gives a toast and starts nothing.
        click(grades.findViewById(R.id.tv_next));
        assertEquals("请至少选择一个班级", toast());
        // The list must be laid out before getChildAt can return the rows to click.
        layout(lv);
        click(lv.getChildAt(0));
        click(lv.getChildAt(1)); // single choice: the second replaces the first
        click(grades.findViewById(R.id.tv_next));
        Intent intent = nextStarted();
        assertEquals(VIPActivity.class.getName(), started(intent));

        VIPActivity vip = Robolectric.buildActivity(VIPActivity.class, intent).setup().get();
        RecyclerView list = vip.findViewById(R.id.lv_vip);
        TextView grade = vip.findViewById(R.id.tv_select_grade);
        // The VIP screen's class label shows the class picked last.
        assertEquals("一年级二班", grade.getText().toString());
        await(() -> rows(list, R.id.tv_student_name).equals(Collections.singletonList("王小丽")));

        EditText search = vip.findViewById(R.id.tv_search);
        search.setText("张");
        // The search runs when Enter is pressed, not on each typed character.
        enter(search);
        await(() -> rows(list, R.id.tv_student_name).isEmpty());
        search.setText("");
        enter(search); // empty: no request, the list stays as it was
        // Waiting lets any request an empty search might have sent come back before the list is
        // checked.
        waitQuietly();
        assertTrue(rows(list, R.id.tv_student_name).isEmpty());

        // Tapping the class label opens a drop-down popup of classes; picking one reloads the
        // list.
        click(grade);
        pickInPopup("一年级一班"); // only the member whose VIP has not run out
        await(() -> rows(list, R.id.tv_student_name).equals(Collections.singletonList("张小明")));
        assertEquals("一年级一班", grade.getText().toString());
    }

    @Test
    public void classPickerWithoutClassesDoesNothing() {
        logIn("13800000005");
        // This intent has no component, but buildActivity creates the named activity regardless.
        GradeActivity grades = Robolectric.buildActivity(GradeActivity.class, new Intent().putExtra("type", "VIPXS")).setup().get();
        waitQuietly();
        click(grades.findViewById(R.id.tv_next));
        // A null toast and an empty queue together show the Next button did nothing for an account
        // without classes.
        assertNull(toast());
        nothingStarted();
    }

    // ---- J55 invite friends

    @Test
    public void inviteShowsCodeAndCountCopiesAndSharesTheDownloadLink() {
        logIn("13800000001");
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        View root = invite.findViewById(R.id.content_layout);
        // The invite code is shown at once, while the invite count comes from the server and is
        // awaited.
        assertEquals("1", text(root, R.id.tv_invite_code));
        await(() -> text(root, R.id.tv_invite_num).equals("1"));
        // Reads the private shareUrl field by reflection to know when the download link request
        // has returned.
        await(() -> ReflectionHelpers.getField(invite, "shareUrl") != null); // the download link has come

        click(root.findViewById(R.id.tv_copy));
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy action puts the invite code on the system clipboard as the first item of the
        // primary clip.
        assertEquals("1", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Sharing opens a popup of targets; picking one starts a chooser whose wrapped send intent
        // sits under EXTRA_INTENT.
        click(root.findViewById(R.id.tv_invite_friend));
        pickInPopup("微信好友");
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with the download link built from the server's base URL, so the
        // link came from the server's answer.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.baseUrl() + "apk/teacher-1.1.0.apk"));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("邀请好友得积分"));
    }

    @Test
    public void shareWithoutALoadedLinkUsesTheBuiltInOne() {
        // Removing the dictionary entry that holds the teacher download link makes the link
        // request come back without it.
        server.table("dictionary").removeIf(d -> "teacher_down_url".equals(d.getString("code")));
        logIn("13800000001");
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        waitQuietly();
        click(invite.findViewById(R.id.tv_invite_friend));
        pickInPopup("QQ好友");
        Intent send = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        // With no loaded link, the shared text ends with the link built into the app instead of
        // the server's.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://www.pgyer.com/edutoteacherapp-android"));
    }

    // ---- J56 customer service, J57 school site

    @Test
    public void customerServiceDialsTheSavedNumberAndSchoolSiteOpens() {
        MainActivity main = main("13800000001");
        // The customer service number is saved in AuthManager after the home screen loads, so it
        // is awaited before the dialog is opened.
        await(() -> "400-800-1234".equals(AuthManager.getPhone()));
        tab(main, 2);
        RecyclerView grid = fragment(main, MeFragment.class).findViewById(R.id.lv_me);

        click(tile(grid, "客服中心"));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("客服电话：400-800-1234", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button dismisses the dialog and starts nothing.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        nothingStarted();

        click(tile(grid, "客服中心"));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = nextStarted();
        // The positive button starts an implicit ACTION_DIAL intent with a tel: URI, which only
        // opens the dialer.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        // The school site address arrives with the school data; tapping the tile before it loads
        // would have no URL to pass.
        await(() -> AuthManager.getSchool().getSchoolUrl() != null);
        click(tile(grid, "学校官网"));
        Intent site = nextStarted();
        assertEquals(H5Activity.class.getName(), started(site));
        // H5Activity receives the page title as "extra" and the page URL as "contact".
        assertEquals("学校官网", site.getStringExtra("extra"));
        assertEquals(server.baseUrl() + "page/school_site", site.getStringExtra("contact"));
    }

    // ---- J58 settings, J59 log out

    @Test
    public void clearingTheCacheAsksFirst() throws Exception {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        // Writes 3 MiB into the cache directory so the size label reads 3 point something
        // megabytes, as the regex checks.
        Files.write(junk.toPath(), new byte[3 * 1024 * 1024]);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView cache = setting.findViewById(R.id.tv_cache);
        String size = cache.getText().toString();
        assertTrue(size, size.matches("3\\.\\d\\dM"));

        click(setting.findViewById(R.id.rl_cache));
        assertEquals("是否清空缓存?", content(confirm()));
        click(confirm().findViewById(R.id.tv_dialog_left));
        // Cancelling leaves both the label and the file untouched.
        assertEquals(size, cache.getText().toString());
        assertTrue(junk.exists());

        click(setting.findViewById(R.id.rl_cache));
        click(confirm().findViewById(R.id.tv_dialog_right));
        // Confirming resets the label at once while the file is deleted afterwards, which is why
        // only the deletion is awaited.
        assertEquals("0.00M", cache.getText().toString());
        await(() -> !junk.exists());
    }

    @Test
    public void logOutAsksFirstThenReturnsToLogin() {
        logIn("13800000001");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.tv_login_out));
        assertEquals("您确认退出登录吗?", content(confirm()));
        click(confirm().findViewById(R.id.tv_dialog_left));
        // Cancelling the dialog leaves the user logged in and the settings screen open.
        assertTrue(AuthManager.isLogin());
        assertFalse(setting.isFinishing());

        click(setting.findViewById(R.id.tv_login_out));
        click(confirm().findViewById(R.id.tv_dialog_right));
        assertFalse(AuthManager.isLogin());
        Intent login = nextStarted();
        assertEquals(LoginActivity.class.getName(), started(login));
        // The login screen is started with FLAG_ACTIVITY_NEW_TASK, and settings finishes.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(setting.isFinishing());
    }

    @Test
    public void unknownTokenForcesALogoutFromTheHomeScreen() {
        logIn("13800000001");
        // Replaces the stored token with one the server never issued, so the home screen's first
        // authenticated request is refused.
        SPUtils.getInstance().put(AppConstants.TOKEN, "a token the server never issued");
        // The witness is registered before MainActivity is built so it hears the logout event the
        // refusal leads to.
        LogoutWitness witness = new LogoutWitness();
        EventBus.getDefault().register(witness);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Takes started intents off the queue until the login screen appears, skipping the
        // permission request and any intent without a component.
        await(() -> { // past the permission request
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next != null && next.getComponent() != null && started(next).equals(LoginActivity.class.getName());
        });
        // A late answer of the home page may save the user again; the logout itself cleared it.
        assertTrue(witness.clearedAtLogout);
        assertTrue(main.isFinishing());
    }

    /** Looks at the login right after the home screen has handled a forced logout (lower priority). */
    public static class LogoutWitness {
        /**
         * False until the logout event arrives; true means no login was stored when this
         * subscriber ran.
         */
        boolean clearedAtLogout;

        @Subscribe(priority = -1)
        public void onEvent(LoginOutEvent event) {
            clearedAtLogout = !AuthManager.isLogin();
        }
    }

    // ---- J60 about, J61 cancel the account

    @Test
    public void aboutOpensBothAgreements() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        click(about.findViewById(R.id.tv_evalute)); // 去评价 does nothing
        nothingStarted();
        // tv_teamwork opens the privacy agreement, whose URL is a no-JWT dictionary path on the
        // server.
        click(about.findViewById(R.id.tv_teamwork));
        Intent privacy = nextStarted();
        assertEquals("隐私协议", privacy.getStringExtra("extra"));
        assertEquals(server.baseUrl() + "dictionary/noJwt/agreement", privacy.getStringExtra("contact"));
        click(about.findViewById(R.id.tv_agreement));
        Intent agreement = nextStarted();
        assertEquals(H5Activity.class.getName(), started(agreement));
        assertEquals("用户协议", agreement.getStringExtra("extra"));
    }

    @Test
    public void cancellingTheAccountNeedsTheAgreementAndACode() {
        logIn("13800000001");
        // Stores saved login credentials so the end of the test can check that cancelling the
        // account clears them to an empty string.
        AuthManager.setLogin(new LoginBean("13800000001", "123456"));
        LogOutActivity logout = Robolectric.buildActivity(LogOutActivity.class).setup().get();
        // Without the agreement checkbox ticked, Next shows a toast and starts nothing.
        click(logout.findViewById(R.id.btn_next));
        assertEquals("请先同意《注销协议》", toast());
        nothingStarted();
        // The agreement link opens its page with the title "注销协议" as the "extra" value.
        click(logout.findViewById(R.id.tv_logout));
        assertEquals("注销协议", nextStarted().getStringExtra("extra"));
        ((CheckBox) logout.findViewById(R.id.cb_check)).setChecked(true);
        click(logout.findViewById(R.id.btn_next));
        Intent intent = nextStarted();
        assertEquals(VerifyActivity.class.getName(), started(intent));

        VerifyActivity verify = Robolectric.buildActivity(VerifyActivity.class, intent).setup().get();
        TextView code = verify.findViewById(R.id.tv_code);
        // The code button shows a countdown once the code has been requested, and stays disabled
        // while counting.
        await(() -> code.getText().toString().startsWith("验证("));
        assertFalse(code.isEnabled());
        // The server recorded an SMS code for this phone, which the test later types in.
        assertNotNull(server.smsCode("13800000001"));
        click(verify.findViewById(R.id.btn_logout));
        // An empty code gives a toast before any confirm dialog appears.
        assertEquals("请输入验证码", toast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);

        ((EditText) verify.findViewById(R.id.et_code)).setText(server.smsCode("13800000001"));
        click(verify.findViewById(R.id.btn_logout));
        assertEquals("您确认注销账号吗?", content(confirm()));
        // Confirming logs out, empties the saved login and returns to the login screen.
        click(confirm().findViewById(R.id.tv_dialog_right));
        assertFalse(AuthManager.isLogin());
        assertEquals("", SPUtils.getInstance().getString(AppConstants.LOGIN));
        assertEquals(LoginActivity.class.getName(), started(nextStarted()));
    }
}
