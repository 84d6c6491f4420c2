/*
 * Robolectric tests drive the class circle across MainActivity's tabs, PublishActivity,
 * CircleActivity and DynamicActivity against a StubServer whose tables the tests both seed and
 * read back. Each test builds a real activity, taps views through the TestSupport helpers, and
 * waits with await for the asynchronous reply before checking the rendered text and the rows the
 * app wrote. setUp gets a server and logs in before every test. The private helpers at the bottom
 * find tabs, rows, texts and dialog buttons, and drive MySmartRefreshLayout so that paging,
 * refresh and a failed load-more can be checked.
 */
package com.drametor.edutoteacherapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.bean.Circle;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.ui.MainActivity;
import com.drametor.edutoteacherapp.ui.activity.circle.CircleActivity;
import com.drametor.edutoteacherapp.ui.activity.circle.PublishActivity;
import com.drametor.edutoteacherapp.ui.activity.me.DynamicActivity;
import com.drametor.edutoteacherapp.ui.adapter.CircleAdapter;
import com.drametor.edutoteacherapp.widget.refresh.MySmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static com.drametor.edutoteacherapp.TestSupport.await;
import static com.drametor.edutoteacherapp.TestSupport.click;
import static com.drametor.edutoteacherapp.TestSupport.logIn;
import static com.drametor.edutoteacherapp.TestSupport.nextStarted;
import static com.drametor.edutoteacherapp.TestSupport.offline;
import static com.drametor.edutoteacherapp.TestSupport.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J43-J46: the class circle (browse, like, delete; publish; a post's detail and comments; my posts). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CircleTest {

    /**
     * Stub backend for the current test, assigned in setUp; tests add rows to its "dynamic" table
     * and read "dynamic", "dynamicLike" and "noticeUser" to see what the app sent.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // This account is the one the tables record as userId "1", which is how its likes, posts
        // and own-post delete buttons are recognised below.
        logIn("13800000001");
    }

    @After
    public void tearDown() {
        TestSupport.settle();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void j43BrowseLikeAndDeleteOwnPost() {
        // setup() runs the activity through create, start and resume, so the tab layout exists
        // before circleTab clicks it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = circleTab(main);
        // the school's posts, newest first; 周老师's post (no school) is not among them
        assertEquals(ids(3, 2, 1), ids(list));
        // Row 0 is post 3, the logged-in user's own post, so only it shows the delete button; row
        // 1 belongs to someone else and hides it.
        View own = row(list, 0);
        assertEquals("王老师", text(own, R.id.tv_circle_name));
        assertEquals("班级图书角上新啦", text(own, R.id.tv_circle_content));
        assertEquals("1", text(own, R.id.tv_like_count));
        assertEquals("1", text(own, R.id.tv_comment_count));
        assertEquals(View.VISIBLE, own.findViewById(R.id.tv_del).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_del).getVisibility());
        assertEquals("张小明的家长", text(row(list, 2), R.id.tv_circle_name));

        click(own.findViewById(R.id.tv_like_count));
        await(() -> "2".equals(text(row(list, 0), R.id.tv_like_count)));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.table("dynamicLike").stream().filter(l -> l.getIntValue("dynamicId") == 3 && "1".equals(l.getString("userId"))).count());

        // Try: delete, then 取消
        click(row(list, 0).findViewById(R.id.tv_del));
        click(dialogButton(R.id.tv_dialog_left));
        // Idling the main looper lets any delete that the cancel button wrongly started finish, so
        // the isDel check and the row count of 3 are meaningful.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, dynamic(3).getIntValue("isDel"));
        assertEquals(3, list.getAdapter().getItemCount());

        click(row(list, 0).findViewById(R.id.tv_del));
        click(dialogButton(R.id.tv_dialog_right));
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ids(2, 1), ids(list));
        assertEquals(1, dynamic(3).getIntValue("isDel"));
        // Confirming the delete flags row 6 of the dynamic table as well as post 3.
        assertEquals(1, dynamic(6).getIntValue("isDel"));

        // After the delete, row 0 is post 2, so the detail intent must carry 2 in the "extra" key.
        click(row(list, 0));
        Intent detail = nextStarted();
        assertEquals(CircleActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("extra", 0));
    }

    @Test
    public void j44PublishTextAndPhotosFromTheCircle() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = circleTab(main);
        click(main.findViewById(R.id.iv_publish));
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(PublishActivity.class.getName(), open.getComponent().getClassName());

        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class, open).setup().get();
        GridView grid = publish.findViewById(R.id.gv_post_img);
        // A GridView creates no child views until it is measured and laid out, so getChildAt(0)
        // would be null without this.
        layout(grid);
        // With no photos yet, the only cell is the add cell; picking one image makes the count 2,
        // one photo plus the add cell.
        click(grid.getChildAt(0).findViewById(R.id.img_photo));
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        Uri png = png("circle");
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(png));
        await(() -> grid.getAdapter().getCount() == 2);

        ((EditText) publish.findViewById(R.id.edit_opinion)).setText("  春游照片  ");
        click(publish.findViewById(R.id.tv_publish));
        await(publish::isFinishing);
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(publish).getResultCode());
        JSONObject post = last("dynamic");
        // The text was set with surrounding spaces, so the stored content shows that publishing
        // trims it.
        assertEquals("春游照片", post.getString("content"));
        assertEquals("1", post.getString("userId"));
        // A dynamicId of 0 marks a top-level post; comments store their post's id there instead,
        // as j45 checks.
        assertEquals(0, post.getIntValue("dynamicId"));
        // The photo column holds a single bare file name ending in .png, with no comma and no path
        // separator.
        assertTrue(post.getString("photo").matches("[^,/]+\\.png"));

        // Returning RESULT_OK to the main screen makes the circle list reload: it grows from 3 to
        // 4 with the new post first.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, null);
        await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("春游照片", text(row(list, 0), R.id.tv_circle_content));
    }

    @Test
    public void deletingOneOfEightPhotosKeepsOneAddCell() throws Exception {
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        GridView grid = publish.findViewById(R.id.gv_post_img);
        layout(grid);
        click(grid.getChildAt(0).findViewById(R.id.img_photo));
        Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
        Uri png = png("circle");
        Intent eight = new Intent();
        // One raw URI item plus seven added in the loop gives eight picked images, all the same
        // PNG.
        eight.setClipData(ClipData.newRawUri("", png));
        for (int i = 1; i < 8; i++) eight.getClipData().addItem(new ClipData.Item(png));
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, eight);
        await(() -> grid.getAdapter().getCount() == 9); // eight photos and the add cell
        // The adapter grew from 1 to 9 cells, so the grid needs another layout before the cells
        // can be clicked.
        layout(grid);
        click(grid.getChildAt(0).findViewById(R.id.img_delete));
        assertEquals(8, grid.getAdapter().getCount()); // seven photos and one add cell
    }

    @Test
    public void j45DetailLikeCommentAndReply() {
        CircleActivity detail = Robolectric.buildActivity(CircleActivity.class,
                new Intent().putExtra("extra", 1)).setup().get();
        RecyclerView comments = detail.findViewById(R.id.lv_commit);
        // Both the data and a bound child view are needed, since the checks below read
        // comments.getChildAt(0).
        await(() -> comments.getAdapter().getItemCount() == 1 && comments.getChildCount() == 1);
        assertEquals("张妈妈", text(detail, R.id.tv_user_name));
        assertEquals("周末带孩子去了科技馆", text(detail, R.id.tv_circle_content));
        assertEquals("1", text(detail, R.id.tv_like_count));
        // The count of 2 covers the one top-level comment plus the single reply shown under it.
        assertEquals("2", text(detail, R.id.tv_comment_count));
        assertEquals(2, ((GridView) detail.findViewById(R.id.gv_image)).getAdapter().getCount());
        View comment = comments.getChildAt(0);
        assertEquals("校内老师", text(comment, R.id.tv_evalute_username));
        assertEquals("孩子真棒！", text(comment, R.id.tv_evalute_content));
        RecyclerView replies = comment.findViewById(R.id.lv_reply);
        // A reply row reads as replier, then 回复, then the name being answered, a full-width colon
        // and the reply text.
        assertEquals("张小明的家长 回复 校内老师：谢谢李老师", text(replies.getChildAt(0), R.id.tv_reply));

        click(detail.findViewById(R.id.tv_like_count));
        await(() -> "2".equals(text(detail, R.id.tv_like_count)));
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());

        // Try: send an empty comment
        int rows = server.table("dynamic").size();
        // An empty input only shows a toast; the row count captured just above shows nothing
        // reached the server.
        click(detail.findViewById(R.id.tv_send));
        assertEquals("评论内容不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(rows, server.table("dynamic").size());
        // an empty page 2 ends paging until the comments reload from page 1
        MySmartRefreshLayout swipe = detail.findViewById(R.id.swipe);
        pull(swipe, false);
        assertFalse(swipe.autoLoadMore());

        EditText input = detail.findViewById(R.id.et_comment_content);
        input.setText("活动很有意义");
        click(detail.findViewById(R.id.tv_send));
        // Sending reloads the comments from page 1, so the count reaches 2 and paging is switched
        // back on.
        await(() -> comments.getAdapter().getItemCount() == 2);
        assertTrue(swipe.autoLoadMore());
        pull(swipe, false); // lets that load end
        assertEquals("", input.getText().toString());
        JSONObject sent = last("dynamic");
        assertEquals(1, sent.getIntValue("dynamicId"));
        // replyDynamicId 0 means the comment answers the post itself rather than another comment.
        assertEquals(0, sent.getIntValue("replyDynamicId"));
        assertEquals("王老师", text(comments.getChildAt(1), R.id.tv_evalute_username));
        // the author is told (notice type 9, the post's id)
        JSONObject notice = last("noticeUser");
        // The notice goes to the post author's userId, not to the commenter's "1".
        assertEquals("101", notice.getString("recipientUserId"));
        assertEquals(9, notice.getIntValue("noticeType"));

        // tap the first comment, then answer it
        click(comments.getChildAt(0));
        // Tapping comment 0 made it the reply target, so this send is stored with oneId and
        // replyDynamicId both set to that comment's id, 4.
        input.setText("谢谢");
        click(detail.findViewById(R.id.tv_send));
        await(() -> ((RecyclerView) comments.getChildAt(0).findViewById(R.id.lv_reply)).getAdapter().getItemCount() == 2);
        JSONObject reply = last("dynamic");
        assertEquals(4, reply.getIntValue("oneId"));
        assertEquals(4, reply.getIntValue("replyDynamicId"));
        RecyclerView under = comments.getChildAt(0).findViewById(R.id.lv_reply);
        // The nested reply list has a new row that has not been laid out yet, so getChildAt(1)
        // needs this layout first.
        layout(under);
        assertEquals("王老师 回复 校内老师：谢谢", text(under.getChildAt(1), R.id.tv_reply));

        // the next comment goes to the post again
        input.setText("下次还去");
        click(detail.findViewById(R.id.tv_send));
        await(() -> comments.getAdapter().getItemCount() == 3);
        // The reply target resets after one answer, so this comment is stored against the post
        // again with replyDynamicId 0.
        assertEquals(0, last("dynamic").getIntValue("replyDynamicId"));

        // Try: a load-more of the comments that fails is asked for again
        addDynamics(10, 1);
        // There are now 3 comments plus 10 added, 13 in all; a refresh loads only the first 10,
        // and after the failed load-more the next pull still brings the missing 3.
        pull(swipe, true);
        assertEquals(10, comments.getAdapter().getItemCount());
        failedLoadMore(swipe);
        pull(swipe, false);
        assertEquals(13, comments.getAdapter().getItemCount());
    }

    @Test
    public void j46MyPostsFromTheMeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // For a school account tab 2 is the me tab; its first menu entry opens the user's own
        // posts.
        click(tab(main, 2));
        RecyclerView menu = main.findViewById(R.id.lv_me);
        layout(menu);
        assertEquals("我的动态", text(menu.getChildAt(0), R.id.tv_name));
        click(menu.getChildAt(0));
        Intent open = nextStarted();
        assertEquals(DynamicActivity.class.getName(), open.getComponent().getClassName());

        DynamicActivity mine = Robolectric.buildActivity(DynamicActivity.class, open).setup().get();
        RecyclerView list = mine.findViewById(R.id.lv_dynamic);
        // Only post 3 belongs to user "1", so one row is expected.
        await(() -> list.getChildCount() == 1);
        assertEquals(ids(3), ids(list));
        assertEquals("我的动态", text(mine, R.id.tv_title));
        // an empty page 2 ends paging until a refresh
        MySmartRefreshLayout swipe = mine.findViewById(R.id.swipe_dynamic);
        pull(swipe, false);
        assertFalse(swipe.autoLoadMore());
        // A refresh turns paging back on after the empty page 2 had ended it, which autoLoadMore
        // returning true shows.
        pull(swipe, true);
        assertTrue(swipe.autoLoadMore());
        pull(swipe, false); // lets that load end

        click(row(list, 0).findViewById(R.id.tv_like_count));
        await(() -> "2".equals(text(row(list, 0), R.id.tv_like_count)));

        // Try: delete, then 取消
        click(row(list, 0).findViewById(R.id.tv_del));
        click(dialogButton(R.id.tv_dialog_left));
        assertEquals(0, dynamic(3).getIntValue("isDel"));
        click(row(list, 0).findViewById(R.id.tv_del));
        click(dialogButton(R.id.tv_dialog_right));
        await(() -> ids(list).isEmpty());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dynamic(3).getIntValue("isDel"));

        click(mine.findViewById(R.id.iv_right));
        assertEquals(PublishActivity.class.getName(),
                shadowOf(mine).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // Try: a load-more that fails is asked for again
        addDynamics(11, 0);
        pull(swipe, true);
        assertEquals(10, ids(list).size());
        failedLoadMore(swipe);
        pull(swipe, false);
        assertEquals(11, ids(list).size());
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void publishNeedsTextOrPhotoWithoutEmojiAndALogin() {
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        EditText text = publish.findViewById(R.id.edit_opinion);
        int rows = server.table("dynamic").size();
        // Try: spaces only, no photo
        text.setText("   ");
        click(publish.findViewById(R.id.tv_publish));
        assertEquals("请选择图片或输入内容", ShadowToast.getTextOfLatestToast());
        // The escaped surrogate pair is a character outside the Basic Multilingual Plane, which
        // the emoji check rejects.
        text.setText("好开心\uD83D\uDE00");
        click(publish.findViewById(R.id.tv_publish));
        assertEquals("内容不能包含Emoji", ShadowToast.getTextOfLatestToast());

        // logged out: nothing is said or sent
        AuthManager.clear();
        ShadowToast.reset();
        text.setText("春游");
        click(publish.findViewById(R.id.tv_publish));
        // A second of looper time gives any toast, finish or request a chance to happen before the
        // checks that none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        assertEquals(rows, server.table("dynamic").size());
    }

    @Test
    public void circlePagesUntilAnEmptyPageAndRefreshStartsOver() {
        // Ten posts, ids 11001 to 11010, all with the same timestamp; 11010 coming first shows the
        // highest id leads the page.
        for (int i = 1; i <= 10; i++) {
            server.table("dynamic").add(JSONObject.parseObject("{'id':" + (11000 + i) + ",'userId':'9','userType':2,"
                    + "'content':'第" + i + "条','photo':'','dynamicId':0,'replyDynamicId':0,'oneId':0,'studentId':0,"
                    + "'isDel':0,'createTime':'2024-03-01 08:00:00'}"));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = circleTab(main);
        assertEquals(10, ids(list).size());
        assertEquals(11010, (int) ids(list).get(0));
        MySmartRefreshLayout swipe = main.findViewById(R.id.swipe_circle);

        // Try: a load-more that fails is asked for again
        failedLoadMore(swipe);
        pull(swipe, false);
        assertEquals(13, ids(list).size());
        assertEquals(ids(3, 2, 1), ids(list).subList(10, 13));
        pull(swipe, false);
        assertFalse(swipe.autoLoadMore()); // the empty page 3 ended paging
        assertEquals(13, ids(list).size());

        pull(swipe, true);
        assertEquals(10, ids(list).size());
        pull(swipe, false); // the refresh lets it load more again
        assertEquals(13, ids(list).size());
    }

    @Test
    public void likeTogglesAndAnAnswerToAReplyStaysUnderItsComment() {
        CircleActivity detail = Robolectric.buildActivity(CircleActivity.class,
                new Intent().putExtra("extra", 2)).setup().get();
        // The logged-in user already likes post 2, so the count starts at 1 and a tap removes the
        // like.
        await(() -> "1".equals(text(detail, R.id.tv_like_count)));
        // 王老师 has liked 李老师's post already: a tap takes the like back
        click(detail.findViewById(R.id.tv_like_count));
        await(() -> "0".equals(text(detail, R.id.tv_like_count)));
        assertEquals("取消点赞", ShadowToast.getTextOfLatestToast());
        // No like rows remain for post 2, so its one like was this user's.
        assertEquals(0, server.table("dynamicLike").stream().filter(l -> l.getIntValue("dynamicId") == 2).count());

        CircleActivity first = Robolectric.buildActivity(CircleActivity.class,
                new Intent().putExtra("extra", 1)).setup().get();
        RecyclerView comments = first.findViewById(R.id.lv_commit);
        await(() -> comments.getChildCount() == 1);
        RecyclerView replies = comments.getChildAt(0).findViewById(R.id.lv_reply);
        // This taps the reply under comment 4, not the comment itself.
        click(replies.getChildAt(0));
        ((EditText) first.findViewById(R.id.et_comment_content)).setText("不客气");
        click(first.findViewById(R.id.tv_send));
        await(() -> ((RecyclerView) comments.getChildAt(0).findViewById(R.id.lv_reply)).getAdapter().getItemCount() == 2);
        JSONObject answer = last("dynamic");
        // oneId and replyDynamicId both point at comment 4, so the answer to a reply is filed in
        // that comment's reply list instead of starting a new thread.
        assertEquals(4, answer.getIntValue("oneId"));
        assertEquals(4, answer.getIntValue("replyDynamicId"));
        assertEquals(1, answer.getIntValue("dynamicId"));
    }

    @Test
    public void anAccountOutsideASchoolHasNoCircle() {
        // This account belongs to no school, so the main screen has only two tabs and tab 1 is
        // already the me tab.
        logIn("13800000007");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        click(tab(main, 1));
        assertNull(main.findViewById(R.id.lv_circle));
        RecyclerView menu = main.findViewById(R.id.lv_me);
        layout(menu);
        assertEquals("我的VIP学生", text(menu.getChildAt(0), R.id.tv_name));
    }

    // ---------------------------------------------------------------- helpers

    private static View tab(MainActivity main, int i) {
        // The tab layout's first child is the strip holding the tab views; i indexes into that
        // strip.
        return ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(0)).getChildAt(i);
    }

    private static RecyclerView circleTab(MainActivity main) {
        click(tab(main, 1));
        RecyclerView list = main.findViewById(R.id.lv_circle);
        // Waits until the adapter has data and at least one row has a view, so row() can find view
        // holders.
        await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for unbound positions; the h2000dp screen
        // height is what lets every row in these short lists be bound.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static List<Integer> ids(int... ids) {
        List<Integer> out = new ArrayList<>();
        for (int id : ids) out.add(id);
        return out;
    }

    private static List<Integer> ids(RecyclerView list) {
        List<Integer> out = new ArrayList<>();
        // Reads the adapter's data rather than its views, so rows off screen are counted too; the
        // cast requires the list's adapter to be a CircleAdapter.
        for (Circle c : ((CircleAdapter) list.getAdapter()).getData()) out.add(c.getId());
        return out;
    }

    private static View dialogButton(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that is no longer showing fails here instead of letting a click land on a
        // dismissed view.
        assertTrue(dialog.isShowing());
        return dialog.findViewById(id);
    }

    /** Pull-to-refresh (down) or load-more (up) on the real layout, its animation run out. */
    private static void pull(MySmartRefreshLayout swipe, boolean down) {
        // Both calls start the same gesture the user would make, including its animation.
        if (down) swipe.autoRefresh();
        else swipe.autoLoadMore();
        // the reply comes on OkHttp's thread; the spinner closes on the looper's clock
        await(() -> {
            // Each check moves the main looper on by 300 ms so posted callbacks and animation
            // frames run; the wait ends once the layout is back to RefreshState.None.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return swipe.getState() == RefreshState.None;
        });
    }

    /** A load-more whose request fails, as on a lost connection. */
    private void failedLoadMore(MySmartRefreshLayout swipe) {
        offline(() -> pull(swipe, false));
    }

    /** Adds n rows by 王老师 to the dynamic table: posts (dynamicId 0) or comments on that post. */
    private void addDynamics(int n, int dynamicId) {
        // Ids start at 11101, apart from the 11001 to 11010 ids that
        // circlePagesUntilAnEmptyPageAndRefreshStartsOver seeds; userId "1" makes the rows the
        // logged-in user's.
        for (int i = 1; i <= n; i++)
            server.table("dynamic").add(JSONObject.parseObject("{'id':" + (11100 + i) + ",'userId':'1','userType':2,'content':'第" + i + "条','photo':'',"
                    + "'dynamicId':" + dynamicId + ",'replyDynamicId':0,'oneId':0,'studentId':0,'isDel':0,'createTime':'2024-03-01 08:00:00'}"));
    }

    private static void layout(View v) {
        // Exactly 1000 px wide and at most 4000 px tall; the layout then uses the measured height
        // so every child gets a view.
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1000, v.getMeasuredHeight());
    }

    private JSONObject dynamic(int id) {
        // findFirst().get() throws NoSuchElementException when no row has that id.
        return server.table("dynamic").stream().filter(d -> d.getIntValue("id") == id).findFirst().get();
    }

    private JSONObject last(String table) {
        List<JSONObject> rows = server.table(table);
        // The last row is the one appended most recently; an empty table makes get(-1) throw
        // IndexOutOfBoundsException.
        return rows.get(rows.size() - 1);
    }
}
