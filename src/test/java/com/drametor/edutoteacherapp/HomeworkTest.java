/*
 * Robolectric tests drive the homework screens (assigning, history, the list to correct,
 * per-student correcting in an image editor, comments, the wrong-question collection and a
 * full-screen photo pager) against a StubServer, checking the screens and the rows they write to
 * its tables. Every screen is built through open, which records its controller so tearDown can
 * pause, stop and destroy it. A screen started for a result is built from the intent its caller
 * queued, and back hands its result code and data to that caller. List helpers lay a RecyclerView
 * out at a fixed 1080 by 6000 px so rows exist as children, and text flattens a view subtree to
 * one string for matching. Pull-to-refresh and load-more run the layout's real animation by
 * advancing the main looper clock.
 */
package com.drametor.edutoteacherapp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.ui.activity.circle.BigImagePagerActivity;
import com.drametor.edutoteacherapp.ui.activity.correct.AssignHomeworkActivity;
import com.drametor.edutoteacherapp.ui.activity.correct.CollectActivity;
import com.drametor.edutoteacherapp.ui.activity.correct.CommentActivity;
import com.drametor.edutoteacherapp.ui.activity.correct.CorrectActivity;
import com.drametor.edutoteacherapp.ui.activity.correct.CorrectHistoryActivity;
import com.drametor.edutoteacherapp.ui.activity.correct.TaskActivity;
import com.drametor.edutoteacherapp.ui.activity.correct.TaskInfoActivity;
import com.drametor.edutoteacherapp.ui.activity.course.SubjectActivity;
import com.drametor.edutoteacherapp.ui.activity.homework.GradeActivity;
import com.drametor.edutoteacherapp.ui.activity.notity.EditActivity;
import com.drametor.edutoteacherapp.widget.ConfirmDialog;
import com.drametor.edutoteacherapp.widget.MyItemTextView;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.kareluo.imaging.IMGEditActivity;
import stubserver.StubServer;

import static android.os.Looper.getMainLooper;
import static com.drametor.edutoteacherapp.TestSupport.await;
import static com.drametor.edutoteacherapp.TestSupport.click;
import static com.drametor.edutoteacherapp.TestSupport.nextStarted;
import static com.drametor.edutoteacherapp.TestSupport.offline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J15 assign homework, J16 its history, J17 homework to correct, J18 correcting in the editor, J19 filing
 * a wrong question, J20 commenting, J21 the wrong-question collection, J62 full-screen photos.
 * Seeded: 王老师 (13800000001) teaches 一年级一班 and 一年级二班; homework 1 (语文, 一年级一班) has
 * 张小明 submitted, 李小红 corrected, 赵小刚 not submitted; one wrong question of 张小明.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {

    /**
     * The stub backend for the current test, assigned in setUp before each test.
     */
    private StubServer server;
    /**
     * Controllers of every screen a test built, in build order, so tearDown can destroy each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server = TestSupport.server();
        // Every test runs as user 1, the teacher of the two seeded classes.
        TestSupport.logIn("13800000001");
    }

    /** Built screens stay registered on EventBus until destroyed; later tests must not hear them. */
    @After
    public void tearDown() {
        // Each controller is paused, stopped and destroyed in turn, driving the screens through
        // the lifecycle they would leave on a device.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        TestSupport.settle();
    }

    // ---- J15

    @Test
    public void assignHomeworkToTwoClasses() throws Exception {
        // Rows 0 and 1 pick both of the teacher's classes, so one homework row is expected per
        // class.
        AssignHomeworkActivity assign = open(AssignHomeworkActivity.class, pickClasses(0, 1));
        click(assign.findViewById(R.id.tv_course));
        Intent subjectRequest = nextStarted();
        SubjectActivity subject = open(SubjectActivity.class, subjectRequest);
        RecyclerView subjects = subject.findViewById(R.id.lv_subject);
        // Five subjects are listed once the server answers.
        await(() -> rows(subjects).size() == 5);
        click(row(subjects, "数学"));
        // back delivers the subject screen's result to the assign screen, which then shows the
        // subject in its item.
        back(subject, assign, subjectRequest);
        assertEquals("数学", msg(assign, R.id.tv_course));

        click(assign.findViewById(R.id.tv_time));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 5 is the sixth month and the label
        // below shows month 06.
        date.updateDate(2030, 5, 1);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the date opens a time picker next, read as the latest dialog.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(18, 30);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
        // The label shows hours and minutes; the server row gets ":00" seconds added, as the later
        // check on overTime shows.
        assertEquals("2030-06-01 18:30", msg(assign, R.id.tv_time));

        click(assign.findViewById(R.id.tv_title_name));
        Intent titleRequest = nextStarted();
        EditActivity edit = open(EditActivity.class, titleRequest);
        ((EditText) edit.findViewById(R.id.et_content)).setText("预习第三课");
        click(edit.findViewById(R.id.tv_right));
        back(edit, assign, titleRequest);

        GridView photos = assign.findViewById(R.id.gv_img);
        // Laying out the grid creates its first cell, whose image is the add-photo button.
        layout(photos);
        click(photos.getChildAt(0).findViewById(R.id.img_photo));
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A three-byte file in the cache directory is enough to pick and upload; its URI is
        // returned as the picker's result.
        File page = new File(assign.getCacheDir(), "page1.jpg");
        try (FileOutputStream out = new FileOutputStream(page)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(assign).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(page)));
        // The grid's count reaching 2 after one pick marks the photo as added.
        await(() -> photos.getAdapter().getCount() == 2);
        String key = server.table("file").get(0).getString("key");

        click(assign.findViewById(R.id.tv_next));
        await(assign::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // newHomework keeps only rows with ids above 2, the ids of the seeded homework, so only
        // what this test created is counted.
        List<JSONObject> made = newHomework();
        assertEquals(2, made.size());
        for (JSONObject h : made) {
            assertEquals(2, h.getIntValue("teacherTypeId"));
            assertEquals("预习第三课", h.getString("title"));
            assertEquals(key, h.getString("img"));
            assertEquals("2030-06-01 18:30:00", h.getString("overTime"));
        }
        // Rows come out in class order: class 1, then class 2.
        assertEquals(Arrays.asList(1, 2), Arrays.asList(made.get(0).getIntValue("classId"), made.get(1).getIntValue("classId")));

        // the subject just used is preselected next time
        AssignHomeworkActivity again = open(AssignHomeworkActivity.class, pickClasses(0));
        // A new assign screen opened for one class already shows the subject used before.
        assertEquals("数学", msg(again, R.id.tv_course));
    }

    @Test
    public void assignChecksClassSubjectDeadlineAndContentInOrder() {
        GradeActivity grade = open(GradeActivity.class, new Intent(app(), GradeActivity.class).putExtra("type", "BZZY"));
        await(() -> rows(grade.findViewById(R.id.lv_grade)).size() == 2);
        click(grade.findViewById(R.id.tv_next));
        // Going on without picking a class is stopped by GradeActivity before the assign screen is
        // reached.
        assertEquals("请至少选择一个班级", ShadowToast.getTextOfLatestToast());

        AssignHomeworkActivity assign = open(AssignHomeworkActivity.class, pickClasses(0, 1));
        click(assign.findViewById(R.id.tv_next));
        // The checks run in order: subject, then deadline, then content; each toast appears only
        // once the earlier checks pass.
        assertEquals("请选择科目", ShadowToast.getTextOfLatestToast());
        click(assign.findViewById(R.id.tv_course));
        Intent subjectRequest = nextStarted();
        SubjectActivity subject = open(SubjectActivity.class, subjectRequest);
        await(() -> rows(subject.findViewById(R.id.lv_subject)).size() == 5);
        click(row(subject.findViewById(R.id.lv_subject), "语文"));
        back(subject, assign, subjectRequest);
        click(assign.findViewById(R.id.tv_next));
        assertEquals("请选择截止提交时间", ShadowToast.getTextOfLatestToast());
        ((MyItemTextView) assign.findViewById(R.id.tv_time)).setMsg("2030-06-01 18:30");
        click(assign.findViewById(R.id.tv_next));
        assertEquals("请输入作业内容或图片", ShadowToast.getTextOfLatestToast());
        // None of the failed attempts created a homework row.
        assertEquals(0, newHomework().size());

        // a removed class chip is no longer sent; removing the last one closes the screen
        RecyclerView chips = assign.findViewById(R.id.lv_grade_select);
        // Removing the first chip drops class 1, leaving class 2 as the only chip.
        click(rows(chips).get(0).findViewById(R.id.tv_del));
        assertEquals(1, rows(chips).size());
        assertEquals("一年级二班", text(rows(chips).get(0).findViewById(R.id.tv_grade)));
        ((MyItemTextView) assign.findViewById(R.id.tv_title_name)).setMsg("口算一页");
        click(assign.findViewById(R.id.tv_next));
        await(assign::isFinishing);
        assertEquals(1, newHomework().size());
        // The one new row belongs to class 2, the class whose chip was kept.
        assertEquals(2, newHomework().get(0).getIntValue("classId"));

        AssignHomeworkActivity other = open(AssignHomeworkActivity.class, pickClasses(1));
        click(rows(other.findViewById(R.id.lv_grade_select)).get(0).findViewById(R.id.tv_del));
        // Removing the only chip finishes the screen at once, so no await is needed.
        assertTrue(other.isFinishing());
    }

    // ---- J16

    @Test
    public void historyListsFiltersOnRefreshAndDeletes() {
        AssignHomeworkActivity assign = open(AssignHomeworkActivity.class, pickClasses(0));
        // tv_right on the assign screen opens the homework history.
        click(assign.findViewById(R.id.tv_right));
        CorrectHistoryActivity history = open(CorrectHistoryActivity.class, nextStarted());
        RecyclerView list = history.findViewById(R.id.lv_correct);
        await(() -> rows(list).size() == 2);
        assertEquals("完成练习册第5页", text(rows(list).get(0).findViewById(R.id.tv_work_title)));
        // The kind label shows only the first character of the subject name.
        assertEquals("语", text(rows(list).get(1).findViewById(R.id.tv_work_kind)));

        // a class picked in the drop-down reloads the list, and the next pull-to-refresh keeps it
        click(history.findViewById(R.id.ll_grade));
        // The tap goes to the name view inside the popup row, which is where the pick is handled.
        click(row(popupList(), "一年级一班").findViewById(R.id.tv_position_name));
        assertEquals("一年级一班", text(history.findViewById(R.id.tv_grade)));
        await(() -> rows(list).size() == 1);
        // After refreshing, the list still has one row, so the class filter survived the refresh.
        pull(history.findViewById(R.id.swipe_correct), true);
        await(() -> rows(list).size() == 1);
        assertTrue(text(list).contains("背诵《静夜思》"));

        click(rows(list).get(0).findViewById(R.id.tv_correct_del));
        // Cancelling the delete dialog leaves isDel at 0 on the first homework row.
        click(confirm().findViewById(R.id.tv_dialog_left));
        assertEquals(0, server.table("homeWork").get(0).getIntValue("isDel"));
        click(rows(list).get(0).findViewById(R.id.tv_correct_del));
        ConfirmDialog dialog = confirm();
        assertEquals("是否删除？", text(dialog.findViewById(R.id.tv_dialog_content)));
        click(dialog.findViewById(R.id.tv_dialog_right));
        // Confirming marks the row deleted with isDel 1 rather than removing it from the table.
        await(() -> server.table("homeWork").get(0).getIntValue("isDel") == 1);
        // The list then shows only its empty view, compared by text because rows counts it as one
        // row.
        await(() -> text(list).equals("暂无数据"));
    }

    // ---- J17

    @Test
    public void correctListFiltersAndOpensWhoSubmitted() {
        CorrectActivity correct = open(CorrectActivity.class, new Intent(app(), CorrectActivity.class));
        RecyclerView list = correct.findViewById(R.id.lv_correct);
        await(() -> rows(list).size() == 2);
        View first = row(list, "背诵《静夜思》");
        // Two of the three seeded students have handed in, one waiting and one corrected, so the
        // row shows 2 over /3.
        assertEquals("2", text(first.findViewById(R.id.tv_commit_num)));
        assertEquals("/3", text(first.findViewById(R.id.tv_all_num)));
        assertEquals("一年级一班", text(first.findViewById(R.id.tv_work_class)));

        click(correct.findViewById(R.id.ll_course));
        click(row(popupList(), "数学").findViewById(R.id.tv_position_name));
        // Subject and class filters combine: a subject with no homework empties the list, and
        // clearing the subject while class 2 is set leaves that class's one homework.
        await(() -> text(list).equals("暂无数据"));
        click(correct.findViewById(R.id.ll_grade));
        click(row(popupList(), "一年级二班").findViewById(R.id.tv_position_name));
        click(correct.findViewById(R.id.ll_course));
        click(row(popupList(), "全部科目").findViewById(R.id.tv_position_name));
        await(() -> rows(list).size() == 1 && text(list).contains("完成练习册第5页"));
        click(correct.findViewById(R.id.ll_grade));
        click(row(popupList(), "全部班级").findViewById(R.id.tv_position_name));
        await(() -> rows(list).size() == 2);

        click(row(list, "背诵《静夜思》"));
        Intent open = nextStarted();
        // The row's homework id travels as the int extra "extra", here 1.
        assertEquals(1, open.getIntExtra("extra", 0));
        TaskActivity task = open(TaskActivity.class, open);
        RecyclerView students = task.findViewById(R.id.lv_student);
        await(() -> rows(students).size() == 3);
        // Students are listed waiting first, then not handed in, then corrected; each row reads as
        // a name joined to its status.
        assertEquals("张小明待批改\n赵小刚未提交\n李小红已批改", text(students));
        assertEquals("2", text(task.findViewById(R.id.tv_commit_num)));
        assertEquals("/3", text(task.findViewById(R.id.tv_all_num)));
        assertTrue(text(task.findViewById(R.id.tv_create_time)).startsWith("发布时间："));

        click(row(students, "赵小刚"));
        // A student who has not handed in opens nothing.
        assertNull(shadowOf(task).getNextStartedActivity());
        click(row(students, "张小明"));
        // A waiting student opens TaskInfoActivity for a result, so the list can refresh when
        // correcting is done.
        assertEquals(TaskInfoActivity.class.getName(), shadowOf(task).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void loadingPastTheLastPageKeepsTheList() {
        // Adds ten class-2 homework rows with ids 7001 to 7010 so the list needs two pages.
        for (int i = 1; i <= 10; i++) {
            server.table("homeWork").add(JSONObject.parseObject("{\"id\":" + (7000 + i) + ",\"userId\":\"1\",\"schoolId\":1,\"classId\":2,"
                    + "\"teacherTypeId\":1,\"title\":\"练习" + i + "\",\"img\":\"\",\"overTime\":\"2030-01-01 20:00:00\",\"isDel\":0,"
                    + "\"createTime\":\"2024-09-0" + (i % 9 + 1) + " 08:00:00\"}"));
        }
        CorrectActivity correct = open(CorrectActivity.class, new Intent(app(), CorrectActivity.class));
        RecyclerView list = correct.findViewById(R.id.lv_correct);
        // A page holds ten rows; with the two seeded rows there are twelve in all.
        await(() -> rows(list).size() == 10);
        SmartRefreshLayout swipe = correct.findViewById(R.id.swipe_correct);
        failedLoadMore(swipe); // the page that failed is asked again by the next load-more
        pull(swipe, false);
        // The retried second page brings the two remaining rows, twelve in all.
        await(() -> rows(list).size() == 12);
        // Clearing toasts lets the next check see whether loading past the end shows any message.
        ShadowToast.reset();
        pull(swipe, false);
        // The spinner of a load-more past the end closes only as the clock moves, so each poll
        // advances it 100 ms.
        await(() -> { // the spinner closes as the clock moves
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return swipe.getState() == RefreshState.None;
        });
        // Loading past the end keeps the twelve rows and shows no toast.
        assertEquals(12, rows(list).size());
        assertNull(ShadowToast.getTextOfLatestToast());

        // the history pages the same way
        CorrectHistoryActivity history = open(CorrectHistoryActivity.class, new Intent(app(), CorrectHistoryActivity.class));
        RecyclerView past = history.findViewById(R.id.lv_correct);
        await(() -> rows(past).size() == 10);
        failedLoadMore(history.findViewById(R.id.swipe_correct));
        pull(history.findViewById(R.id.swipe_correct), false);
        await(() -> rows(past).size() == 12);
    }

    // ---- J18, J19

    @Test
    public void correctPicturesInTheEditorAndSend() {
        // Homework 1 is the seeded one with a student waiting to be corrected.
        TaskActivity task = open(TaskActivity.class, new Intent(app(), TaskActivity.class).putExtra("extra", 1));
        TaskInfoActivity info = openStudent(task, "张小明");
        assertEquals("批改作业", text(info.findViewById(R.id.tv_title)));
        RecyclerView images = info.findViewById(R.id.lv_image);
        // The waiting student handed in two page images.
        assertEquals(2, rows(images).size());

        // leaving the editor without saving changes nothing
        Intent request = tapImage(info, 0);
        // The editor receives the full image URL under IMAGE_URI, built from the server base URL.
        assertEquals(server.baseUrl() + "image/hw_s1_p1.jpg", request.getStringExtra("IMAGE_URI"));
        IMGEditActivity editor = editor(request);
        click(button(editor, "取消"));
        back(editor, info, request);
        // One second of clock after cancelling lets any upload start; the file table staying empty
        // shows none did.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, server.table("file").size());

        request = tapImage(info, 0);
        editor = editor(request);
        // Finishing an edit uploads the edited picture.
        click(button(editor, "完成"));
        back(editor, info, request);
        await(() -> server.table("file").size() == 1 && !ShadowDialog.getLatestDialog().isShowing()); // uploaded, loading closed
        String key = server.table("file").get(0).getString("key");
        click(info.findViewById(R.id.tv_sure));
        await(info::isFinishing);
        // The result keeps one entry per page, comma-separated: the uploaded key replaces page 1
        // and page 2 keeps its original name.
        assertEquals(key + ",hw_s1_p2.jpg", server.table("homeWorkStudent").get(0).getString("resultImg"));
        // A plain edit files no wrong question; only the seeded one remains.
        assertEquals(1, server.table("homeWorkWrong").size());

        // back on the list the student moves to the corrected ones
        back(info, task, info.getIntent());
        // After the result is handed back, the list shows the corrected student among the
        // corrected ones, below the one who has not handed in.
        await(() -> text(task.findViewById(R.id.lv_student)).equals("赵小刚未提交\n张小明已批改\n李小红已批改"));
    }

    @Test
    public void fileAWrongQuestionFromTheEditorOnce() {
        TaskActivity task = open(TaskActivity.class, new Intent(app(), TaskActivity.class).putExtra("extra", 1));
        TaskInfoActivity info = openStudent(task, "张小明");

        Intent request = tapImage(info, 1);
        IMGEditActivity editor = editor(request);
        // This editor button both uploads the picture and files it as a wrong question.
        click(button(editor, "加入错题"));
        back(editor, info, request);
        // The second wrong-question row and the success toast both come after the upload, so they
        // are awaited together.
        await(() -> server.table("homeWorkWrong").size() == 2 && "加入成功！".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject wrong = server.table("homeWorkWrong").get(1);
        String key = server.table("file").get(0).getString("key");
        assertEquals("2", wrong.getString("userType"));
        // The new row ties class 1, student 1 and type 1 to the uploaded picture's key.
        assertEquals(Arrays.asList(1, 1, 1, key), Arrays.asList(wrong.getIntValue("classId"), wrong.getIntValue("studentId"),
                wrong.getIntValue("typeId"), wrong.getString("img")));

        // a later plain edit is only a correction, not another wrong question
        request = tapImage(info, 0);
        editor = editor(request);
        click(button(editor, "完成"));
        back(editor, info, request);
        await(() -> server.table("file").size() == 2 && !ShadowDialog.getLatestDialog().isShowing()); // uploaded, loading closed
        String key2 = server.table("file").get(1).getString("key");
        click(info.findViewById(R.id.tv_sure));
        await(info::isFinishing);
        // Both pages are corrected now: page 1 gets the new key and page 2 keeps the key uploaded
        // when it was filed as a wrong question.
        assertEquals(key2 + "," + key, server.table("homeWorkStudent").get(0).getString("resultImg"));
        // Saving the correction files no further wrong question.
        assertEquals(2, server.table("homeWorkWrong").size());
    }

    // ---- J20, J62

    @Test
    public void reviewCorrectedHomeworkAndComment() {
        TaskActivity task = open(TaskActivity.class, new Intent(app(), TaskActivity.class).putExtra("extra", 1));
        TaskInfoActivity info = openStudent(task, "李小红");
        // A corrected student opens in review mode, whose bottom button offers a comment instead
        // of sending.
        assertEquals("查看批改", text(info.findViewById(R.id.tv_title)));
        assertEquals("点评", text(info.findViewById(R.id.tv_sure)));
        click(rows(info.findViewById(R.id.lv_image)).get(0).findViewById(R.id.iv_work));
        Intent big = nextStarted();
        assertEquals(BigImagePagerActivity.class.getName(), big.getComponent().getClassName());
        // Tapping a picture opens the full-screen pager with the corrected image names.
        assertEquals(Arrays.asList("hw_s2_p1_ok.jpg"), big.getStringArrayListExtra("imgurls"));

        click(info.findViewById(R.id.tv_sure));
        CommentActivity comment = open(CommentActivity.class, nextStarted());
        assertEquals("李小红作业点评", text(comment.findViewById(R.id.tv_student_name)));
        click(comment.findViewById(R.id.tv_commit));
        // Commenting checks the rating first, then that a tag or text is given.
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) comment.findViewById(R.id.rt_comment)).setRating(4);
        click(comment.findViewById(R.id.tv_commit));
        assertEquals("请选择评价标签或填写评价内容", ShadowToast.getTextOfLatestToast());
        click(row(comment.findViewById(R.id.lv_tag), "进步明显").findViewById(R.id.tv_name));
        ((EditText) comment.findViewById(R.id.et_content)).setText("继续加油");
        click(comment.findViewById(R.id.tv_commit));
        await(comment::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        JSONObject hs = server.table("homeWorkStudent").get(1);
        // The rating is stored as the text "4.0", and the tag name and comment text alongside it.
        assertEquals(Arrays.asList("进步明显", "4.0", "继续加油"), Arrays.asList(hs.getString("py"), hs.getString("score"), hs.getString("comment")));
    }

    @Test
    public void photosFullScreenSwipeAndClose() {
        Intent intent = new Intent(app(), BigImagePagerActivity.class)
                .putStringArrayListExtra("imgurls", new ArrayList<>(Arrays.asList("a.jpg", "b.jpg", "c.jpg"))).putExtra("position", 1);
        BigImagePagerActivity big = open(BigImagePagerActivity.class, intent);
        TextView index = big.findViewById(R.id.tv_index);
        // Position 1 is the second of three photos, shown as "2/3".
        assertEquals("2/3", text(index));
        ViewPager pager = big.findViewById(R.id.vp_image);
        pager.setCurrentItem(2);
        assertEquals("3/3", text(index));
        // ViewPager clamps the index beyond the last page, so the counter stays at "3/3".
        pager.setCurrentItem(3);
        assertEquals("3/3", text(index));
        // Tapping the shown photo closes the pager.
        click(pager.getChildAt(0));
        assertTrue(big.isFinishing());
    }

    // ---- J21

    @Test
    public void wrongQuestionCollectionFiltersAndRemoves() {
        CollectActivity collect = open(CollectActivity.class, new Intent(app(), CollectActivity.class));
        RecyclerView list = collect.findViewById(R.id.lv_collect);
        // One row can be the empty view, so its text is also checked against the empty message.
        await(() -> rows(list).size() == 1 && !text(list).equals("暂无数据"));
        View row = rows(list).get(0);
        assertEquals("语", text(row.findViewById(R.id.tv_kind)));
        assertEquals("一年级一班", text(row.findViewById(R.id.tv_grade)));
        click(row.findViewById(R.id.iv_correct_img));
        // Tapping the wrong-question picture opens the pager with that one image.
        assertEquals(Arrays.asList("wrong1.jpg"), nextStarted().getStringArrayListExtra("imgurls"));

        // load-more past the end stops; a refresh lets it load again
        SmartRefreshLayout swipe = collect.findViewById(R.id.swipe_collect);
        // Load-more past the end closes; a refresh after it lets autoLoadMore return true again.
        pull(swipe, false);
        idle(swipe);
        pull(swipe, true);
        idle(swipe);
        assertTrue(swipe.autoLoadMore());
        idle(swipe);

        click(collect.findViewById(R.id.ll_grade));
        click(row(popupList(), "一年级二班").findViewById(R.id.tv_position_name));
        // A class without wrong questions empties the list; going back to all classes and picking
        // the subject brings the row back.
        await(() -> text(list).equals("暂无数据"));
        click(collect.findViewById(R.id.ll_grade));
        click(row(popupList(), "全部班级").findViewById(R.id.tv_position_name));
        click(collect.findViewById(R.id.ll_course));
        click(row(popupList(), "语文").findViewById(R.id.tv_position_name));
        await(() -> text(list).contains("一年级一班"));

        click(rows(list).get(0).findViewById(R.id.tv_collect_remove));
        ConfirmDialog dialog = confirm();
        assertEquals("是否移除?", text(dialog.findViewById(R.id.tv_dialog_content)));
        // Cancelling the remove dialog keeps the row in the table.
        click(dialog.findViewById(R.id.tv_dialog_left));
        assertEquals(1, server.table("homeWorkWrong").size());
        click(rows(list).get(0).findViewById(R.id.tv_collect_remove));
        click(confirm().findViewById(R.id.tv_dialog_right));
        // Confirming removes the row from the table, not just from the list.
        await(() -> server.table("homeWorkWrong").isEmpty());
        await(() -> text(list).equals("暂无数据"));

        // Try: a load-more that fails is asked for again
        for (int i = 1; i <= 11; i++)
            server.table("homeWorkWrong").add(JSONObject.parseObject("{\"id\":" + (100 + i) + ",\"userId\":\"1\",\"userType\":\"2\",\"classId\":1,\"studentId\":1,"
                    + "\"typeId\":1,\"img\":\"wrong1.jpg\",\"createTime\":\"2024-01-01 08:00:00\"}"));
        pull(swipe, true);
        idle(swipe);
        // The first page after a refresh has ten rows.
        assertEquals(10, list.getAdapter().getItemCount());
        failedLoadMore(swipe);
        pull(swipe, false);
        // The retried load-more brings the eleventh row.
        await(() -> list.getAdapter().getItemCount() == 11);
    }

    // ---- helpers

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume; the controller is kept so
        // tearDown can destroy the screen.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** GradeActivity for homework (BZZY): checks the classes at these rows and returns the next screen's intent. */
    private Intent pickClasses(int... positions) {
        // Positions index the laid-out rows of the two classes; the helper fails unless Next
        // starts the assign screen.
        GradeActivity grade = open(GradeActivity.class, new Intent(app(), GradeActivity.class).putExtra("type", "BZZY"));
        RecyclerView lv = grade.findViewById(R.id.lv_grade);
        await(() -> rows(lv).size() == 2);
        for (int p : positions) click(rows(lv).get(p));
        click(grade.findViewById(R.id.tv_next));
        Intent next = nextStarted();
        assertEquals(AssignHomeworkActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Hands a finished screen's result back to the one that started it. */
    private static void back(Activity done, Activity caller, Intent request) {
        // Requires the finished screen to be finishing, then passes its result code and data to
        // the caller for the same request.
        assertTrue(done.isFinishing());
        shadowOf(caller).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        // Idling runs the caller's result handling before the test checks it.
        shadowOf(getMainLooper()).idle();
    }

    private TaskInfoActivity openStudent(TaskActivity task, String name) {
        RecyclerView students = task.findViewById(R.id.lv_student);
        await(() -> rows(students).size() == 3);
        click(row(students, name));
        // The student screen is started for a result, so its intent comes from the result queue.
        return open(TaskInfoActivity.class, shadowOf(task).getNextStartedActivityForResult().intent);
    }

    private static Intent tapImage(TaskInfoActivity info, int position) {
        // Tapping a page image of a waiting student opens the editor for a result, and the helper
        // checks that.
        click(rows(info.findViewById(R.id.lv_image)).get(position).findViewById(R.id.iv_work));
        Intent request = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(IMGEditActivity.class.getName(), request.getComponent().getClassName());
        return request;
    }

    /** The editor stand-in with its picture loaded from the server. */
    private IMGEditActivity editor(Intent request) {
        IMGEditActivity editor = open(IMGEditActivity.class, request);
        // The first ImageView in the decor tree, depth-first, is taken as the picture; the wait
        // ends once a drawable has loaded.
        ImageView picture = find(editor.getWindow().getDecorView(), ImageView.class, null);
        await(() -> picture.getDrawable() != null);
        return editor;
    }

    private static View button(Activity act, String label) {
        // Buttons are TextViews, so an exact label finds the editor's buttons too.
        return find(act.getWindow().getDecorView(), TextView.class, label);
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View v, Class<V> type, String label) {
        // With a label given, the match is cast to TextView, so the type must be a TextView or a
        // subclass.
        if (type.isInstance(v) && (label == null || label.equals(((TextView) v).getText().toString()))) return (V) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            V found = find(((ViewGroup) v).getChildAt(i), type, label);
            if (found != null) return found;
        }
        return null;
    }

    private List<JSONObject> newHomework() {
        List<JSONObject> out = new ArrayList<>();
        // Seeded homework has ids 1 and 2; anything higher was created by the test.
        for (JSONObject h : server.table("homeWork")) if (h.getIntValue("id") > 2) out.add(h);
        return out;
    }

    private static String msg(Activity act, int id) {
        return ((MyItemTextView) act.findViewById(id)).getMsg();
    }

    private static ConfirmDialog confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ConfirmDialog && d.isShowing());
        return (ConfirmDialog) d;
    }

    private static RecyclerView popupList() {
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        // The latest popup must still be showing, and its list is the lv_sort view.
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(R.id.lv_sort);
    }

    /** Pull-to-refresh (down) or pull-up load-more on the real layout, its animation run out. */
    private static void pull(SmartRefreshLayout layout, boolean down) {
        // The layout needs a size before it can animate, so it is laid out first.
        layout(layout);
        if (down) layout.autoRefresh();
        else layout.autoLoadMore();
        // Two seconds of clock run the animation out and let the request it starts begin.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Runs the clock until the layout's spinner has closed. */
    private static void idle(SmartRefreshLayout layout) {
        await(() -> {
            // Each poll advances the clock 100 ms until the spinner has closed.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return layout.getState() == RefreshState.None;
        });
    }

    /** A load-more whose request fails, as on a lost connection. */
    private void failedLoadMore(SmartRefreshLayout layout) {
        // Both the pull and the wait run while offline, so the request fails within that window.
        offline(() -> {
            pull(layout, false);
            idle(layout);
        });
    }

    private static void layout(View v) {
        // Unlike a wrap-content measure, the height is exactly 6000 px, so a list with few rows
        // still gets the full height.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 6000);
    }

    /** The list's rows as laid out now (the empty view counts as a row). */
    private static List<View> rows(RecyclerView rv) {
        // The empty view is a child of the list, so it appears here as one row.
        layout(rv);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(rv.getChildAt(i));
        return out;
    }

    private static View row(RecyclerView rv, String containing) {
        // Substring match on a row's flattened text; the first matching row wins, and a miss lists
        // the whole list's text.
        for (View r : rows(rv)) if (text(r).contains(containing)) return r;
        throw new AssertionError("no row with " + containing + " in " + text(rv));
    }

    /** The texts under a view: a row's texts joined, rows of a list one per line. */
    private static String text(View v) {
        // A TextView's own text ends the walk down that branch.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof RecyclerView) {
            // List rows are joined one per line and laid out first so they exist.
            for (View r : rows((RecyclerView) v)) sb.append(sb.length() > 0 ? "\n" : "").append(text(r));
        } else if (v instanceof ViewGroup) {
            // Other groups concatenate their children's texts with no separator, so a row reads as
            // a name joined to its status.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
