/*
 * Robolectric tests that drive the student, review, growth-record and score screens against the
 * shared stub server. Before each test, setUp takes the server from TestSupport and logs in with a
 * fixed phone number. Each test opens activities with Robolectric and clicks through them. It then
 * asserts on three things: shown texts, started intents, and the rows the server's tables gained.
 * Most routes start at pickClass, which goes through GradeActivity to the screen a type code
 * opens. Tests also add rows to server tables before a result or refresh, so a reload becomes
 * visible as a changed list count.
 */
package com.drametor.edutoteacherapp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.drametor.edutoteacherapp.bean.student.Child;
import com.drametor.edutoteacherapp.bean.student.Student;
import com.drametor.edutoteacherapp.bean.work.TeacherTypeBean;
import com.drametor.edutoteacherapp.ui.activity.homework.GradeActivity;
import com.drametor.edutoteacherapp.ui.activity.student.EnteringGradeActivity;
import com.drametor.edutoteacherapp.ui.activity.student.GrowUpActivity;
import com.drametor.edutoteacherapp.ui.activity.student.GrowUpInfoActivity;
import com.drametor.edutoteacherapp.ui.activity.student.HonorActivity;
import com.drametor.edutoteacherapp.ui.activity.student.RemarkActivity;
import com.drametor.edutoteacherapp.ui.activity.student.RemarkLogActivity;
import com.drametor.edutoteacherapp.ui.activity.student.ScoreInfoActivity;
import com.drametor.edutoteacherapp.ui.activity.student.ScoreLogActivity;
import com.drametor.edutoteacherapp.ui.activity.student.StudentActivity;
import com.drametor.edutoteacherapp.ui.activity.student.StudentInfoActivity;
import com.drametor.edutoteacherapp.widget.MyItemTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.StubServer;

import static com.drametor.edutoteacherapp.TestSupport.await;
import static com.drametor.edutoteacherapp.TestSupport.click;
import static com.drametor.edutoteacherapp.TestSupport.nextStarted;
import static com.drametor.edutoteacherapp.TestSupport.offline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22-J30: students for review, profile and honours, growth record, reviews, replies, scores. */
@RunWith(RobolectricTestRunner.class)
public class StudentTest {

    /**
     * The stub server's tables are read to check what the app sent. They are also written to, so
     * that a later reload has something new to show.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // Every test starts logged in with this number. Rows the app submits are later checked for
        // userId "1".
        TestSupport.logIn("13800000001");
    }

    @After
    public void tearDown() {
        // This is TestSupport's settle, not the private settle further down.
        TestSupport.settle();
    }

    // ---- helpers

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and its first requests are sent before it returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent started) {
        try {
            return open((Class<T>) Class.forName(started.getComponent().getClassName()), started);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The review screen of a given type (1 class message, 2 review) for seeded pupil 2, handed over without a class. */
    private RemarkActivity remark(int type) {
        // Only the pupil part is set, copied from the second seeded student row (index 1) by a
        // JSON round trip into Child. The class is left unset, so the screen gets no class, and
        // tv_grade shows "" as j25 asserts.
        Student s = new Student();
        s.setStudent(JSONObject.parseObject(server.table("student").get(1).toJSONString(), Child.class));
        return open(RemarkActivity.class, intent(RemarkActivity.class).putExtra("type", type).putExtra("extra", s));
    }

    private static Intent intent(Class<?> cls) {
        // The intent targets the class within the Robolectric application.
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** Home → GradeActivity of the given type, the class at position picked, 下一步: the screen it opens. */
    private static Intent pickClass(String type, int position) {
        // The type string picks the follow-up screen. In these tests, "XSLB" leads to
        // StudentActivity and "JXGJ" leads to ScoreLogActivity.
        GradeActivity grade = open(GradeActivity.class, intent(GradeActivity.class).putExtra("type", type));
        RecyclerView lv = grade.findViewById(R.id.lv_grade);
        // Rows cannot be resolved until the class list has arrived, so clicking waits for a
        // non-empty adapter.
        await(() -> lv.getAdapter().getItemCount() > 0);
        click(row(lv, position));
        click(grade.findViewById(R.id.tv_next));
        return nextStarted();
    }

    /** The laid-out row view of a RecyclerView. */
    private static View row(RecyclerView lv, int position) {
        // The list is measured and laid out at an exact 1080×8000 so it binds view holders for its
        // rows. A position with no bound holder, such as -1 from a failed indexOf, gives null here
        // and a NullPointerException on itemView.
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 1080, 8000);
        return lv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Every text shown under a view, "|" after each (RecyclerViews laid out first). */
    private static String texts(View v) {
        // The row call only forces layout of a RecyclerView before its children are read, and its
        // result is dropped. A TextView ends the descent with its text and "|". For example, the
        // interest tags 绘画 and 篮球 give "绘画|篮球|".
        if (v instanceof RecyclerView && count((RecyclerView) v) > 0) row((RecyclerView) v, 0);
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private static int count(RecyclerView lv) {
        // A list with no adapter yet counts as empty, so awaits on a count stay false until data
        // is bound.
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getItemCount();
    }

    private static int count(Activity a, int id) {
        return count((RecyclerView) a.findViewById(id));
    }

    /** Lets a request that should not have been sent come back, were it sent. */
    private static void settle() {
        try {
            Thread.sleep(400);
        } catch (InterruptedException e) {
            // An interrupt becomes an AssertionError, so the test fails instead of carrying on
            // without the wait.
            throw new AssertionError(e);
        }
        await(() -> true);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void enter(EditText et) {
        // Both halves of the Enter press are dispatched, so a key listener that acts on either
        // action sees it.
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        et.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @SuppressWarnings("unchecked")
    private static List<String> names(Activity a, int id) {
        // This cast assumes the list uses BaseQuickAdapter of Student, and any other adapter
        // throws ClassCastException. getData gives the adapter's list, so names come out in
        // display order.
        List<Student> data = ((BaseQuickAdapter<Student, ?>) ((RecyclerView) a.findViewById(id)).getAdapter()).getData();
        return data.stream().map(s -> s.getStudent().getStudentName()).collect(Collectors.toList());
    }

    private List<JSONObject> rows(String table, String key, Object value) {
        // Both sides are compared as text, so the number 8100 and the string "8100" match alike. A
        // row missing the key gives null and is never matched.
        return server.table(table).stream().filter(r -> String.valueOf(value).equals(r.getString(key))).collect(Collectors.toList());
    }

    private JSONObject last(String table) {
        // An empty table gives index -1 and an IndexOutOfBoundsException.
        return server.table(table).get(server.table(table).size() - 1);
    }

    /** J22 to J24 as the app joins them: 一年级一班, a not yet reviewed student's growth record. */
    private GrowUpActivity growUp(String name) {
        // Class position 0 under "XSLB" is 一年级一班, per j22. The named pupil must be in the
        // not-yet-reviewed list, or indexOf gives -1 and row fails.
        StudentActivity list = open(pickClass("XSLB", 0));
        await(() -> count(list, R.id.lv_un_remark) > 0);
        RecyclerView lv = list.findViewById(R.id.lv_un_remark);
        click(row(lv, names(list, R.id.lv_un_remark).indexOf(name)).findViewById(R.id.tv_growup_log));
        // The growth-record button's intent is opened as its own activity. The wait for lv_grow
        // lets the record's days load before the caller asserts.
        GrowUpActivity g = open(nextStarted());
        await(() -> count(g, R.id.lv_grow) > 0);
        return g;
    }

    private void addReview(int id, int studentId) {
        // The JSON is built by concatenation, with teacher user "1", userType 2 and growupId 0. A
        // growupId of 0 makes this a top-level review, while replies carry their entry's id there,
        // as j26 shows.
        server.table("growUp").add(JSONObject.parseObject("{\"id\":" + id + ",\"userId\":\"1\",\"userType\":2,\"studentId\":" + studentId
                + ",\"content\":\"新点评\",\"photo\":\"\",\"growupId\":0,\"isDel\":0,\"createTime\":\"2020-01-02 10:00:00\"}"));
    }

    // ---- jobs

    @Test
    public void j22ClassStudentsSplitByReviewSearchAndOtherClass() {
        Intent started = pickClass("XSLB", 0);
        // For "XSLB", the next button on GradeActivity opens StudentActivity.
        assertEquals(StudentActivity.class.getName(), started.getComponent().getClassName());
        StudentActivity a = open(started);
        await(() -> count(a, R.id.lv_un_remark) > 0);
        assertEquals("一年级一班", text(a, R.id.tv_select_grade));
        // The seeded class has one reviewed and two unreviewed pupils, and the two headers count
        // these lists.
        assertEquals("(1人)", text(a, R.id.tv_comment));
        assertEquals("(2人)", text(a, R.id.tv_un_comment));
        assertEquals(List.of("赵小刚"), names(a, R.id.lv_remark));
        assertEquals(List.of("张小明", "李小红"), names(a, R.id.lv_un_remark));

        EditText search = a.findViewById(R.id.et_search);
        search.setText("小红");
        // The search runs on Enter and filters both lists. Only 李小红 is left unreviewed, and the
        // reviewed header drops to (0人).
        enter(search);
        await(() -> count(a, R.id.lv_un_remark) == 1);
        assertEquals(List.of("李小红"), names(a, R.id.lv_un_remark));
        assertEquals("(0人)", text(a, R.id.tv_comment));

        // Try: Enter in an empty box sends nothing, so the filtered list stays
        search.setText("");
        enter(search);
        // settle is used because nothing should arrive. An await on an unchanged list would pass
        // at once without proving anything.
        settle();
        assertEquals(List.of("李小红"), names(a, R.id.lv_un_remark));

        // the class drop-down: 一年级二班
        click(a.findViewById(R.id.tv_select_grade));
        // The class drop-down is a PopupWindow, found as the application shadow's latest popup. It
        // lists the teacher's two classes.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView sorts = popup.findViewById(R.id.lv_sort);
        assertEquals(2, count(sorts));
        // The click goes to the name cell inside row 1, not to the row itself.
        click(row(sorts, 1).findViewById(R.id.tv_position_name));
        assertEquals("一年级二班", text(a, R.id.tv_select_grade));
        // Switching class reloads the lists, so the test waits until 一年级二班's one pupil shows.
        await(() -> names(a, R.id.lv_un_remark).equals(List.of("王小丽")));

        click(a.findViewById(R.id.tv_remark_log));
        assertEquals(RemarkLogActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void j22RowOpensProfileWithClassAndLogButtonOpensGrowthRecord() {
        StudentActivity a = open(pickClass("XSLB", 0));
        await(() -> count(a, R.id.lv_un_remark) > 0);
        RecyclerView lv = a.findViewById(R.id.lv_un_remark);
        // Row 0 is 张小明. His profile intent carries his id 1 as "id" and the class id 1 as "extra".
        click(row(lv, 0));
        Intent info = nextStarted();
        assertEquals(StudentInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(1, info.getIntExtra("id", 0));
        assertEquals(1, info.getIntExtra("extra", 0));

        click(row(lv, 1).findViewById(R.id.tv_growup_log));
        Intent grow = nextStarted();
        assertEquals(GrowUpActivity.class.getName(), grow.getComponent().getClassName());
        // The growth record gets a parcelled Student that includes the class, unlike the one built
        // in remark().
        Student s = grow.getParcelableExtra("extra");
        assertEquals("李小红", s.getStudent().getStudentName());
        assertEquals("一年级一班", s.getaClass().getClassName());
    }

    @Test
    public void j23ProfileInterestsAndHonours() {
        // "id" is the pupil and "extra" is the class.
        StudentInfoActivity a = open(StudentInfoActivity.class, intent(StudentInfoActivity.class).putExtra("id", 1).putExtra("extra", 1));
        // The wait covers honours, interest tags and the name together, since each is asserted
        // below.
        await(() -> count(a, R.id.lv_honor) > 0 && ((ViewGroup) a.findViewById(R.id.tag_interest)).getChildCount() > 0
                && !text(a, R.id.tv_student_name).isEmpty());
        assertEquals("张小明", text(a, R.id.tv_student_name));
        assertEquals("一年级一班", text(a, R.id.tv_student_grade));
        // The base info joins four lines with "\n": number, gender, class and date.
        assertEquals("20240101\n男孩\n一年级一班\n2017-01-01", text(a, R.id.tv_base_info));
        assertEquals("绘画|篮球|", texts(a.findViewById(R.id.tag_interest)));
        assertEquals("共2个荣誉", text(a, R.id.tv_honor_num));
        assertEquals(2, count(a, R.id.lv_honor));
        assertTrue(texts(a.findViewById(R.id.lv_honor)).contains("三好学生"));

        click(a.findViewById(R.id.tv_honor_more));
        Intent more = nextStarted();
        assertEquals(HonorActivity.class.getName(), more.getComponent().getClassName());
        // The honours page loads the list itself and shows the same two honours.
        HonorActivity honor = open(more);
        await(() -> count(honor, R.id.lv_honor) == 2);

        click(a.findViewById(R.id.tv_grow_log));
        Intent grow = nextStarted();
        assertEquals(GrowUpActivity.class.getName(), grow.getComponent().getClassName());
        assertEquals("张小明", ((Student) grow.getParcelableExtra("extra")).getStudent().getStudentName());
    }

    @Test
    public void j23StudentWithoutHonoursShowsAnEmptyPage() {
        StudentInfoActivity a = open(StudentInfoActivity.class, intent(StudentInfoActivity.class).putExtra("id", 2).putExtra("extra", 1));
        // The "共" prefix is awaited because the zero count itself equals an empty list and proves
        // nothing.
        await(() -> text(a, R.id.tv_honor_num).startsWith("共"));
        assertEquals("共0个荣誉", text(a, R.id.tv_honor_num));
        assertEquals(0, count(a, R.id.lv_honor));
        click(a.findViewById(R.id.tv_honor_more));
        HonorActivity honor = open(nextStarted());
        // The expected count is 0, the same as before loading, so settle replaces an await.
        settle();
        assertEquals(0, count(honor, R.id.lv_honor));
    }

    @Test
    public void j23NoteAndGrowthRecordWaitForTheProfile() {
        // The profile is opened inside offline(…), so it never loads. The note and growth-record
        // buttons must then start nothing, and the shadow's start queue is checked for that.
        StudentInfoActivity a = offline(() -> open(StudentInfoActivity.class, intent(StudentInfoActivity.class).putExtra("id", 1).putExtra("extra", 1)));
        settle();
        click(a.findViewById(R.id.tv_note));
        click(a.findViewById(R.id.tv_grow_log));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void j24GrowthRecordGroupedByDayAndReloadOnlyAfterAReview() {
        GrowUpActivity g = growUp("张小明");
        // The record has two days, and the join-day text is awaited past its "0天" value. The regex
        // accepts either 60 or 61 days.
        await(() -> count(g, R.id.lv_grow) == 2 && !text(g, R.id.tv_join_day).equals("加入家校通0天"));
        assertEquals("张小明", text(g, R.id.tv_student_name));
        assertTrue(text(g, R.id.tv_join_day), text(g, R.id.tv_join_day).matches("加入家校通6[01]天"));
        RecyclerView lv = g.findViewById(R.id.lv_grow);
        // Each outer row holds a nested ListView of that day's entries, which reuses the id
        // lv_grow. getView builds an entry without a layout pass.
        ListView day = row(lv, 0).findViewById(R.id.lv_grow);
        View entry = day.getAdapter().getView(0, null, day);
        assertEquals("数学课上回答问题很积极", ((TextView) entry.findViewById(R.id.tv_teacher_comment)).getText().toString());
        assertEquals("校内老师", ((TextView) entry.findViewById(R.id.tv_teacher_name)).getText().toString());
        ListView before = row(lv, 1).findViewById(R.id.lv_grow);
        View parent = before.getAdapter().getView(0, null, before);
        assertEquals("张小明的家长", ((TextView) parent.findViewById(R.id.tv_teacher_name)).getText().toString());
        // Entry 1 of row 1 is by the parent and has two replies, so its count reads "共2条 >".
        // Tapping it opens that entry with id 1 and class 1.
        assertEquals("共2条 >", ((TextView) parent.findViewById(R.id.tv_comment_count)).getText().toString());
        click(parent);
        Intent info = nextStarted();
        assertEquals(GrowUpInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(1, info.getIntExtra("id", 0));
        assertEquals(1, info.getIntExtra("extra", 0));

        // Try: back from the review screen without submitting: no reload
        click(g.findViewById(R.id.tv_growup));
        // The review screen is started for result with type 2. Only its result code decides
        // whether the record reloads.
        Intent remark = shadowOf(g).getNextStartedActivityForResult().intent;
        assertEquals(RemarkActivity.class.getName(), remark.getComponent().getClassName());
        assertEquals(2, remark.getIntExtra("type", 0));
        // The new review is added first. A reload would then show three days' worth, so a cancel
        // must leave 2 while RESULT_OK brings 3.
        addReview(8100, 1);
        shadowOf(g).receiveResult(remark, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals(2, count(g, R.id.lv_grow));
        shadowOf(g).receiveResult(remark, Activity.RESULT_OK, remark);
        await(() -> count(g, R.id.lv_grow) == 3);
    }

    @Test
    public void j25ReviewWithAPhoto() throws Exception {
        GrowUpActivity g = growUp("李小红");
        click(g.findViewById(R.id.tv_growup));
        // The intent comes from the growth record, so it carries 李小红's Student with her class.
        RemarkActivity r = open(RemarkActivity.class, shadowOf(g).getNextStartedActivityForResult().intent);
        assertEquals("李小红", text(r, R.id.tv_username));
        assertEquals("一年级一班", text(r, R.id.tv_grade));
        assertEquals("提交点评", text(r, R.id.tv_commit_remark));

        // a photo: the add cell opens the picker, its answer is uploaded into the grid
        GridView grid = r.findViewById(R.id.gv_image);
        ListAdapter photos = grid.getAdapter();
        // Grid cell 0 is the add cell, and tapping its image starts the picker for result.
        click(photos.getView(0, null, grid).findViewById(R.id.img_photo));
        Intent pick = shadowOf(r).getNextStartedActivityForResult().intent;
        // The picker answers with a file Uri to a three-byte temp jpg. After upload, the grid
        // holds the photo plus the add cell, giving 2.
        File f = File.createTempFile("pic", ".jpg");
        Files.write(f.toPath(), new byte[]{1, 2, 3});
        shadowOf(r).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        await(() -> photos.getCount() == 2);

        ((EditText) r.findViewById(R.id.et_remark_content)).setText("积极举手发言");
        click(r.findViewById(R.id.tv_commit_remark));
        await(r::isFinishing);
        assertEquals("提交成功！", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(r).getResultCode());
        JSONObject row = last("growUp");
        assertEquals("积极举手发言", row.getString("content"));
        assertEquals(2, row.getIntValue("studentId"));
        assertEquals("1", row.getString("userId"));
        assertEquals(0, row.getIntValue("growupId"));
        // The review's photo field holds a key that matches exactly one row of the stub "file"
        // table.
        assertEquals(1, rows("file", "key", row.getString("photo")).size());
    }

    @Test
    public void j25EmptyOrEmojiReviewIsNotSent() {
        RemarkActivity r = remark(2);
        int before = server.table("growUp").size();
        // remark() hands over no class, so the class text is empty.
        assertEquals("", text(r, R.id.tv_grade));
        click(r.findViewById(R.id.tv_commit_remark));
        assertEquals("内容不能为空！", toast());
        ((EditText) r.findViewById(R.id.et_remark_content)).setText("很棒\uD83D\uDC4D");
        click(r.findViewById(R.id.tv_commit_remark));
        assertEquals("内容不能包含Emoji", toast());
        settle();
        // Both refusals leave the screen open and add no growUp row.
        assertFalse(r.isFinishing());
        assertEquals(before, server.table("growUp").size());
    }

    @Test
    public void j25ClassMessageForAStudentWithoutAClass() {
        // Type 1 sends a class message. With no class handed over, it still lands in the
        // groupLeave table.
        RemarkActivity r = remark(1);
        ((EditText) r.findViewById(R.id.et_remark_content)).setText("明天带水彩笔");
        click(r.findViewById(R.id.tv_commit_remark));
        await(r::isFinishing);
        assertEquals("明天带水彩笔", last("groupLeave").getString("content"));
    }

    @Test
    public void j26EntryRepliesAndReplyingToEntryOrReply() {
        GrowUpInfoActivity a = open(GrowUpInfoActivity.class, intent(GrowUpInfoActivity.class).putExtra("id", 1).putExtra("extra", 1));
        // Entry 1 starts with one first-level reply, which itself holds a second-level answer.
        await(() -> count(a, R.id.lv_note) == 1 && !text(a, R.id.tv_note_content).isEmpty());
        assertEquals("张小明的家长", text(a, R.id.tv_teacher_name));
        assertEquals("今天在家主动读了半小时书", text(a, R.id.tv_note_content));
        assertEquals("共2条", text(a, R.id.tv_note_count));
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.lv_image)).getChildCount());
        String replies = texts(a.findViewById(R.id.lv_note));
        // First-level replies show author then content. Second-level ones read "A 回复 B：text".
        assertTrue(replies, replies.contains("校内老师|继续保持！|") && replies.contains("张小明的家长 回复 校内老师：谢谢李老师"));

        // Try: an empty reply is not sent
        int before = server.table("growUp").size();
        click(a.findViewById(R.id.tv_send));
        assertEquals("评论内容不能为空！", toast());
        settle();
        assertEquals(before, server.table("growUp").size());

        EditText et = a.findViewById(R.id.et_comment_content);
        et.setText("一起加油");
        click(a.findViewById(R.id.tv_send));
        // With nothing tapped, a reply goes to entry 1 (growupId 1, replyGrowupId 0) as a new
        // first-level reply, and the box clears.
        await(() -> count(a, R.id.lv_note) == 2);
        JSONObject one = last("growUp");
        assertEquals(1, one.getIntValue("growupId"));
        assertEquals(0, one.getIntValue("replyGrowupId"));
        assertEquals("", et.getText().toString());

        // tapping the first-level reply answers it
        click(row(a.findViewById(R.id.lv_note), 0));
        et.setText("谢谢");
        click(a.findViewById(R.id.tv_send));
        await(() -> texts(a.findViewById(R.id.lv_note)).contains("王老师 回复 校内老师：谢谢|"));
        JSONObject two = last("growUp");
        assertEquals(3, two.getIntValue("replyGrowupId"));
        assertEquals(3, two.getIntValue("oneId"));

        // tapping a second-level reply answers under its first-level one
        RecyclerView nested = row(a.findViewById(R.id.lv_note), 0).findViewById(R.id.lv_reply);
        // Answering a second-level reply keeps oneId 3, so the answer is filed under the same
        // first-level reply.
        click(row(nested, 0));
        et.setText("好的");
        click(a.findViewById(R.id.tv_send));
        await(() -> server.table("growUp").size() == before + 3);
        assertEquals(3, last("growUp").getIntValue("oneId"));

        // the next message goes to the entry again
        await(() -> et.getText().length() == 0);
        et.setText("收到");
        click(a.findViewById(R.id.tv_send));
        await(() -> server.table("growUp").size() == before + 4);
        assertEquals(0, last("growUp").getIntValue("replyGrowupId"));
        await(() -> count(a, R.id.lv_note) == 3); // its reload is in

        // Try: a load-more of the replies that fails is asked for again
        for (int i = 1; i <= 8; i++)
            server.table("growUp").add(JSONObject.parseObject("{\"id\":" + (8200 + i) + ",\"userId\":\"101\",\"userType\":1,\"studentId\":1,\"content\":\"回复" + i
                    + "\",\"photo\":\"\",\"growupId\":1,\"isDel\":0,\"createTime\":\"2024-01-01 08:00:00\"}"));
        SmartRefreshLayout swipe = a.findViewById(R.id.swipe);
        a.onRefresh(swipe);
        await(() -> count(a, R.id.lv_note) == 10);
        offline(() -> {
            a.onLoadMore(swipe);
            settle();
        });
        a.onLoadMore(swipe);
        await(() -> count(a, R.id.lv_note) == 11);
    }

    @Test
    public void j27ReviewHistoryFillsAndRefreshes() {
        // A review of pupil 2 is sent first, so the history's first row shows that pupil and that
        // text among three entries.
        RemarkActivity r = remark(2);
        ((EditText) r.findViewById(R.id.et_remark_content)).setText("积极举手发言");
        click(r.findViewById(R.id.tv_commit_remark));
        await(r::isFinishing);

        StudentActivity list = open(pickClass("XSLB", 0));
        click(list.findViewById(R.id.tv_remark_log));
        RemarkLogActivity a = open(nextStarted());
        await(() -> count(a, R.id.lv_remark) == 3);
        View first = row(a.findViewById(R.id.lv_remark), 0);
        assertEquals(server.table("student").get(1).getString("studentName"), ((TextView) first.findViewById(R.id.tv_student_name)).getText().toString());
        assertEquals("积极举手发言", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());

        // Try: pull to refresh: asked again, the spinner stops; load more past the end adds nothing
        addReview(8100, 1);
        SmartRefreshLayout swipe = a.findViewById(R.id.swipe_remark);
        a.onRefresh(swipe);
        await(() -> count(a, R.id.lv_remark) == 4);
        assertFalse(swipe.isRefreshing());
        a.onLoadMore(swipe);
        settle();
        assertEquals(4, count(a, R.id.lv_remark));
    }

    @Test
    public void j28ScoreRecordsAndReloadOnlyAfterEntering() {
        // For "JXGJ", the next button opens ScoreLogActivity with two records. One shows "补考（未录分）"
        // for a record without scores.
        Intent started = pickClass("JXGJ", 0);
        assertEquals(ScoreLogActivity.class.getName(), started.getComponent().getClassName());
        ScoreLogActivity a = open(started);
        await(() -> count(a, R.id.lv_score) == 2);
        String shown = texts(a.findViewById(R.id.lv_score));
        assertTrue(shown, shown.contains("补考（未录分）|语文|"));
        click(row(a.findViewById(R.id.lv_score), 1));
        Intent info = nextStarted();
        assertEquals(ScoreInfoActivity.class.getName(), info.getComponent().getClassName());
        // Row 1 is record 1, and its detail gets that id.
        assertEquals(1, info.getIntExtra("id", 0));

        click(a.findViewById(R.id.tv_right));
        Intent add = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(EnteringGradeActivity.class.getName(), add.getComponent().getClassName());
        // A third record of class 1 is added before the results arrive, so only a reload shows it.
        server.table("resultLog").add(JSONObject.parseObject("{\"id\":8100,\"userId\":\"1\",\"classId\":1,\"teacherTypeId\":3,\"title\":\"听写\",\"isDel\":0,\"createTime\":\"2025-01-01 00:00:00\"}"));
        // Try: back without saving: not reloaded
        shadowOf(a).receiveResult(add, Activity.RESULT_CANCELED, null);
        settle();
        assertEquals(2, count(a, R.id.lv_score));
        // an empty page 2 stops load-more; the reload after entering lets it load again
        SmartRefreshLayout swipe = a.findViewById(R.id.swipe_score);
        a.onLoadMore(swipe);
        settle();
        shadowOf(a).receiveResult(add, Activity.RESULT_OK, add);
        await(() -> count(a, R.id.lv_score) == 3);
        assertTrue(swipe.autoLoadMore());
    }

    @Test
    public void j28ScoreButtonOfTheGrowthRecordCarriesTheStudentsClass() {
        GrowUpActivity g = growUp("李小红");
        click(g.findViewById(R.id.tv_score));
        ScoreLogActivity log = open(nextStarted());
        click(log.findViewById(R.id.tv_right));
        // The score button carries 李小红's class, so entering lists the three pupils of 一年级一班.
        EnteringGradeActivity e = open(EnteringGradeActivity.class, shadowOf(log).getNextStartedActivityForResult().intent);
        await(() -> count(e, R.id.lv_student) == 3);
    }

    @Test
    public void j29EnterScoresForAClass() {
        ScoreLogActivity log = open(pickClass("JXGJ", 0));
        click(log.findViewById(R.id.tv_right));
        EnteringGradeActivity a = open(EnteringGradeActivity.class, shadowOf(log).getNextStartedActivityForResult().intent);
        await(() -> count(a, R.id.lv_student) == 3);

        // the checks, in order
        click(a.findViewById(R.id.tv_right));
        assertEquals("请选择科目", toast());
        click(a.findViewById(R.id.tv_course));
        Intent subject = shadowOf(a).getNextStartedActivityForResult().intent;
        TeacherTypeBean math = new TeacherTypeBean();
        math.setId(2);
        math.setTypeName("数学");
        // The subject picker's answer is a TeacherTypeBean in "extra". Id 2 is what is saved as
        // teacherTypeId.
        shadowOf(a).receiveResult(subject, Activity.RESULT_OK, new Intent().putExtra("extra", math));
        assertEquals("数学", ((MyItemTextView) a.findViewById(R.id.tv_course)).getMsg());
        click(a.findViewById(R.id.tv_right));
        assertEquals("请输入考试名称", toast());
        ((EditText) a.findViewById(R.id.et_grade_name)).setText("期中考试");
        click(a.findViewById(R.id.tv_right));
        assertEquals("请选择考试时间", toast());
        click(a.findViewById(R.id.tv_grade_time));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 10 shows as November: "2025-11-08".
        picker.updateDate(2025, 10, 8);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2025-11-08", ((MyItemTextView) a.findViewById(R.id.tv_grade_time)).getMsg());

        // scores: the pencil opens the field
        RecyclerView lv = a.findViewById(R.id.lv_student);
        View first = row(lv, 0);
        click(first.findViewById(R.id.iv_edit));
        EditText score = first.findViewById(R.id.et_score);
        assertEquals(View.VISIBLE, score.getVisibility());
        score.setText("88");
        ((EditText) row(lv, 1).findViewById(R.id.et_score)).setText("61.5");
        click(a.findViewById(R.id.tv_right));
        await(a::isFinishing);
        assertEquals("录入成功！", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        JSONObject l = last("resultLog");
        assertEquals("期中考试", l.getString("title"));
        assertEquals(2, l.getIntValue("teacherTypeId"));
        assertEquals(1, l.getIntValue("classId"));
        // The exam date is saved with a time of 00:00:00.
        assertEquals("2025-11-08 00:00:00", l.getString("createTime"));
        List<String> nums = new ArrayList<>();
        // The rows are this record's resultStudent entries, in table order, formatted as
        // studentId:num.
        for (JSONObject r : rows("resultStudent", "resultId", l.get("id"))) nums.add(r.getString("studentId") + ":" + r.getString("num"));
        assertEquals(List.of("1:88", "2:61.5", "3:"), nums);
    }

    @Test
    public void j29AnOpenedRecordIsSavedWithItsSubjectAndScores() {
        // The class extras are copied from the JXGJ pick, and "id" 1 opens existing record 1.
        // Saving it unchanged keeps 数学 and its scores 95, 78 and 55.
        Intent in = intent(EnteringGradeActivity.class).putExtras(pickClass("JXGJ", 0)).putExtra("id", 1);
        EnteringGradeActivity a = open(EnteringGradeActivity.class, in);
        await(() -> count(a, R.id.lv_student) == 3);
        assertEquals("数学", ((MyItemTextView) a.findViewById(R.id.tv_course)).getMsg());
        click(a.findViewById(R.id.tv_right));
        await(a::isFinishing);
        JSONObject l = last("resultLog");
        assertEquals(2, l.getIntValue("teacherTypeId"));
        List<String> nums = new ArrayList<>();
        for (JSONObject r : rows("resultStudent", "resultId", l.get("id"))) nums.add(r.getString("studentId") + ":" + r.getString("num"));
        assertEquals(List.of("1:95", "2:78", "3:55"), nums);
    }

    @Test
    public void j30ScoreDetailAndStatistics() {
        ScoreInfoActivity a = open(ScoreInfoActivity.class, intent(ScoreInfoActivity.class).putExtra("id", 1));
        await(() -> count(a, R.id.lv_score) == 3);
        assertEquals("第一单元测验", text(a, R.id.tv_score_name));
        assertEquals("数学", text(a, R.id.tv_course));
        assertEquals("3人", text(a, R.id.tv_people_all));
        assertEquals("最高分：95", text(a, R.id.tv_high_score));
        assertEquals("最低分：55", text(a, R.id.tv_low_score));
        // The scores are 95, 78 and 55. (95 + 78 + 55) / 3 = 228 / 3 = 76.
        assertEquals("平均分：76", text(a, R.id.tv_average_score));
        // The bands hold one high (95), one middle (78), no low and one failing (55). The empty
        // low band's bar has width 0.
        assertEquals("1人|1人|0人|1人", String.join("|", text(a, R.id.tv_max_num), text(a, R.id.tv_middle_num),
                text(a, R.id.tv_min_num), text(a, R.id.tv_jige_num)));
        assertTrue(texts(a.findViewById(R.id.lv_score)).contains("张小明|20240101|95分|"));
        int full = a.findViewById(R.id.iv_max).getLayoutParams().width;
        assertTrue(full > 0);
        assertEquals(0, a.findViewById(R.id.iv_min).getLayoutParams().width);

        // bars are scaled against the largest band: no 高分, two 中分, one 不及格
        server.table("resultStudent").get(0).put("num", "80");
        ScoreInfoActivity b = open(ScoreInfoActivity.class, intent(ScoreInfoActivity.class).putExtra("id", 1));
        await(() -> count(b, R.id.lv_score) == 3);
        assertEquals(0, b.findViewById(R.id.iv_max).getLayoutParams().width);
        assertEquals(full, b.findViewById(R.id.iv_middle).getLayoutParams().width);
        assertEquals(full / 2, b.findViewById(R.id.iv_jige).getLayoutParams().width);
    }

    @Test
    public void j30RecordWithoutScoresHasEmptyBars() {
        // Record 8000 has one pupil without a score, shown as "-". Every band is empty, so every
        // bar has width 0.
        ScoreInfoActivity a = open(ScoreInfoActivity.class, intent(ScoreInfoActivity.class).putExtra("id", 8000));
        await(() -> count(a, R.id.lv_score) == 1);
        assertEquals("1人", text(a, R.id.tv_people_all));
        assertEquals("0人", text(a, R.id.tv_max_num));
        assertTrue(texts(a.findViewById(R.id.lv_score)).contains("王小丽|20240104|-|"));
        for (int id : new int[]{R.id.iv_max, R.id.iv_middle, R.id.iv_min, R.id.iv_jige})
            assertEquals(0, a.findViewById(id).getLayoutParams().width);
    }
}
