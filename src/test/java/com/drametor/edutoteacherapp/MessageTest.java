/*
 * Robolectric tests that drive the teacher app's messaging screens against a StubServer whose
 * tables (group, groupLeave, noticeUser, leaveMessage) hold seeded rows. Each test builds an
 * activity and waits with await for its asynchronous replies to lay out rows. It then checks the
 * views and reads the tables back to see what the app wrote. Results between screens are handed
 * over by hand with receiveResult, since each activity is built on its own. Helpers find rows by
 * title, read text, peek at the refresh layout's load-more flag, and run a step offline to make
 * its request fail.
 */
package com.drametor.edutoteacherapp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drametor.edutoteacherapp.bean.ChatBean;
import com.drametor.edutoteacherapp.bean.message.Message;
import com.drametor.edutoteacherapp.bean.message.Msg;
import com.drametor.edutoteacherapp.bean.student.Child;
import com.drametor.edutoteacherapp.ui.activity.MessageInfoActivity;
import com.drametor.edutoteacherapp.ui.activity.MsgActivity;
import com.drametor.edutoteacherapp.ui.activity.circle.CircleActivity;
import com.drametor.edutoteacherapp.ui.activity.correct.TaskActivity;
import com.drametor.edutoteacherapp.ui.activity.note.ChatActivity;
import com.drametor.edutoteacherapp.ui.activity.note.NoteActivity;
import com.drametor.edutoteacherapp.ui.activity.note.NoteInfoActivity;
import com.drametor.edutoteacherapp.ui.activity.note.NoteUserActivity;
import com.drametor.edutoteacherapp.ui.activity.student.GrowUpInfoActivity;
import com.drametor.edutoteacherapp.ui.activity.student.ScoreInfoActivity;
import com.drametor.edutoteacherapp.ui.adapter.MsgAdapter;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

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

/** J38-J42: chats with parents, picking a student to write to, the notification inbox, leave messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp") // every row of a list laid out
public class MessageTest {

    /**
     * Set fresh before each test; tests both seed its tables and read them back to check what the
     * app sent.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // The same instance serves every request of the test, so rows added to its tables here
        // show up on the app's next load.
        server = TestSupport.server();
        // Rows the tests expect this account to write carry userId "1".
        logIn("13800000001");
    }

    /** No reply of this test may land in the next one. */
    @After
    public void tearDown() {
        // JUnit runs this after every test, whether it passed or not.
        TestSupport.settle();
    }

    // ---- J38, J40

    @Test
    public void conversationListShowsTheOtherSideAndOpensItsChat() {
        // setup() takes the activity through create, start and resume, so its first page request
        // is already out.
        NoteActivity note = Robolectric.buildActivity(NoteActivity.class).setup().get();
        // The tall screen qualifier lets every row be laid out, so the child count equals the row
        // count.
        RecyclerView list = rows(note, R.id.lv_note, 2);
        View first = list.getChildAt(0);
        assertEquals("张小明的家长", text(first, R.id.tv_user_name));
        assertEquals("老师好，孩子今天感冒了，请假一天。", text(first, R.id.tv_msg));
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_read).getVisibility());
        // The two seeded conversations differ in their read flag, so only the first shows the
        // unread dot.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.iv_read).getVisibility());

        click(first);
        // The row starts the chat for a result; the Child extra carries the student id, 1 here.
        Intent chat = shadowOf(note).getNextStartedActivityForResult().intent;
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(1, ((Child) chat.getParcelableExtra("extra")).getId());

        // Try: loading past the last page keeps the rows and stops loading more
        MySmartRefreshLayout swipe = note.findViewById(R.id.swipe_note);
        // The first page already held both rows, so this asks for an empty page; loadsMore reads
        // the layout's private flag.
        note.onLoadMore(swipe);
        await(() -> !loadsMore(swipe));
        assertEquals(2, list.getAdapter().getItemCount());
        // a refresh starts paging again
        note.onRefresh(swipe);
        await(() -> loadsMore(swipe));

        // Try: a load-more that fails is asked for again
        for (int i = 1; i <= 9; i++) {
            // Nine more conversations, group ids 101 to 109, each with one message, 10101 to 10109
            // (i = 1 gives group 101 and message 10101). That makes 2 + 9 = 11 conversations, more
            // than the 10 the refresh below shows.
            server.table("group").add(JSONObject.parseObject("{\"id\":" + (100 + i) + ",\"oneUserId\":\"1\",\"twoUserId\":\"101\",\"twoStudentId\":1}"));
            server.table("groupLeave").add(JSONObject.parseObject("{\"id\":" + (10100 + i) + ",\"groupId\":" + (100 + i) + ",\"userId\":\"101\",\"content\":\"消息\",\"photo\":\"\"}"));
        }
        note.onRefresh(swipe);
        // Ten of the eleven arrive on the first page, leaving one for page two.
        await(() -> list.getAdapter().getItemCount() == 10);
        // The load-more goes out offline and its failure comes back before the retry.
        failing(() -> note.onLoadMore(swipe));
        note.onLoadMore(swipe);
        // The eleventh row appears only if the failed page was requested again rather than
        // skipped.
        await(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void chatMarksReadShowsOldestFirstAndSends() {
        NoteActivity note = Robolectric.buildActivity(NoteActivity.class).setup().get();
        RecyclerView notes = rows(note, R.id.lv_note, 2);
        click(notes.getChildAt(0));
        Intent open = shadowOf(note).getNextStartedActivityForResult().intent;

        // Built with the intent the list produced, so the chat sees the Child extra from the
        // tapped row.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        assertEquals("张小明的家长", title(chat));
        // The own greeting sits on the right and the parent's message on the left, oldest first.
        RecyclerView lv = rows(chat, R.id.lv_chat, 2);
        assertEquals(View.VISIBLE, lv.getChildAt(0).findViewById(R.id.ll_right).getVisibility());
        assertEquals("你好！", text(lv.getChildAt(0), R.id.tv_right_content));
        assertEquals(View.VISIBLE, lv.getChildAt(1).findViewById(R.id.ll_left).getVisibility());
        assertEquals("老师好，孩子今天感冒了，请假一天。", text(lv.getChildAt(1), R.id.tv_left_content));
        // read on my side; the list behind reloads (NoteRefresh) and drops its dot
        await(() -> group(1).getIntValue("oneRead") == 0);
        await(() -> notes.getChildAt(0).findViewById(R.id.iv_read).getVisibility() == View.GONE);

        // Try: an empty message is not sent
        click(chat.findViewById(R.id.tv_send));
        assertEquals("请输入留言", ShadowToast.getTextOfLatestToast());
        // groupLeave holds four seeded rows; an empty send must not add a fifth.
        assertEquals(4, server.table("groupLeave").size());

        EditText input = chat.findViewById(R.id.et_comment_content);
        input.setText("明天见");
        click(chat.findViewById(R.id.tv_send));
        await(() -> lv.getChildCount() == 3);
        // The sent message is appended after the four seeded rows, so it is index 4.
        JSONObject sent = server.table("groupLeave").get(4);
        assertEquals(1, sent.getIntValue("groupId"));
        assertEquals("1", sent.getString("userId"));
        assertEquals("明天见", sent.getString("content"));
        assertEquals("明天见", text(lv.getChildAt(2), R.id.tv_right_content));
        // The input is cleared once the message has gone.
        assertEquals("", input.getText().toString());
        // twoRead set to 1 marks the message unread for the parent.
        assertEquals(1, group(1).getIntValue("twoRead"));

        // back on the list: RESULT_OK reloads it with the new last message
        assertEquals(Activity.RESULT_OK, shadowOf(chat).getResultCode());
        // Delivers the chat's result to the list with the same intent that started it, as a return
        // would.
        shadowOf(note).receiveResult(open, Activity.RESULT_OK, null);
        await(() -> "明天见".equals(text(notes.getChildAt(0), R.id.tv_msg)));
    }

    @Test
    public void pullingDownLoadsOlderMessagesAbove() {
        // Twelve more messages in group 2, ids 10101 to 10112, contents 消息1 to 消息12. Group 2
        // already has two seeded messages, so it holds 14 in all.
        for (int i = 1; i <= 12; i++)
            server.table("groupLeave").add(JSONObject.parseObject("{\"id\":" + (10100 + i) + ",\"groupId\":2,\"userId\":\"102\",\"content\":\"消息" + i
                    + "\",\"photo\":\"\",\"createTime\":\"2024-01-01 08:00:00\"}"));
        // Opened by group id alone, with no Child extra, so the title comes from the server and
        // must be awaited.
        Intent open = new Intent().putExtra("id", 2);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        await(() -> "李小红的家长".equals(title(chat)));
        // One page is ten rows: the newest ten, 消息3 to 消息12.
        RecyclerView lv = rows(chat, R.id.lv_chat, 10);
        List<ChatBean> data = adapterData(lv);
        assertEquals("消息3", data.get(0).getContent());
        assertEquals("消息12", data.get(9).getContent());

        // The pull goes out offline and fails, so the same older page must be requested again.
        failing(() -> chat.onRefresh(chat.findViewById(R.id.swipe))); // Try: a failed pull asks for that page again
        chat.onRefresh(chat.findViewById(R.id.swipe));
        // The older page adds the four remaining messages above, 10 + 4 = 14. Oldest first, the
        // two seeded ones come before 消息1 and 消息2, so 消息2 lands at index 3.
        await(() -> adapterData(lv).size() == 14);
        assertEquals("作业已完成", adapterData(lv).get(0).getContent());
        assertEquals("消息2", adapterData(lv).get(3).getContent());
    }

    /**
     * Runs on a short screen, so being scrolled to the end is seen through
     * findLastVisibleItemPosition.
     */
    @Test
    @Config(qualifiers = "h400dp") // fewer rows than a page on the screen
    public void aChatShowsItsLastMessageAndASendReloadsThePageWithIt() {
        for (int i = 1; i <= 12; i++)
            server.table("groupLeave").add(JSONObject.parseObject("{\"id\":" + (10100 + i) + ",\"groupId\":2,\"userId\":\"102\",\"content\":\"消息" + i
                    + "\",\"photo\":\"\",\"createTime\":\"2024-01-01 08:00:00\"}"));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("id", 2)).setup().get();
        RecyclerView lv = chat.findViewById(R.id.lv_chat);
        LinearLayoutManager rows = (LinearLayoutManager) lv.getLayoutManager();
        // Ten rows loaded and the last one, position 9, visible means the chat opened scrolled to
        // its newest message.
        await(() -> adapterData(lv).size() == 10 && rows.findLastVisibleItemPosition() == 9);

        // older messages, then a send: page 1 comes back with the new message last, scrolled to
        chat.onRefresh(chat.findViewById(R.id.swipe));
        await(() -> adapterData(lv).size() == 14);
        ((EditText) chat.findViewById(R.id.et_comment_content)).setText("收到");
        click(chat.findViewById(R.id.tv_send));
        // After the send the list drops the 14 rows for a fresh page of 10: the newest nine plus
        // the new message at index 9, scrolled into view.
        await(() -> adapterData(lv).size() == 10 && "收到".equals(adapterData(lv).get(9).getContent())
                && rows.findLastVisibleItemPosition() == 9);
    }

    // ---- J39

    @Test
    public void pickingAStudentOpensANewChatThatGreetsAndClosesThePicker() {
        NoteActivity note = Robolectric.buildActivity(NoteActivity.class).setup().get();
        RecyclerView notes = rows(note, R.id.lv_note, 2);
        // The title bar's right button opens the student picker for a result.
        click(note.findViewById(R.id.tv_right));
        Intent pick = shadowOf(note).getNextStartedActivityForResult().intent;
        assertEquals(NoteUserActivity.class.getName(), pick.getComponent().getClassName());

        NoteUserActivity users = Robolectric.buildActivity(NoteUserActivity.class, pick).setup().get();
        // The picker lists the three students of the first class and titles itself with that
        // class.
        RecyclerView lv = rows(users, R.id.lv_user, 3);
        assertEquals("一年级一班", text(users.findViewById(R.id.top_bar), R.id.tv_title));
        // The search is run by Enter on the field, not by typing alone.
        search(users, "赵");
        await(() -> lv.getChildCount() == 1 && "赵小刚".equals(text(lv.getChildAt(0), R.id.tv_user_name)));
        // Try: Enter with an empty search asks nothing and keeps the list
        search(users, "");
        // Waits a fixed time, so a reload that should not happen has a chance to show.
        settle();
        assertEquals(1, lv.getChildCount());

        // The row's note button, not the row itself, opens a chat for that student.
        click(lv.getChildAt(0).findViewById(R.id.tv_note));
        Intent open = shadowOf(users).getNextStartedActivityForResult().intent;
        assertEquals(3, ((Child) open.getParcelableExtra("extra")).getId());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        assertEquals("赵小刚的家长", title(chat));
        // a new conversation greets by itself
        RecyclerView msgs = rows(chat, R.id.lv_chat, 1);
        assertEquals("你好！", text(msgs.getChildAt(0), R.id.tv_right_content));
        // The new conversation is appended after the two seeded groups, index 2, with the
        // student's parent as the other side.
        JSONObject g = server.table("group").get(2);
        assertEquals("103", g.getString("twoUserId"));
        assertEquals(3, g.getIntValue("twoStudentId"));
        // The chat reports RESULT_OK once the new conversation exists.
        await(() -> shadowOf(chat).getResultCode() == Activity.RESULT_OK);

        // The picker finishes with RESULT_OK when the chat returns OK. Its result intent is then
        // passed on to the list, which reloads with the new conversation first.
        shadowOf(users).receiveResult(open, Activity.RESULT_OK, null);
        assertTrue(users.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(users).getResultCode());
        shadowOf(note).receiveResult(pick, Activity.RESULT_OK, shadowOf(users).getResultIntent());
        await(() -> notes.getChildCount() == 3 && "赵小刚的家长".equals(text(notes.getChildAt(0), R.id.tv_user_name)));
    }

    @Test
    public void classDropdownSwitchesTheStudents() {
        // Built without an intent; the picker still loads the first class.
        NoteUserActivity users = Robolectric.buildActivity(NoteUserActivity.class).setup().get();
        RecyclerView lv = rows(users, R.id.lv_user, 3);
        TextView title = users.findViewById(R.id.top_bar).findViewById(R.id.tv_title);
        click(title);
        // The class list shows in a popup window, found through the application's shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView classes = popup.getContentView().findViewById(R.id.lv_sort);
        // The popup's content is not laid out by the activity, so it is measured and laid out here
        // to create its rows.
        classes.measure(0, 0);
        classes.layout(0, 0, 1000, 1000);
        assertEquals(2, classes.getChildCount());
        // Picking the second class retitles the bar, closes the popup and reloads the students.
        click(classes.getChildAt(1).findViewById(R.id.tv_position_name));
        assertEquals("一年级二班", title.getText().toString());
        assertFalse(popup.isShowing());
        await(() -> lv.getChildCount() == 1 && "王小丽".equals(text(lv.getChildAt(0), R.id.tv_user_name)));
    }

    // ---- J41

    @Test
    public void inboxMarksReadAndOpensEachNoticeOnItsScreen() {
        // Notice 13 is set unread before the inbox loads, so its row is badged and tapping it has
        // a mark to clear.
        notice(13).put("isRed", 0); // the timetable notice (no screen) unread
        MsgActivity inbox = Robolectric.buildActivity(MsgActivity.class).setup().get();
        // The first page of the inbox shows ten notices.
        RecyclerView lv = rows(inbox, R.id.lv_message, 10);
        assertEquals("消息", title(inbox));
        assertEquals(View.VISIBLE, row(lv, "升旗仪式安排").findViewById(R.id.iv_new).getVisibility());

        // Try: a type with no screen is only marked read
        click(row(lv, "课程表已更新"));
        await(() -> notice(13).getIntValue("isRed") == 1);
        settle();
        // Nothing was started: a notice type with no screen only has its read flag set.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // tap loads the next page when a title is not on screen and waits for the list to return
        // to its first page.
        Intent info = tap(inbox, "升旗仪式安排", MessageInfoActivity.class);
        assertEquals(5, ((Message) info.getParcelableExtra("extra")).getId()); // the notice, not the inbox row (14)
        assertEquals(4, ((Message) tap(inbox, "系统维护通知", MessageInfoActivity.class).getParcelableExtra("extra")).getId());
        assertEquals(3, ((Message) tap(inbox, "教研活动报名", MessageInfoActivity.class).getParcelableExtra("extra")).getId());
        assertEquals(2, tap(inbox, "作业已布置", TaskActivity.class).getIntExtra("extra", 0));
        assertEquals(1, tap(inbox, "张小明提交了作业", TaskActivity.class).getIntExtra("extra", 0));
        Intent grow = tap(inbox, "成长日志有新回复", GrowUpInfoActivity.class);
        // The growth log screen gets the id under "id" and the student under "extra".
        assertEquals(1, grow.getIntExtra("id", 0));
        assertEquals(1, grow.getIntExtra("extra", 0));
        assertEquals(3, tap(inbox, "您的动态有新评论", CircleActivity.class).getIntExtra("extra", 0));
        assertEquals(1, tap(inbox, "成绩已发布", ScoreInfoActivity.class).getIntExtra("id", 0));
        Intent chat = tap(inbox, "张妈妈给您发来私信", ChatActivity.class);
        // The private message carries the chat's group id, 1 here, under "id".
        assertEquals(1, chat.getIntExtra("id", 0));
        assertEquals(2, ((Message) tap(inbox, "提交教学计划", MessageInfoActivity.class).getParcelableExtra("extra")).getId());
        assertEquals(1, tap(inbox, "张小明的家长给您留言", NoteInfoActivity.class).getIntExtra("extra", 0));
        // Every notice addressed to the logged-in user must now be read: zero rows with isRed 0.
        assertEquals(0, server.table("noticeUser").stream().filter(n -> "1".equals(n.getString("recipientUserId")) && n.getIntValue("isRed") == 0).count());

        // the notice screen shows the notice the row names
        MessageInfoActivity detail = Robolectric.buildActivity(MessageInfoActivity.class, info).setup().get();
        await(() -> "升旗仪式安排".equals(text(detail.getWindow().getDecorView(), R.id.tv_msg_title)));
        assertEquals("发布者：李老师(数学)", text(detail.getWindow().getDecorView(), R.id.tv_msg_publish));
        // a private message opens its chat by the group id
        ChatActivity byGroup = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        await(() -> "张小明的家长".equals(title(byGroup)));
        rows(byGroup, R.id.lv_chat, 2);
    }

    @Test
    public void inboxPagesUntilAnEmptyPageAndRefreshStartsAgain() {
        // Ten rows on page one, with twelve notices in all.
        MsgActivity inbox = Robolectric.buildActivity(MsgActivity.class).setup().get();
        RecyclerView lv = rows(inbox, R.id.lv_message, 10);
        MySmartRefreshLayout swipe = inbox.findViewById(R.id.swipe_message);
        // The failed load-more must not advance the page, so the retry below fetches page two.
        failing(() -> inbox.onLoadMore(swipe)); // Try: a load-more that fails is asked for again
        inbox.onLoadMore(swipe);
        // Page two adds the remaining two rows, 10 + 2 = 12.
        await(() -> lv.getAdapter().getItemCount() == 12);
        inbox.onLoadMore(swipe);
        // Page three is empty, which turns load-more off while keeping the 12 rows.
        await(() -> !loadsMore(swipe));
        assertEquals(12, lv.getAdapter().getItemCount());
        inbox.onRefresh(swipe);
        // A refresh goes back to page one, ten rows, and turns load-more on again.
        await(() -> lv.getAdapter().getItemCount() == 10);
        assertTrue(loadsMore(swipe));

        // Try: the badged row's view rebound, as scrolling recycles it, to a read homework notice
        MsgAdapter adapter = (MsgAdapter) lv.getAdapter();
        // The badged row's view holder is rebound in place to a read homework notice, as recycling
        // would do.
        View badged = row(lv, "升旗仪式安排");
        assertEquals(View.VISIBLE, badged.findViewById(R.id.iv_new).getVisibility());
        for (int i = 0; i < adapter.getData().size(); i++)
            if ("作业已布置".equals(adapter.getData().get(i).getTitle())) adapter.onBindViewHolder((BaseViewHolder) lv.getChildViewHolder(badged), i);
        assertEquals("作业已布置", text(badged, R.id.tv_msg_title));
        // A read notice must hide the badge on bind, not keep the VISIBLE state left from the
        // previous item.
        assertEquals(View.INVISIBLE, badged.findViewById(R.id.iv_new).getVisibility());
    }

    // ---- J42

    @Test
    public void leaveMessageDetailMarksReadAndTakesReplies() {
        // The leave message is opened by its id, 1, under "extra".
        Intent open = new Intent().putExtra("extra", 1);
        NoteInfoActivity info = Robolectric.buildActivity(NoteInfoActivity.class, open).setup().get();
        View screen = info.getWindow().getDecorView();
        await(() -> "孩子最近作业有点多，能否适当减少？".equals(text(screen, R.id.tv_note_content)));
        assertEquals("张小明的家长给我王老师(班主任)", text(screen, R.id.tv_note_name));
        assertEquals("留言", text(screen, R.id.tv_note_lable));
        // The note has one photo, shown as one child in the image strip.
        assertEquals(1, ((LinearLayout) info.findViewById(R.id.lv_image)).getChildCount());
        // Opening the note sets the teacher's read flag on the server row.
        await(() -> message(1).getIntValue("readTeacher") == 1);
        // One reply is seeded, the parent's.
        RecyclerView lv = rows(info, R.id.lv_commit, 1);
        assertEquals("张小明的家长", text(lv.getChildAt(0), R.id.tv_evalute_username));
        assertEquals("主要是数学练习题太多", text(lv.getChildAt(0), R.id.tv_evalute_content));

        // Try: an empty reply is not sent
        click(info.findViewById(R.id.tv_send));
        assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());
        // leaveMessage holds the note and the parent's reply; an empty send must not add a row.
        assertEquals(2, server.table("leaveMessage").size());
        // an empty page 2 ends paging until the replies reload from page 1
        MySmartRefreshLayout swipe = info.findViewById(R.id.swipe);
        // Page two of the replies is empty, which turns load-more off.
        info.onLoadMore(swipe);
        await(() -> !loadsMore(swipe));

        EditText input = info.findViewById(R.id.et_comment_content);
        input.setText("好的，我会调整");
        click(info.findViewById(R.id.tv_send));
        await(() -> lv.getChildCount() == 2);
        // The send reloads the replies from page one, which turns load-more on again.
        assertTrue(loadsMore(swipe));
        // The reply is row index 2. leavemessageId 1 ties it to the note, and replyLeavemessageId
        // 0 marks it as an answer to the note itself.
        JSONObject reply = server.table("leaveMessage").get(2);
        assertEquals(1, reply.getIntValue("leavemessageId"));
        assertEquals(0, reply.getIntValue("replyLeavemessageId"));
        assertEquals("1", reply.getString("userId"));
        assertEquals("王老师(班主任)", text(lv.getChildAt(1), R.id.tv_evalute_username));
        // the parent is told
        JSONObject told = server.table("noticeUser").get(server.table("noticeUser").size() - 1);
        assertEquals("101", told.getString("recipientUserId"));
        assertEquals(0, told.getIntValue("noticeType"));
        assertEquals(1, told.getIntValue("objId"));

        // tapping the parent's reply answers it
        click(lv.getChildAt(0));
        input.setText("数学练习减半");
        click(info.findViewById(R.id.tv_send));
        await(() -> server.table("leaveMessage").size() == 4);
        JSONObject answer = server.table("leaveMessage").get(3);
        // Both the reply target and oneId carry the answered reply's id.
        assertEquals(10001, answer.getIntValue("replyLeavemessageId"));
        assertEquals(10001, answer.getIntValue("oneId"));
        // The answer shows nested under the parent's reply; allText flattens that nested list.
        await(() -> allText(lv.getChildAt(0).findViewById(R.id.lv_reply)).contains("数学练习减半"));
        // the next message goes to the note again
        input.setText("谢谢配合");
        click(info.findViewById(R.id.tv_send));
        await(() -> server.table("leaveMessage").size() == 5);
        // The reply target is reset after the send, so this row answers the note again.
        assertEquals(0, server.table("leaveMessage").get(4).getIntValue("replyLeavemessageId"));

        // Try: a send before the note has come (its request failed) sends nothing
        NoteInfoActivity early = offline(() -> Robolectric.buildActivity(NoteInfoActivity.class, open).setup().get());
        settle();
        ((EditText) early.findViewById(R.id.et_comment_content)).setText("在吗");
        click(early.findViewById(R.id.tv_send));
        settle();
        // The table still has five rows: nothing was sent from the screen without a note.
        assertEquals(5, server.table("leaveMessage").size());

        // Try: a load-more of the replies that fails is asked for again
        for (int i = 1; i <= 8; i++)
            server.table("leaveMessage").add(JSONObject.parseObject("{\"id\":" + (10100 + i) + ",\"userId\":\"101\",\"userType\":1,\"studentId\":1,\"content\":\"回复" + i
                    + "\",\"photo\":\"\",\"leavemessageId\":1,\"createTime\":\"2024-01-01 08:00:00\"}"));
        info.onRefresh(swipe);
        // Page one shows ten of the eleven; the failed load-more must not skip the eleventh.
        await(() -> lv.getAdapter().getItemCount() == 10);
        failing(() -> info.onLoadMore(swipe));
        info.onLoadMore(swipe);
        await(() -> lv.getAdapter().getItemCount() == 11);
    }

    // ---- helpers

    private JSONObject group(int id) {
        // Looks up a group row by id; get() throws if no row has that id.
        return server.table("group").stream().filter(g -> g.getIntValue("id") == id).findFirst().get();
    }

    /**
     * Looks up a noticeUser row by id; get() throws if it is missing.
     */
    private JSONObject notice(int id) {
        return server.table("noticeUser").stream().filter(g -> g.getIntValue("id") == id).findFirst().get();
    }

    /**
     * Looks up a leaveMessage row by id; get() throws if it is missing.
     */
    private JSONObject message(int id) {
        return server.table("leaveMessage").stream().filter(g -> g.getIntValue("id") == id).findFirst().get();
    }

    /** Taps the inbox row with that title (loading the next page when needed) and returns the screen it opened. */
    private Intent tap(MsgActivity inbox, String title, Class<?> screen) {
        RecyclerView lv = inbox.findViewById(R.id.lv_message);
        // row only sees laid-out rows, so a title not found is taken to be on the next page.
        if (row(lv, title) == null) {
            inbox.onLoadMore(inbox.findViewById(R.id.swipe_message));
            await(() -> row(lv, title) != null);
        }
        click(row(lv, title));
        // The started screen is checked by class name.
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // marked read, and the list is back on its first page
        await(() -> {
            // While the tapped notice is still in the adapter, wait for its read flag. Once the
            // list has reloaded without it, wait instead for a first page of ten.
            for (Msg m : ((MsgAdapter) lv.getAdapter()).getData()) if (title.equals(m.getTitle())) return m.getIsRed() == 1;
            return lv.getAdapter().getItemCount() == 10;
        });
        return next;
    }

    /**
     * Waits until exactly n rows are laid out; more or fewer keeps it waiting.
     */
    private static RecyclerView rows(Activity a, int id, int n) {
        RecyclerView lv = a.findViewById(id);
        await(() -> lv.getChildCount() == n);
        return lv;
    }

    /**
     * getData is the chat adapter's list; the cast assumes the list uses that adapter.
     */
    @SuppressWarnings("unchecked")
    private static List<ChatBean> adapterData(RecyclerView lv) {
        // Read again on each call, so a list replaced by a reload is seen.
        return ((com.drametor.edutoteacherapp.ui.adapter.ChatAdapter) lv.getAdapter()).getData();
    }

    /**
     * Returns the first laid-out row whose tv_msg_title matches, or null; rows off screen or not
     * yet bound count as missing.
     */
    private static View row(RecyclerView lv, String title) {
        for (int i = 0; i < lv.getChildCount(); i++)
            if (title.equals(text(lv.getChildAt(i), R.id.tv_msg_title))) return lv.getChildAt(i);
        return null;
    }

    private static void search(NoteUserActivity a, String keyword) {
        EditText et = a.findViewById(R.id.et_search);
        et.setText(keyword);
        // Only the key-down Enter is sent; the search reacts to that alone.
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static String title(Activity a) {
        // Reads the first tv_title under the whole window, which is the title bar's.
        return text(a.getWindow().getDecorView(), R.id.tv_title);
    }

    private static String text(View parent, int id) {
        TextView v = parent.findViewById(id);
        // Null when the view has no such child, which lets row skip views without a title.
        return v == null ? null : v.getText().toString();
    }

    /**
     * Concatenates the text of every TextView under v, each followed by '|'. For a group holding
     * text views "a" and "b" it gives "a|b|"; other leaf views add nothing.
     */
    private static String allText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        // Recurses, so text in nested groups such as reply rows is included.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(allText(((ViewGroup) v).getChildAt(i))).append('|');
        return sb.toString();
    }

    private static boolean loadsMore(MySmartRefreshLayout swipe) {
        // Reads the refresh layout's private load-more flag by reflection; the result is unboxed
        // to boolean.
        return ReflectionHelpers.getField(swipe, "mEnableLoadMore");
    }

    /** Runs a step whose request fails, as on a lost connection, and lets the failure come back. */
    private void failing(Runnable step) {
        // The wait runs inside offline, so the failure comes back before the connection returns.
        offline(() -> {
            step.run();
            settle();
        });
    }

    /** Lets a reply that should not come have its chance. */
    private static void settle() {
        // A fixed 300 ms wall-clock wait; await polls until it has passed.
        long end = System.currentTimeMillis() + 300;
        await(() -> System.currentTimeMillis() > end);
    }
}
