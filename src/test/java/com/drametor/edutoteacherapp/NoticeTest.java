/*
 * Robolectric tests that drive the teacher app's notice, vote and clock-in task screens against a
 * stub server held in the `server` field. Tests seed or read that server's tables directly. Almost
 * every test starts at the class picker through `pickClasses`, which returns the intent the picker
 * launches. `open` checks that intent's target and builds the screen from it. The test then fills
 * fields, clicks, and asserts both the toast shown and the rows written to the server tables. The
 * static helpers share the main looper, the latest dialog, popup and toast shadows, so a picker or
 * dialog helper works only right after the click that shows its dialog.
 */
package com.drametor.edutoteacherapp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametor.edutoteacherapp.bean.Grade;
import com.drametor.edutoteacherapp.ui.activity.MessageActivity;
import com.drametor.edutoteacherapp.ui.activity.MessageInfoActivity;
import com.drametor.edutoteacherapp.ui.activity.card.CardActivity;
import com.drametor.edutoteacherapp.ui.activity.card.CardInfoActivity;
import com.drametor.edutoteacherapp.ui.activity.card.CardTotalActivity;
import com.drametor.edutoteacherapp.ui.activity.card.PublishTaskActivity;
import com.drametor.edutoteacherapp.ui.activity.homework.GradeActivity;
import com.drametor.edutoteacherapp.ui.activity.note.PublishVoteActivity;
import com.drametor.edutoteacherapp.ui.activity.note.VoteHisActivity;
import com.drametor.edutoteacherapp.ui.activity.note.VoteInfoActivity;
import com.drametor.edutoteacherapp.ui.activity.notity.EditActivity;
import com.drametor.edutoteacherapp.ui.activity.notity.PublishNotifyActivity;
import com.drametor.edutoteacherapp.widget.MyItemTextView;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

import static com.drametor.edutoteacherapp.TestSupport.await;
import static com.drametor.edutoteacherapp.TestSupport.click;
import static com.drametor.edutoteacherapp.TestSupport.logIn;
import static com.drametor.edutoteacherapp.TestSupport.nextStarted;
import static com.drametor.edutoteacherapp.TestSupport.offline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J31-J37: class notices and their read receipts, votes, clock-in tasks and their statistics. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    /**
     * Stub server whose named tables are lists of JSON rows; tests add rows to them before a
     * screen loads and inspect them after a publish or delete.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Fetched before logging in, so every test has the table handle even when it logs in again
        // with another account.
        server = TestSupport.server();
        // Default teacher account for every test; one test logs in a second time to act as a
        // teacher whose notices carry an empty `teacherType`.
        logIn("13800000001");
    }

    @After
    public void tearDown() {
        // Because this is `@After`, it runs after every test, passed or failed.
        TestSupport.settle();
    }

    // ---- helpers

    /** Home's class picker for a job type: ticks the rows at the given positions, then 下一步. */
    private static Intent pickClasses(String type, int... rows) {
        // The `type` extra picks the job the picker serves; these tests pass FBTZ for notices,
        // FQTP for votes and DKRW for clock-in tasks.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), GradeActivity.class).putExtra("type", type);
        GradeActivity grade = Robolectric.buildActivity(GradeActivity.class, in).setup().get();
        RecyclerView lv = grade.findViewById(R.id.lv_grade);
        // Rows must be laid out before they can be clicked; clicking earlier would find no child
        // at the requested position.
        await(() -> lv.getChildCount() > 0);
        // Positions are indexes of laid-out child views and are clicked in the order given; for
        // votes the later tick wins, so `(0, 1)` hands on the second row's class.
        for (int row : rows) click(lv.getChildAt(row));
        click(grade.findViewById(R.id.tv_next));
        // Returns the started intent without launching it; the caller opens it, which lets a test
        // check its extras first.
        return nextStarted();
    }

    private static <T extends Activity> T open(Class<T> cls, Intent in) {
        // Fails fast if the picker or list sent the user somewhere other than the expected screen;
        // the intent must carry an explicit component or this throws.
        assertEquals(cls.getName(), in.getComponent().getClassName());
        // `setup()` drives the activity through create, start, resume and visible in one call.
        return Robolectric.buildActivity(cls, in).setup().get();
    }

    private static String text(View v) {
        // `MyItemTextView` keeps its value in `getMsg()`; any other view is cast to `TextView`, so
        // passing some other kind of view throws `ClassCastException`.
        return v instanceof MyItemTextView ? ((MyItemTextView) v).getMsg() : ((TextView) v).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.findViewById(id));
    }

    private static String text(View row, int id) {
        return text(row.findViewById(id));
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** A list once it holds n rows (and shows the first). */
    private static RecyclerView rows(Activity a, int id, int n) {
        RecyclerView lv = a.findViewById(id);
        // Needs the adapter set, its data size exactly n, and at least one child laid out when n
        // is positive; for n = 2 that means two data rows and at least one visible row, while n =
        // 0 only needs empty data because `Math.min(0, 1)` is 0.
        await(() -> lv.getAdapter() != null && ((BaseQuickAdapter<?, ?>) lv.getAdapter()).getData().size() == n
                && lv.getChildCount() >= Math.min(n, 1));
        return lv;
    }

    private static void awaitToast(String text) {
        // Only the latest toast counts, so an earlier matching toast that a newer one replaced
        // does not satisfy the wait; a null latest toast simply compares false.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lets the refresh layout's animations and the request they start run to their end. */
    private static void settle(MySmartRefreshLayout swipe) {
        await(() -> {
            // Each poll moves the main looper clock on 300 ms, so the refresh or load-more
            // animation finishes and the layout can return to `RefreshState.None`.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return swipe.getState() == RefreshState.None;
        });
    }

    /** Loads the next page once with the server out of reach, then again with it back. */
    private static void loadMoreAfterAFailure(MySmartRefreshLayout swipe) {
        // Inside `offline`, `autoLoadMore` must still report that it started; the request then
        // fails and the layout settles back to idle.
        offline(() -> {
            assertTrue(swipe.autoLoadMore());
            settle(swipe);
        });
        // Second attempt with the server back; callers then check that the row count grew by
        // exactly the page that failed, proving that page was not skipped.
        assertTrue(swipe.autoLoadMore());
        settle(swipe);
    }

    /** Picks one choice of the latest bottom sheet (UIUtils.showChoices). */
    private static void choose(String item) {
        // Assumes a popup was shown by the preceding click; the latest popup window is read from
        // the application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup box = popup.getContentView().findViewById(R.id.ll_popup_items);
        // Clicks every child whose text matches, and does nothing if none does; tests assert the
        // chosen value afterwards to catch a miss.
        for (int i = 0; i < box.getChildCount(); i++)
            if (text(box.getChildAt(i)).equals(item)) click(box.getChildAt(i));
    }

    /** Picks an item of the latest list dialog (UIUtils.chooseDialog). */
    private static void chooseItem(int index) {
        // Casts to the support-library `AlertDialog` that the list dialogs use, and builds a fresh
        // row view for the click.
        ListView lv = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        lv.performItemClick(lv.getAdapter().getView(index, null, lv), index, index);
        // Idles so the click listener's effects, such as the new label, are in place before the
        // test reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void positive(Dialog d) {
        ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Relative to the current clock, so date assertions hold whatever day the tests run;
     * `Calendar.add` rolls over months, so `day(-7)` on the 3rd lands in the previous month.
     */
    private static Calendar day(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        return c;
    }

    private static String ymd(Calendar c) {
        // A fixed `Locale.CHINA` keeps the `yyyy-MM-dd` output independent of the device locale;
        // this is the form the screens and the server rows use.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /** Sets the latest date picker to today + plusDays and confirms it. */
    private static void pickDate(int plusDays) {
        Calendar c = day(plusDays);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // `Calendar.MONTH` is zero-based just like the picker's month argument, so the values pass
        // straight through.
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        positive(d);
    }

    private static void pickTime(int hour, int minute) {
        TimePickerDialog d = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hours are 0 to 23; for example `pickTime(18, 30)` is expected to show as `18:30`.
        d.updateTime(hour, minute);
        positive(d);
    }

    /** Returns a picked picture to a screen that asked the picker with startActivityForResult. */
    private static void pickPhoto(Activity a) throws IOException {
        GridView gv = a.findViewById(R.id.gv_image);
        // Builds the first grid cell with a null convert view and clicks its photo view; the click
        // still reaches the screen through the listener set in `getView`.
        click(gv.getAdapter().getView(0, null, gv).findViewById(R.id.img_photo));
        // A temporary file with a `.jpg` name, so the uploaded image name the server stores ends
        // in `.jpg`.
        File f = File.createTempFile("photo", ".jpg");
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // The picture picker was started for a result, so the test answers that same request with
        // the file's URI as data.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        // Waits for the grid to grow to two cells once the picked picture is added.
        await(() -> gv.getAdapter().getCount() == 2);
    }

    private static void animate() {
        // One second of looper time is enough for the swipe menu's open and close animations in
        // these tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** A row's swipe menu, opened as a left swipe leaves it. */
    private static SwipeMenuLayout swipeOpen(View row) {
        SwipeMenuLayout menu = row.findViewById(R.id.swipe);
        // Expands the menu in code instead of simulating a touch swipe; a positive scroll offset
        // confirms the menu is open.
        menu.smoothExpand();
        animate();
        assertTrue(menu.getScrollX() > 0);
        return menu;
    }

    private static JSONObject last(List<JSONObject> rows) {
        // The newest appended row; an empty table throws `IndexOutOfBoundsException`.
        return rows.get(rows.size() - 1);
    }

    // ---- J31 publish a class notice

    @Test
    public void publishNoticeToAClass() throws IOException {
        // Notice screen for the first class row; the checks below expect that class id to be 1.
        PublishNotifyActivity a = open(PublishNotifyActivity.class, pickClasses("FBTZ", 0));
        click(a.findViewById(R.id.tv_notify_type));
        choose("需反馈通知");
        assertEquals("需反馈通知", text(a, R.id.tv_notify_type));
        type(a, R.id.tv_notify_title, "运动会报名");

        click(a.findViewById(R.id.tv_notify));
        // The content editor is started for a result; the test builds it from that intent and
        // later hands its result code and intent back to the publish screen by hand.
        Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
        EditActivity e = open(EditActivity.class, edit);
        assertEquals("通知信息", text(e, R.id.tv_title));
        type(e, R.id.et_content, "下周三举行运动会，请回复是否参加。");
        click(e.findViewById(R.id.tv_right));
        shadowOf(a).receiveResult(edit, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        pickPhoto(a);

        // Counting receipts before the commit measures the growth whatever the seed data holds.
        int before = server.table("noticeUser").size();
        click(a.findViewById(R.id.tv_commit_notify));
        awaitToast("发布成功！");
        assertTrue(a.isFinishing());
        JSONObject n = last(server.table("noticeAdmin"));
        assertEquals("运动会报名", n.getString("title"));
        assertEquals("下周三举行运动会，请回复是否参加。", n.getString("log"));
        // The needs-feedback option chosen above goes out as type 3.
        assertEquals(3, n.getIntValue("type"));
        assertEquals("1", n.getString("classId"));
        assertEquals("班主任", n.getString("teacherType"));
        // The image name comes from the temporary `.jpg` file picked above.
        assertTrue(n.getString("img").endsWith(".jpg"));
        assertEquals(before + 3, server.table("noticeUser").size()); // one per parent of 一年级一班
    }

    @Test
    public void noticeChecksStopThePublish() {
        PublishNotifyActivity a = open(PublishNotifyActivity.class, pickClasses("FBTZ", 0));
        int before = server.table("noticeAdmin").size();
        View commit = a.findViewById(R.id.tv_commit_notify);
        click(commit);
        // Each commit that is missing a field shows one message, in this order: type, title, emoji
        // in the title, then content or picture.
        assertEquals("请选择通知类型", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.tv_notify_type));
        choose("普通通知");
        click(commit);
        assertEquals("通知标题不能为空！", ShadowToast.getTextOfLatestToast());
        // A title holding an emoji character is rejected even though it is not empty.
        type(a, R.id.tv_notify_title, "春游\uD83D\uDE00");
        click(commit);
        assertEquals("通知标题不能包含Emoji", ShadowToast.getTextOfLatestToast());
        type(a, R.id.tv_notify_title, "春游");
        click(commit);
        assertEquals("请输入通知内容或图片", ShadowToast.getTextOfLatestToast());
        // None of the failed commits wrote a notice or closed the screen.
        assertEquals(before, server.table("noticeAdmin").size());
        assertFalse(a.isFinishing());

        // removing the last class chip closes the screen
        RecyclerView chips = rows(a, R.id.lv_grade, 1);
        // The chip list holds one row because only one class was picked.
        click(chips.getChildAt(0).findViewById(R.id.tv_del));
        assertTrue(a.isFinishing());
    }

    @Test
    public void nonSchoolTeacherPublishesWithoutPosition() {
        // Second account; its notice is sent with class id 3 and an empty `teacherType`.
        logIn("13800000007");
        PublishNotifyActivity a = open(PublishNotifyActivity.class, pickClasses("FBTZ", 0));
        click(a.findViewById(R.id.tv_notify_type));
        choose("需完成通知");
        type(a, R.id.tv_notify_title, "书法作业");
        click(a.findViewById(R.id.tv_notify));
        Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
        // Skips the editor and replies with the content under the `extra` key, which is enough for
        // the publish to succeed.
        shadowOf(a).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("extra", "临摹一页楷书"));
        click(a.findViewById(R.id.tv_commit_notify));
        awaitToast("发布成功！");
        JSONObject n = last(server.table("noticeAdmin"));
        assertEquals("3", n.getString("classId"));
        assertEquals("", n.getString("teacherType"));

        // Built without extras; it lists this teacher's notices, here only the one just published.
        MessageActivity list = Robolectric.buildActivity(MessageActivity.class).setup().get();
        click(rows(list, R.id.lv_message, 1).getChildAt(0));
        MessageInfoActivity info = open(MessageInfoActivity.class, nextStarted());
        await(() -> text(info, R.id.tv_msg_title).equals("书法作业"));
        assertEquals("发布者：周老师", text(info, R.id.tv_msg_publish));
        assertEquals("0", text(info, R.id.tv_agree_number)); // nobody has done it yet
        // The total is the one parent linked to class 3.
        assertEquals("1", text(info, R.id.tv_all_number));
    }

    // ---- J32 my published notices and who read or answered them

    @Test
    public void myNoticesAndReadReceipts() {
        PublishNotifyActivity p = open(PublishNotifyActivity.class, pickClasses("FBTZ", 0));
        // The publish screen's right-hand button opens the list of this teacher's notices.
        click(p.findViewById(R.id.tv_right));
        MessageActivity list = open(MessageActivity.class, nextStarted());
        // Two seeded notices, shown in the order asserted below.
        RecyclerView lv = rows(list, R.id.lv_message, 2);
        assertEquals("秋游报名", text(lv.getChildAt(0), R.id.tv_msg_title));
        assertEquals("家长会通知", text(lv.getChildAt(1), R.id.tv_msg_title));

        // an ordinary notice: read / all
        click(lv.getChildAt(1));
        MessageInfoActivity info = open(MessageInfoActivity.class, nextStarted());
        // Waiting for three parent rows also ensures the header counts have loaded.
        RecyclerView parents = rows(info, R.id.lv_patriarch, 3);
        assertEquals("家长会通知", text(info, R.id.tv_msg_title));
        assertEquals("发布者：王老师(班主任)", text(info, R.id.tv_msg_publish));
        assertEquals("本周五下午三点召开家长会。", text(info, R.id.tv_msg_content));
        assertEquals("1", text(info, R.id.tv_agree_number));
        assertEquals("3", text(info, R.id.tv_all_number));
        // An ordinary notice has no refusals, so the refused count is hidden instead of showing
        // zero.
        assertEquals(View.GONE, info.findViewById(R.id.tv_refued_number).getVisibility());
        assertEquals("张妈妈(张小明)", text(parents.getChildAt(0), R.id.tv_prtriarch_name));

        // a notice that needs an answer: agreed / refused / all
        click(lv.getChildAt(0));
        MessageInfoActivity answers = open(MessageInfoActivity.class, nextStarted());
        rows(answers, R.id.lv_patriarch, 3);
        assertEquals("1", text(answers, R.id.tv_agree_number));
        assertEquals("1", text(answers, R.id.tv_refued_number));
        assertEquals("3", text(answers, R.id.tv_all_number));
        // The answered notice also carries one picture.
        rows(answers, R.id.lv_image, 1);
    }

    @Test
    public void loadMorePastTheEndStopsUntilRefresh() {
        MessageActivity list = Robolectric.buildActivity(MessageActivity.class).setup().get();
        rows(list, R.id.lv_message, 2);
        MySmartRefreshLayout swipe = list.findViewById(R.id.swipe_message);
        // `autoLoadMore` returns true when the page-2 request starts; that page comes back empty
        // and turns load-more off.
        assertTrue(swipe.autoLoadMore());
        settle(swipe);
        assertFalse(swipe.autoLoadMore()); // the empty page 2 switched load-more off
        // The two rows from page 1 are kept after the empty page.
        rows(list, R.id.lv_message, 2);

        // A refresh reloads page 1 and turns load-more back on, so the next call starts a request
        // again.
        assertTrue(swipe.autoRefresh());
        settle(swipe);
        assertTrue(swipe.autoLoadMore());
        settle(swipe);
    }

    @Test
    public void aFailedLoadMoreIsAskedForAgain() {
        for (int i = 0; i < 10; i++) {
            // Ten extra notices bring the total to twelve; the first load shows ten, so page 2
            // must hold the other two.
            server.table("noticeAdmin").add(JSONObject.parseObject("{\"id\":" + (9100 + i) + ",\"createUserId\":\"1\",\"classId\":\"1\",\"type\":1,"
                    + "\"teacherType\":\"班主任\",\"title\":\"通知" + i + "\",\"log\":\"\",\"img\":\"\",\"createTime\":\"2024-03-01 08:00:00\"}"));
        }
        MessageActivity list = Robolectric.buildActivity(MessageActivity.class).setup().get();
        rows(list, R.id.lv_message, 10);
        MySmartRefreshLayout swipe = list.findViewById(R.id.swipe_message);
        loadMoreAfterAFailure(swipe);
        rows(list, R.id.lv_message, 12); // page 2 is not skipped
    }

    // ---- J33 launch a vote

    private static View question(Activity a, int i) {
        // Question blocks are the children of `ll_vote`, in the order they were added.
        return ((ViewGroup) a.findViewById(R.id.ll_vote)).getChildAt(i);
    }

    private static void option(View question, int i, String s) {
        ((EditText) ((ViewGroup) question.findViewById(R.id.ll_select)).getChildAt(i).findViewById(R.id.et_content)).setText(s);
    }

    @Test
    public void launchAVote() {
        // one class at a time: ticking another moves the tick, and that class is handed on
        assertEquals(2, ((Grade) pickClasses("FQTP", 0, 1).getParcelableExtra("extra")).getClassId());
        // The reverse order leaves class 1 ticked, which the `voteTotal` row must carry.
        PublishVoteActivity a = open(PublishVoteActivity.class, pickClasses("FQTP", 1, 0));
        type(a, R.id.et_title, "运动会项目");
        type(a, R.id.et_remark, "请为孩子选择项目");
        click(a.findViewById(R.id.tv_vote_time));
        // Confirming the date opens the time picker, so `pickTime` acts on that second dialog.
        pickDate(5);
        pickTime(18, 30);
        assertEquals(ymd(day(5)) + " 18:30", text(a, R.id.tv_vote_time));

        View q1 = question(a, 0);
        ((EditText) q1.findViewById(R.id.et_title)).setText("参加哪个项目？");
        click(q1.findViewById(R.id.tv_vote_type));
        // Index 1 is multi-select and goes out as `selectType` 1; index 0 is single-select and
        // goes out as 0.
        chooseItem(1);
        assertEquals("多选", text(q1, R.id.tv_vote_type));
        // A question starts with two options, so this adds the third.
        click(q1.findViewById(R.id.iv_add));
        option(q1, 0, "跳绳");
        option(q1, 1, "跑步");
        option(q1, 2, "跳远");

        // Adds a second question block after the first.
        click(a.findViewById(R.id.tv_add));
        View q2 = question(a, 1);
        ((EditText) q2.findViewById(R.id.et_title)).setText("需要家长陪同吗？");
        click(q2.findViewById(R.id.tv_vote_type));
        chooseItem(0);
        option(q2, 0, "需要");
        option(q2, 1, "不需要");

        click(a.findViewById(R.id.tv_publish));
        awaitToast("添加成功！");
        assertTrue(a.isFinishing());
        JSONObject vt = last(server.table("voteTotal"));
        assertEquals("运动会项目", vt.getString("title"));
        assertEquals(1, vt.getIntValue("classId")); // the class ticked last
        // The end time is sent with `:00` seconds appended to the minute the picker chose.
        assertEquals(ymd(day(5)) + " 18:30:00", vt.getString("overTime"));
        List<JSONObject> votes = server.table("vote");
        // The two questions are the last two `vote` rows, in the order they appear on screen.
        JSONObject v1 = votes.get(votes.size() - 2), v2 = last(votes);
        assertEquals("参加哪个项目？", v1.getString("content"));
        assertEquals(1, v1.getIntValue("selectType"));
        assertEquals(0, v2.getIntValue("selectType"));
        // Only options linked to the first question's id are counted, so the second question's two
        // options are excluded.
        assertEquals(3, server.table("voteSelect").stream().filter(s -> s.getIntValue("voteId") == v1.getIntValue("id")).count());
    }

    @Test
    public void voteChecksAndQuestionBlocks() {
        PublishVoteActivity a = open(PublishVoteActivity.class, pickClasses("FQTP", 0));
        int before = server.table("voteTotal").size();
        View publish = a.findViewById(R.id.tv_publish);
        click(publish);
        // Each publish with one missing part shows one message: title, description, end time,
        // question title, type, then options.
        assertEquals("请输入投票标题", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_title, "午餐调查");
        click(publish);
        assertEquals("请输入投票描述", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_remark, "选择午餐");
        click(publish);
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.tv_vote_time));
        pickDate(1);
        pickTime(12, 0);
        click(publish);
        assertEquals("请输入投票子标题", ShadowToast.getTextOfLatestToast());
        View q = question(a, 0);
        ((EditText) q.findViewById(R.id.et_title)).setText("主食？");
        click(publish);
        assertEquals("请选择投票类型", ShadowToast.getTextOfLatestToast());
        click(q.findViewById(R.id.tv_vote_type));
        chooseItem(0);
        click(publish);
        assertEquals("请选择投票选项", ShadowToast.getTextOfLatestToast());
        // No vote total was written by any failed publish.
        assertEquals(before, server.table("voteTotal").size());

        // a question keeps two options and the screen keeps one question
        ViewGroup options = q.findViewById(R.id.ll_select);
        // With only two options, a question hides the delete button.
        assertEquals(View.GONE, options.getChildAt(0).findViewById(R.id.iv_del).getVisibility());
        click(q.findViewById(R.id.iv_add));
        // Deletes the third option just added, bringing the question back to the minimum of two.
        click(options.getChildAt(2).findViewById(R.id.iv_del));
        assertEquals(2, options.getChildCount());
        // A lone question cannot be deleted; adding a second one shows its delete button.
        assertEquals(View.GONE, q.findViewById(R.id.tv_del).getVisibility());
        click(a.findViewById(R.id.tv_add));
        assertEquals(View.VISIBLE, q.findViewById(R.id.tv_del).getVisibility());
        // Removing the second question brings the screen back to one question and hides the delete
        // button again.
        click(question(a, 1).findViewById(R.id.tv_del));
        ViewGroup ll = a.findViewById(R.id.ll_vote);
        assertEquals(1, ll.getChildCount());
        assertEquals(View.GONE, q.findViewById(R.id.tv_del).getVisibility());
    }

    // ---- J34 vote records and results

    @Test
    public void voteRecordsAndResults() {
        PublishVoteActivity p = open(PublishVoteActivity.class, pickClasses("FQTP", 0));
        // The vote screen's right-hand button opens the vote history.
        click(p.findViewById(R.id.tv_right));
        VoteHisActivity his = open(VoteHisActivity.class, nextStarted());
        RecyclerView lv = rows(his, R.id.lv_vote, 1);
        assertEquals("春游地点投票", text(lv.getChildAt(0), R.id.tv_title));
        // The seeded vote ends three days from today at 23:59; seconds are dropped in the list.
        assertEquals(ymd(day(3)) + " 23:59", text(lv.getChildAt(0), R.id.tv_time));

        click(lv.getChildAt(0));
        VoteInfoActivity info = open(VoteInfoActivity.class, nextStarted());
        RecyclerView questions = rows(info, R.id.lv_select, 2);
        assertEquals("春游地点投票", text(info, R.id.tv_msg_title));
        assertEquals("请家长选择春游地点", text(info, R.id.tv_msg_content));
        assertEquals("结束时间：" + ymd(day(3)) + " 23:59", text(info, R.id.tv_end_time));
        View q1 = questions.getChildAt(0);
        // The question text is prefixed with its type in brackets.
        assertEquals("(单选)春游去哪里？", text(q1, R.id.tv_select_type));
        RecyclerView choices = q1.findViewById(R.id.lv_choose);
        await(() -> choices.getChildCount() == 2);
        assertEquals("公园", text(choices.getChildAt(0), R.id.cb_vote));
        // Counts of votes per option carry a unit suffix: two for the first option, one for the
        // second.
        assertEquals("2人", text(choices.getChildAt(0), R.id.tv_count));
        assertEquals("1人", text(choices.getChildAt(1), R.id.tv_count));
        assertEquals("(多选)需要准备哪些物品？", text(questions.getChildAt(1), R.id.tv_select_type));

        // pull to refresh reloads page 1
        server.table("voteTotal").add(JSONObject.parseObject("{\"id\":9001,\"teacherId\":\"1\",\"classId\":1,\"title\":\"家长会时间\","
                + "\"content\":\"选择时间\",\"img\":\"\",\"overTime\":\"2099-01-01 00:00:00\"}"));
        MySmartRefreshLayout swipe = his.findViewById(R.id.swipe);
        assertTrue(swipe.autoRefresh());
        settle(swipe);
        rows(his, R.id.lv_vote, 2);
        // The same `RecyclerView` now shows the new vote first.
        assertEquals("家长会时间", text(lv.getChildAt(0), R.id.tv_title));
    }

    @Test
    public void votePagesAskAgainForAFailedPage() {
        // Ten extra votes plus the seeded one make eleven; page 1 shows ten, so page 2 holds one.
        for (int i = 1; i <= 10; i++)
            server.table("voteTotal").add(JSONObject.parseObject("{\"id\":" + (9100 + i) + ",\"teacherId\":\"1\",\"classId\":1,\"title\":\"投票" + i
                    + "\",\"content\":\"选择\",\"img\":\"\",\"overTime\":\"2099-01-01 00:00:00\"}"));
        PublishVoteActivity p = open(PublishVoteActivity.class, pickClasses("FQTP", 0));
        click(p.findViewById(R.id.tv_right));
        VoteHisActivity his = open(VoteHisActivity.class, nextStarted());
        rows(his, R.id.lv_vote, 10);
        MySmartRefreshLayout swipe = his.findViewById(R.id.swipe);
        // Try: page 2 fails on the network; the next load-more asks for it again
        loadMoreAfterAFailure(swipe);
        rows(his, R.id.lv_vote, 11);
    }

    // ---- J35 the clock-in task list, and deleting one by swiping

    @Test
    public void taskPagesAskAgainForAFailedPageAndStartOverOnRefresh() {
        for (int i = 1; i <= 10; i++) {
            // Each copy starts as a clone of the first task row and gets ids 101 to 110, giving
            // eleven tasks in all.
            JSONObject t = (JSONObject) server.table("dayTaskTotal").get(0).clone();
            t.put("id", 100 + i);
            server.table("dayTaskTotal").add(t);
        }
        CardActivity a = open(CardActivity.class, pickClasses("DKRW", 0));
        rows(a, R.id.lv_card, 10);
        MySmartRefreshLayout swipe = a.findViewById(R.id.swipe);
        // Try: page 2 fails on the network; the next load-more asks for it again
        loadMoreAfterAFailure(swipe);
        // Eleven rows: ten from page 1 plus the one on the page that failed first.
        rows(a, R.id.lv_card, 11);

        // the empty page 3 ends paging until the list reloads from page 1
        assertTrue(swipe.autoLoadMore());
        settle(swipe);
        assertFalse(swipe.autoLoadMore());
        assertTrue(swipe.autoRefresh());
        settle(swipe);
        // A refresh starts over from page 1 with ten rows.
        rows(a, R.id.lv_card, 10);
        assertTrue(swipe.autoLoadMore());
        settle(swipe);
    }

    @Test
    public void taskListAndSwipeDelete() {
        CardActivity a = open(CardActivity.class, pickClasses("DKRW", 0));
        RecyclerView lv = rows(a, R.id.lv_card, 1);
        View row = lv.getChildAt(0);
        assertEquals("每日阅读打卡", text(row, R.id.tv_title));
        // The seeded task runs from seven days ago to thirty days ahead.
        assertEquals(ymd(day(-7)) + "至" + ymd(day(30)), text(row, R.id.tv_time));
        assertEquals("打卡时段:07:00至21:00", text(row, R.id.tv_time_card));

        SwipeMenuLayout menu = swipeOpen(row);
        // The delete button sits in the opened swipe menu.
        click(row.findViewById(R.id.btn_delete));
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("是否删除?", text(d.findViewById(R.id.tv_dialog_content)));
        // The left button cancels: the menu closes and the task stays undeleted on the server.
        click(d.findViewById(R.id.tv_dialog_left));
        animate();
        assertEquals(0, menu.getScrollX());
        assertEquals(0, server.table("dayTaskTotal").get(0).getIntValue("isDel"));

        click(row.findViewById(R.id.btn_delete));
        // The right button confirms; the row leaves the list and the server marks the task
        // deleted.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));
        rows(a, R.id.lv_card, 0);
        assertEquals(1, server.table("dayTaskTotal").get(0).getIntValue("isDel"));
    }

    @Test
    public void failedDeleteKeepsTheTask() {
        CardActivity a = open(CardActivity.class, pickClasses("DKRW", 0));
        RecyclerView lv = rows(a, R.id.lv_card, 1);
        // With another teacher's id on the row, the server refuses the delete.
        server.table("dayTaskTotal").get(0).put("teacherId", "9"); // handed to another teacher meanwhile
        SwipeMenuLayout menu = swipeOpen(lv.getChildAt(0));
        click(lv.getChildAt(0).findViewById(R.id.btn_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));
        awaitToast("无权删除该任务");
        animate();
        assertEquals(0, menu.getScrollX()); // the failure closes the open menus
        assertEquals(0, server.table("dayTaskTotal").get(0).getIntValue("isDel"));
        // The task stays in the adapter after the refused delete.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) lv.getAdapter()).getData().size());
    }

    // ---- J36 publish a clock-in task

    @Test
    public void publishATask() {
        CardActivity card = open(CardActivity.class, pickClasses("DKRW", 0));
        rows(card, R.id.lv_card, 1);
        click(card.findViewById(R.id.tv_right));
        // The publish screen is started for a result so the list can reload when the task comes
        // back.
        Intent in = shadowOf(card).getNextStartedActivityForResult().intent;
        PublishTaskActivity a = open(PublishTaskActivity.class, in);

        type(a, R.id.et_title, "跳绳打卡");
        type(a, R.id.et_content, "每天跳绳100下");
        click(a.findViewById(R.id.tv_task_start));
        pickDate(0);
        click(a.findViewById(R.id.tv_task_end));
        pickDate(6);
        click(a.findViewById(R.id.tv_start_time));
        // The start date pairs with the start time and the end date with the end time, as the
        // asserted `startTime` and `endTime` show.
        pickTime(17, 0);
        click(a.findViewById(R.id.tv_end_time));
        pickTime(20, 30);
        click(a.findViewById(R.id.tv_publish));
        awaitToast("发布成功！");
        assertTrue(a.isFinishing());
        JSONObject t = last(server.table("dayTaskTotal"));
        assertEquals("跳绳打卡", t.getString("title"));
        assertEquals(1, t.getIntValue("classId"));
        assertEquals(ymd(day(0)) + " 17:00:00", t.getString("startTime"));
        assertEquals(ymd(day(6)) + " 20:30:00", t.getString("endTime"));

        // Handing back only the result code, with no data, is enough for the list to reload and
        // show the new task first.
        shadowOf(card).receiveResult(in, shadowOf(a).getResultCode(), null);
        RecyclerView lv = rows(card, R.id.lv_card, 2);
        assertEquals("跳绳打卡", text(lv.getChildAt(0), R.id.tv_title));
        assertEquals("打卡时段:17:00至20:30", text(lv.getChildAt(0), R.id.tv_time_card));
    }

    @Test
    public void taskChecksStopThePublish() {
        Intent in = pickClasses("DKRW", 0);
        // Builds the publish intent straight from the picker's extras, skipping the task list.
        Intent task = new Intent(RuntimeEnvironment.getApplication(), PublishTaskActivity.class).putExtras(in);
        PublishTaskActivity a = open(PublishTaskActivity.class, task);
        int before = server.table("dayTaskTotal").size();
        View publish = a.findViewById(R.id.tv_publish);
        click(publish);
        assertEquals("请输入任务标题", ShadowToast.getTextOfLatestToast());
        type(a, R.id.et_title, "背单词");
        click(publish);
        assertEquals("请选择任务日期", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.tv_task_start));
        // Start three days ahead and end one day ahead is rejected because the end comes before
        // the start.
        pickDate(3);
        click(a.findViewById(R.id.tv_task_end));
        pickDate(1);
        click(publish);
        assertEquals("结束日期不能早于开始日期", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.tv_task_end));
        pickDate(3);
        click(publish);
        assertEquals("请选择打卡时段", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.tv_start_time));
        pickTime(19, 0);
        click(a.findViewById(R.id.tv_end_time));
        // Equal times are rejected; the end of the clock-in window must be strictly later than the
        // start.
        pickTime(19, 0);
        click(publish);
        assertEquals("打卡结束时间需晚于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.table("dayTaskTotal").size());
        assertFalse(a.isFinishing());
    }

    // ---- J37 a task's daily statistics and the students in each state

    @Test
    public void dailyStatisticsAndStudentsByState() {
        CardActivity card = open(CardActivity.class, pickClasses("DKRW", 0));
        RecyclerView lv = rows(card, R.id.lv_card, 1);
        // Tapping the row's `ll_card` area opens that task's daily statistics.
        click(lv.getChildAt(0).findViewById(R.id.ll_card));
        CardTotalActivity a = open(CardTotalActivity.class, nextStarted());
        // Three students in the class; the screen opens on today.
        await(() -> text(a, R.id.tv_total).equals("统计人数：3"));
        assertEquals(ymd(day(0)), text(a, R.id.tv_time));
        assertEquals("1", text(a, R.id.tv_yidaka));

        // yesterday: one signed, one made up, one missed
        click(a.findViewById(R.id.iv_up));
        assertEquals(ymd(day(-1)), text(a, R.id.tv_time));
        await(() -> text(a, R.id.tv_buka).equals("1"));
        assertEquals("1", text(a, R.id.tv_yidaka));
        assertEquals("1", text(a, R.id.tv_queka));
        assertEquals("0", text(a, R.id.tv_weidaka));

        // Tapping a count opens the students in that state for the day shown.
        click(a.findViewById(R.id.tv_buka));
        CardInfoActivity info = open(CardInfoActivity.class, nextStarted());
        RecyclerView students = rows(info, R.id.lv_card, 1);
        assertEquals("李小红", text(students.getChildAt(0), R.id.tv_username));
        assertEquals("已补卡", text(students.getChildAt(0), R.id.tv_status));

        // The statistics screen is still the one tapped, so a second list opens for the missed
        // state.
        click(a.findViewById(R.id.tv_queka));
        CardInfoActivity missed = open(CardInfoActivity.class, nextStarted());
        RecyclerView missing = rows(missed, R.id.lv_card, 1);
        assertEquals("赵小刚", text(missing.getChildAt(0), R.id.tv_username));
        assertEquals("缺卡", text(missing.getChildAt(0), R.id.tv_status));
    }

    @Test
    public void dayArrowsStayWithinTaskAndToday() {
        // the task starts late on its first day, later than the time of day now
        server.table("dayTaskTotal").get(0).put("startTime", ymd(day(-7)) + " 23:59:59");
        Intent in = pickClasses("DKRW", 0);
        CardActivity card = open(CardActivity.class, in);
        RecyclerView lv = rows(card, R.id.lv_card, 1);
        click(lv.getChildAt(0).findViewById(R.id.ll_card));
        Intent total = nextStarted();

        // a count tapped before the totals arrive is ignored
        ActivityController<CardTotalActivity> c = Robolectric.buildActivity(CardTotalActivity.class, total).create();
        c.get().findViewById(R.id.tv_yidaka).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // Continues the same controller through the rest of the lifecycle, which loads the totals.
        CardTotalActivity a = c.start().resume().visible().get();
        await(() -> text(a, R.id.tv_total).equals("统计人数：3"));

        // next on today does nothing
        click(a.findViewById(R.id.iv_next));
        assertEquals(ymd(day(0)), text(a, R.id.tv_time));

        // back to the task's first day and no further
        for (int i = 0; i < 10; i++) click(a.findViewById(R.id.iv_up));
        assertEquals(ymd(day(-7)), text(a, R.id.tv_time));
        click(a.findViewById(R.id.iv_next));
        // From the first day, next moves one day forward again.
        assertEquals(ymd(day(-6)), text(a, R.id.tv_time));
    }
}
