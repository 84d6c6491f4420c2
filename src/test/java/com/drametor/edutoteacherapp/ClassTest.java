/*
 * Drives the class, timetable and temperature screens under Robolectric against a stub server.
 * Each test logs in by phone number, opens activities from intents, clicks views, and checks both
 * what the screens show and the rows the server stores. Screens launched for a result are never
 * returned to by the framework here. Tests read the launch intent with forResult, open the next
 * screen from it, and hand its result intent back with receiveResult. RecyclerView rows exist only
 * after row() has waited for the item count and forced a layout, so every row lookup goes through
 * that helper.
 */
package com.drametor.edutoteacherapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drametor.edutoteacherapp.bean.AClassBean;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.ui.MainActivity;
import com.drametor.edutoteacherapp.ui.activity.LoginActivity;
import com.drametor.edutoteacherapp.ui.activity.aftergrade.AddStudentActivity;
import com.drametor.edutoteacherapp.ui.activity.aftergrade.CreateGradeActivity;
import com.drametor.edutoteacherapp.ui.activity.aftergrade.GradeManageActivity;
import com.drametor.edutoteacherapp.ui.activity.aftergrade.StudentManageActivity;
import com.drametor.edutoteacherapp.ui.activity.course.TableActivity;
import com.drametor.edutoteacherapp.ui.activity.homework.GradeActivity;
import com.drametor.edutoteacherapp.ui.activity.student.GrowUpActivity;
import com.drametor.edutoteacherapp.ui.activity.student.HeatActivity;
import com.drametor.edutoteacherapp.ui.activity.student.HeatInfoActivity;
import com.drametor.edutoteacherapp.ui.activity.student.StudentInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import jxl.Sheet;
import jxl.Workbook;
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

/**
 * J10 bind a first position, J47 timetable, J48 my classes, J49 create or join a class, J50 a class's
 * students and its name, J51 the add-students screen, J52 the day's temperatures and their export,
 * J53 one student's temperature report.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassTest {

    /**
     * Set afresh for each test. Its tables are read to check what screens saved, and some rows are
     * edited before a screen opens so that it loads a chosen case.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // A new handle per test, so rows one test edits are read through this test's own
        // reference.
        server = TestSupport.server();
    }

    @After
    public void tearDown() {
        // Called after every test, whether it passed or failed.
        TestSupport.settle();
    }

    // ---- helpers

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start and resume, so views and their first
        // loads are in place when it returns.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        // Casts to TextView. Any id whose view is an EditText or Button also works, because both
        // extend TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Same lookup as above, but inside a list row instead of a whole screen.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, with no key events. Only listeners that react to text changes see
     * it.
     */
    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * Null when no toast has been shown since the last ShadowToast.reset(). The empty-export check
     * depends on this.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the list to hold n rows and returns row i, laid out. */
    private static View row(RecyclerView rv, int n, int i) {
        // Requires the exact count n. A list still loading, or holding a different number of rows,
        // keeps the wait going. This way a reload such as 2 → 1 after leaving a class is observed.
        await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == n);
        // Robolectric does not lay out a RecyclerView by itself, so nothing is bound until measure
        // and layout run. The height of 4000 leaves room to bind every row the tests use.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        // findViewHolderForAdapterPosition returns null for a position that was not laid out, so
        // an index at or past n fails here.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The screen opened for a result by the given one: checks its class and code, returns its intent. */
    private static Intent forResult(Activity from, Class<?> cls, int code) {
        // Takes the next for-result launch off the shadow's queue. A second call returns the
        // launch after it, not the same one.
        ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(cls.getName(), r.intent.getComponent().getClassName());
        // Every for-result launch checked in these tests uses request code 1001.
        assertEquals(code, r.requestCode);
        return r.intent;
    }

    /** The class chooser of a home tile: picks row pick of n and goes on. */
    private static Intent grade(String type, int pick, int n, Class<?> next) {
        // The extra "type" chooses what the chooser leads to. "KCB" opens TableActivity and "TWTJ"
        // opens HeatActivity, as the callers below show.
        GradeActivity g = open(GradeActivity.class, new Intent().putExtra("type", type));
        click(row(g.findViewById(R.id.lv_grade), n, pick));
        click(g.findViewById(R.id.tv_next));
        // Returns the intent without opening it, so the caller builds the target screen with the
        // same extras the chooser put in.
        Intent intent = nextStarted();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private JSONObject row(String table, int id) {
        // A linear scan that returns the first row whose integer "id" matches, or null. Tests call
        // methods on the result directly, so an unknown id surfaces as a NullPointerException.
        for (JSONObject r : server.table(table)) if (r.getIntValue("id") == id) return r;
        return null;
    }

    // ---- J10 bind a first position after login

    @Test
    public void bindingAFirstPositionLeadsToTheMainScreen() {
        // For this account, logIn returns an auth with isChange 1. The "extra" flag then opens the
        // manage screen in its first-binding mode.
        assertEquals(1, logIn("13800000005").getIsChange());
        GradeManageActivity manage = open(GradeManageActivity.class, new Intent().putExtra("extra", true));
        // Runs the work posted to the main looper so the list load has finished before the empty
        // count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((RecyclerView) manage.findViewById(R.id.lv_manage)).getAdapter().getItemCount());
        assertEquals("绑定职位", text(manage, R.id.tv_right));

        click(manage.findViewById(R.id.tv_right));
        // The right button launches CreateGradeActivity for a result.
        Intent bind = forResult(manage, CreateGradeActivity.class, 1001);
        CreateGradeActivity create = open(CreateGradeActivity.class, bind);
        click(create.findViewById(R.id.tv_create));
        // An empty name is refused before any request is made. The screen stays open, and no class
        // row is touched.
        assertEquals("请输入班级名称", toast());
        assertFalse(create.isFinishing());

        // This number is entered in the class-name field. Here the create screen binds a position
        // by class number.
        type(create, R.id.et_class_name, "T2001");
        click(create.findViewById(R.id.tv_create));
        await(create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // The classTeacher row with id 4 now carries userId "5".
        assertEquals("5", row("classTeacher", 4).getString("userId"));

        // Delivers the create screen's result by hand. The manage screen then opens MainActivity,
        // clears isChange to 0 and finishes itself.
        shadowOf(manage).receiveResult(bind, Activity.RESULT_OK, shadowOf(create).getResultIntent());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, AuthManager.getAuth().getIsChange());
        assertTrue(manage.isFinishing());
    }

    // ---- J48 manage my classes

    @Test
    public void schoolTeacherCopiesANumberAndLeavesAClass() {
        logIn("13800000001");
        GradeManageActivity manage = open(GradeManageActivity.class, new Intent());
        RecyclerView list = manage.findViewById(R.id.lv_manage);
        // This school account has two classes. A row shows the position and the class number in
        // place of a creation time, and its action reads as leaving.
        View first = row(list, 2, 0);
        assertEquals("一年级一班", text(first, R.id.tv_grade_name));
        assertEquals("职位: 班主任", text(first, R.id.tv_create_time));
        assertEquals("编号:C1001", text(first, R.id.tv_student_count));
        assertEquals("退出班级", text(first, R.id.tv_edit_student));

        // The copy button puts the bare number on the clipboard, without the "编号:" prefix that the
        // row displays.
        click(first.findViewById(R.id.tv_copy));
        ClipboardManager cm = (ClipboardManager) manage.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("C1001", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", toast());

        click(row(list, 2, 1).findViewById(R.id.ll_edit_student));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否退出班级？", ((TextView) confirm.findViewById(R.id.tv_dialog_content)).getText().toString());
        // The left dialog button cancels. The dialog closes and the classTeacher row with id 2
        // keeps userId "1".
        click(confirm.findViewById(R.id.tv_dialog_left));
        assertFalse(confirm.isShowing());
        assertEquals("1", row("classTeacher", 2).getString("userId"));

        click(row(list, 2, 1).findViewById(R.id.ll_edit_student));
        // The right button confirms. After the success toast the list reloads from 2 rows to 1,
        // and userId is gone from the stored row.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));
        await(() -> "退出成功！".equals(toast()));
        assertEquals("一年级一班", text(row(list, 1, 0), R.id.tv_grade_name));
        assertNull(row("classTeacher", 2).get("userId"));
    }

    @Test
    public void leavingTheLastClassSendsASchoolTeacherToLogin() {
        logIn("13800000001");
        // With userId removed beforehand, only one class is listed. Leaving it therefore leaves
        // the account without any class.
        row("classTeacher", 2).remove("userId");
        GradeManageActivity manage = open(GradeManageActivity.class, new Intent());
        click(row(manage.findViewById(R.id.lv_manage), 1, 0).findViewById(R.id.ll_edit_student));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_right));
        // Leaving the last class opens LoginActivity, not a reload. isChange goes back to 1 and
        // the manage screen finishes.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, AuthManager.getAuth().getIsChange());
        assertTrue(manage.isFinishing());
    }

    // ---- J49 create a class (own account), join one by number (school account)

    @Test
    public void ownTeacherCreatesAClass() {
        logIn("13800000007");
        GradeManageActivity manage = open(GradeManageActivity.class, new Intent());
        RecyclerView list = manage.findViewById(R.id.lv_manage);
        // An own account's row shows a creation time and a student-management action in place of
        // position, number and leave.
        View mine = row(list, 1, 0);
        assertEquals("周末书法班", text(mine, R.id.tv_grade_name));
        // Only the start of the time is checked, because it depends on when the class was stored.
        assertTrue(text(mine, R.id.tv_create_time).startsWith("创建时间: 20"));
        assertEquals("学员管理", text(mine, R.id.tv_edit_student));

        click(manage.findViewById(R.id.tv_right));
        Intent create = forResult(manage, CreateGradeActivity.class, 1001);
        CreateGradeActivity screen = open(CreateGradeActivity.class, create);
        type(screen, R.id.et_class_name, "暑期美术班");
        click(screen.findViewById(R.id.tv_create));
        await(screen::isFinishing);
        assertEquals("创建成功！", toast());
        // The result intent carries the new AClassBean under "extra". Its id finds the stored
        // clazz row, and the number shown is the one the server generated.
        AClassBean made = shadowOf(screen).getResultIntent().getParcelableExtra("extra");
        assertEquals("暑期美术班", made.getClassName());
        JSONObject stored = row("clazz", made.getId());
        assertEquals("7", stored.getString("createUserId"));
        assertEquals(stored.getString("classNum"), made.getClassNum());

        shadowOf(manage).receiveResult(create, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        // Returning the result to the manage screen appends the new class, so the list grows from
        // 1 to 2 rows with it second.
        assertEquals("暑期美术班", text(row(list, 2, 1), R.id.tv_grade_name));
    }

    @Test
    public void joiningByAnUnknownOrTakenNumberIsRefused() {
        // For a school account the same screen joins by number. An unknown number and a number
        // already bound to a teacher each give their own toast.
        logIn("13800000005");
        CreateGradeActivity screen = open(CreateGradeActivity.class, new Intent());
        type(screen, R.id.et_class_name, "T9999");
        click(screen.findViewById(R.id.tv_create));
        await(() -> "班级编号不存在".equals(toast()));
        type(screen, R.id.et_class_name, "T1003");
        click(screen.findViewById(R.id.tv_create));
        await(() -> "该职位已被其他老师绑定".equals(toast()));
        assertFalse(screen.isFinishing());
        // The refused bind leaves the classTeacher row with id 3 still bound to userId "9".
        assertEquals("9", row("classTeacher", 3).getString("userId"));
    }

    // ---- J50 a class's students and its name

    @Test
    public void studentsOfAClassAndRenamingIt() {
        logIn("13800000007");
        GradeManageActivity manage = open(GradeManageActivity.class, new Intent());
        RecyclerView list = manage.findViewById(R.id.lv_manage);
        click(row(list, 1, 0).findViewById(R.id.ll_edit_student));
        // For an own account, the row's student action opens StudentManageActivity for a result
        // with code 1001.
        StudentManageActivity screen = open(StudentManageActivity.class, forResult(manage, StudentManageActivity.class, 1001));
        assertEquals("学员管理", text(screen, R.id.tv_title));
        assertEquals("周末书法班", text(screen, R.id.tv_class_name));
        assertTrue(text(screen, R.id.tv_create_time).startsWith("创建时间:20"));
        View kid = row(screen.findViewById(R.id.lv_student), 1, 0);
        // The count is read only after the row wait, because it is filled in when the student list
        // arrives.
        assertEquals("（1人）", text(screen, R.id.tv_student_count));
        assertEquals("陈小军", text(kid, R.id.tv_username));
        click(kid);
        Intent info = nextStarted();
        assertEquals(StudentInfoActivity.class.getName(), info.getComponent().getClassName());
        // The student info intent carries the student's id 5 and, under "extra", 3, the id of the
        // clazz row that is renamed below.
        assertEquals(5, info.getIntExtra("id", 0));
        assertEquals(3, info.getIntExtra("extra", 0));
        click(kid.findViewById(R.id.tv_growup_log));
        assertEquals(GrowUpActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(screen.findViewById(R.id.tv_class_name));
        // Clicking the class name reuses CreateGradeActivity as a rename screen, prefilled with
        // the current name.
        Intent edit = forResult(screen, CreateGradeActivity.class, 1001);
        CreateGradeActivity rename = open(CreateGradeActivity.class, edit);
        assertEquals("周末书法班", text(rename, R.id.et_class_name));
        // Clearing the name gets the same empty-name toast as creating a class, and nothing is
        // sent.
        type(rename, R.id.et_class_name, "");
        click(rename.findViewById(R.id.tv_create));
        assertEquals("请输入班级名称", toast());
        type(rename, R.id.et_class_name, "书法提高班");
        click(rename.findViewById(R.id.tv_create));
        await(rename::isFinishing);
        assertEquals("修改成功！", toast());
        assertEquals("书法提高班", row("clazz", 3).getString("className"));

        // After the returned result the header shows the new name. The manage list underneath also
        // reloads, which the await at the end waits for.
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, shadowOf(rename).getResultIntent());
        assertEquals("书法提高班", text(screen, R.id.tv_class_name));
        await(() -> "书法提高班".equals(text(row(list, 1, 0), R.id.tv_grade_name)));
    }

    // ---- J51 the add-students screen only opens

    @Test
    public void addStudentsScreenOpens() {
        // Opens without a login and checks only the title and the search view. The screen's other
        // actions are not exercised.
        AddStudentActivity screen = open(AddStudentActivity.class, new Intent());
        assertEquals("添加学员", text(screen, R.id.tv_title));
        assertNotNull(screen.findViewById(R.id.tv_search));
    }

    // ---- J47 a class's timetable

    private static List<View> rows(Activity a, int id) {
        // Each direct child of a section's LinearLayout is one timetable row. The rows are
        // returned in display order.
        LinearLayout l = a.findViewById(id);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < l.getChildCount(); i++) out.add(l.getChildAt(i));
        return out;
    }

    @Test
    public void editingAClassTimetable() {
        logIn("13800000001");
        // Row 0 of the two classes is the class with id 1, whose stored timetable the test reads
        // back after saving.
        TableActivity table = open(TableActivity.class, grade("KCB", 0, 2, TableActivity.class));
        await(() -> rows(table, R.id.ll_am).size() == 1);
        assertEquals("语文", text(rows(table, R.id.ll_am).get(0), R.id.et_one));
        assertEquals("班会", text(rows(table, R.id.ll_pm).get(0), R.id.et_five));
        assertEquals("周三下午有兴趣课", text(table, R.id.et_note));
        // With a single morning row the delete icon is hidden, so a section is never emptied from
        // this screen.
        assertEquals(View.GONE, table.findViewById(R.id.ic_del_am).getVisibility());

        // Adding a morning row makes two, and the delete icon then shows.
        click(table.findViewById(R.id.iv_add_am));
        assertEquals(View.VISIBLE, table.findViewById(R.id.ic_del_am).getVisibility());
        ((EditText) rows(table, R.id.ll_am).get(1).findViewById(R.id.et_three)).setText("书法");
        type(table, R.id.et_note, "周五放学早");
        // Saving finishes the screen. Its finishing is awaited before the stored row is read.
        click(table.findViewById(R.id.tv_right));
        await(table::isFinishing);

        JSONObject saved = server.table("timetable").stream().filter(t -> t.getIntValue("classId") == 1).findFirst().get();
        assertEquals("周五放学早", saved.getString("desc"));
        // The stored "json" is a JSON array in text form. Its first element holds the morning rows
        // under "oneArr", each row an array of cell objects.
        JSONArray am = JSON.parseArray(saved.getString("json")).getJSONObject(0).getJSONArray("oneArr");
        assertEquals(2, am.size());
        // The new row's third field, et_three, is stored as cell index 2 of row index 1, since
        // both indexes count from 0.
        assertEquals("书法", am.getJSONArray(1).getJSONObject(2).getString("name"));
    }

    @Test
    public void aNewTimetableKeepsOneRowPerSection() {
        logIn("13800000001");
        TableActivity table = open(TableActivity.class, grade("KCB", 1, 2, TableActivity.class));
        // Row 1 of the chooser has no stored timetable. Each section then starts with one empty
        // row, and the night section is used to tell the screen has loaded.
        await(() -> rows(table, R.id.ll_night).size() == 1);
        assertEquals(1, rows(table, R.id.ll_am).size());
        assertEquals(1, rows(table, R.id.ll_pm).size());
        assertEquals(View.GONE, table.findViewById(R.id.ic_del_pm).getVisibility());
        // The hidden delete icon still receives the click here, yet the afternoon keeps its one
        // row.
        click(table.findViewById(R.id.ic_del_pm));
        assertEquals(1, rows(table, R.id.ll_pm).size());

        click(table.findViewById(R.id.iv_add_pm));
        // One add then one delete goes 1 → 2 → 1, and the icon hides again once a single row is
        // left.
        click(table.findViewById(R.id.ic_del_pm));
        assertEquals(1, rows(table, R.id.ll_pm).size());
        assertEquals(View.GONE, table.findViewById(R.id.ic_del_pm).getVisibility());
    }

    // ---- J52 a day's temperatures and their export, J53 one student's report

    private HeatActivity heat(int pick) {
        // Logs in as a school teacher and opens the temperature screen for row pick of the two
        // classes.
        logIn("13800000001");
        return open(HeatActivity.class, grade("TWTJ", pick, 2, HeatActivity.class));
    }

    @Test
    public void temperaturesOfTheDayAndTheirExport() throws Exception {
        heat(1).finish(); // an earlier visit of the screen must not spoil this one's sheet
        HeatActivity heat = heat(0);
        RecyclerView list = heat.findViewById(R.id.lv_heat);
        // Three students are listed for the chosen class.
        View sick = row(list, 3, 1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(heat, R.id.tv_time));
        // The header reads as students who filled in over the total. Here it is 2 of 3, with 1
        // abnormal.
        assertEquals("2/3", text(heat, R.id.tv_all_num));
        assertEquals("1", text(heat, R.id.tv_except_num));
        assertEquals("36.5℃", text(row(list, 3, 0), R.id.tv_heat));
        assertEquals("异常 37.8℃", text(sick, R.id.tv_heat));
        // The abnormal row prefixes its reading with a marker word. The student with no entry
        // shows a "not filled" text in place of a reading.
        assertEquals("未填写", text(row(list, 3, 2), R.id.tv_heat));

        click(heat.findViewById(R.id.tv_down));
        // The success toast comes right after the click. The upload finishes later, which the wait
        // on excelUrl covers.
        assertEquals("导出Excel成功", toast());
        await(() -> !heat.excelUrl.isEmpty());
        JSONObject file = server.table("file").get(0);
        // The URL is the server base, then "excel/", then the key the stub server stored with the
        // file's bytes.
        assertEquals(server.baseUrl() + "excel/" + file.getString("key"), heat.excelUrl);
        Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream((byte[]) file.get("bytes"))).getSheet(0);
        // jxl's getCell takes column then row. Row 2 is the second student, with name,
        // temperature, symptom and note in columns 0 to 3.
        assertEquals("李小红", sheet.getCell(0, 2).getContents());
        assertEquals("37.8℃", sheet.getCell(1, 2).getContents());
        assertEquals("咳嗽", sheet.getCell(2, 2).getContents());
        assertEquals("去过医院", sheet.getCell(3, 2).getContents());
        // The unfilled student's temperature cell in row 3 is left empty.
        assertEquals("", sheet.getCell(1, 3).getContents());

        click(heat.findViewById(R.id.tv_down));
        // Clicking export again after a finished upload stores no second file.
        assertEquals(1, server.table("file").size());
    }

    /**
     * Collects the pickers depth-first in view order. The code below takes the first three as
     * year, month and day.
     */
    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void anotherDayIsPickedAndAnEmptyListExportsNothing() throws Exception {
        HeatActivity heat = heat(0);
        RecyclerView list = heat.findViewById(R.id.lv_heat);
        row(list, 3, 0);
        // Exporting first sets excelUrl, so the later export after the day change must be told
        // apart by the file count.
        click(heat.findViewById(R.id.tv_down));
        await(() -> !heat.excelUrl.isEmpty());
        click(heat.findViewById(R.id.tv_time));
        // Clicking the date opens an AlertDialog holding the date wheels.
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        Calendar y = Calendar.getInstance();
        y.add(Calendar.DAY_OF_MONTH, -1);
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(picker.getWindow().getDecorView(), wheels);
        // Calendar.MONTH counts from 0. A December date reads 11 and becomes 12 for the month
        // wheel.
        int[] values = {y.get(Calendar.YEAR), y.get(Calendar.MONTH) + 1, y.get(Calendar.DAY_OF_MONTH)};
        // setValue on a NumberPicker does not notify its listener, so the private setter is called
        // with notify true to move the dialog's date.
        for (int i = 0; i < 3; i++) // turn the wheels as a finger does (listeners told)
            ReflectionHelpers.callInstanceMethod(wheels.get(i), "setValueInternal",
                    ClassParameter.from(int.class, values[i]), ClassParameter.from(boolean.class, true));
        click(picker.getButton(AlertDialog.BUTTON_POSITIVE));
        // On the previous day only 1 of the 3 students has a reading, 36.6℃ for the first row.
        await(() -> "1/3".equals(text(heat, R.id.tv_all_num)));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(y.getTime()), text(heat, R.id.tv_time));
        assertEquals("36.6℃", text(row(list, 3, 0), R.id.tv_heat));
        // the other day is exported anew, under its own date
        click(heat.findViewById(R.id.tv_down));
        // The export waits for a second stored file, because the first file's URL is already set.
        await(() -> server.table("file").size() == 2 && !heat.excelUrl.isEmpty());
        Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream((byte[]) server.table("file").get(1).get("bytes"))).getSheet(0);
        // The sheet name starts with the displayed date and an underscore, so it carries the
        // picked day, not today.
        assertTrue(sheet.getName().startsWith(text(heat, R.id.tv_time) + "_"));
        assertEquals("36.6℃", sheet.getCell(1, 1).getContents());
        assertEquals(server.baseUrl() + "excel/" + server.table("file").get(1).getString("key"), heat.excelUrl);

        // Marking student 4 as deleted leaves the second class with no students, so its header
        // reads 0/0.
        row("student", 4).put("isDel", 1);
        HeatActivity empty = heat(1);
        await(() -> "0/0".equals(text(empty, R.id.tv_all_num)));
        // The toast is cleared so that a null after the click proves the empty export showed
        // nothing.
        ShadowToast.reset();
        click(empty.findViewById(R.id.tv_down));
        assertNull(toast());
        // The file count stays at 2, so no upload was made for the empty list.
        assertEquals(2, server.table("file").size());
    }

    @Test
    public void aStudentsTemperatureReport() {
        HeatActivity heat = heat(0);
        RecyclerView list = heat.findViewById(R.id.lv_heat);
        // The unfilled student's row starts no activity.
        click(row(list, 3, 2));
        // The application shadow is checked, since nextStarted would otherwise report an earlier
        // launch or fail.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        click(row(list, 3, 1));
        Intent intent = nextStarted();
        assertEquals(HeatInfoActivity.class.getName(), intent.getComponent().getClassName());
        // For the abnormal student, the report shows the name as the title, the reading, both
        // radio buttons set to yes, and their two texts.
        HeatInfoActivity info = open(HeatInfoActivity.class, intent);
        assertEquals("李小红", text(info, R.id.tv_title));
        assertEquals("37.8℃", text(info, R.id.tv_temperature));
        assertTrue(((RadioButton) info.findViewById(R.id.rb_abno_yes)).isChecked());
        assertEquals("咳嗽", text(info, R.id.tv_body_content));
        assertTrue(((RadioButton) info.findViewById(R.id.rb_yes)).isChecked());
        assertEquals("去过医院", text(info, R.id.tv_content));

        click(row(list, 3, 0));
        HeatInfoActivity well = open(HeatInfoActivity.class, nextStarted());
        assertFalse(((RadioButton) well.findViewById(R.id.rb_abno_yes)).isChecked());
        // For a normal reading both yes buttons stay unchecked, and the symptom and note texts are
        // hidden.
        assertEquals(View.GONE, well.findViewById(R.id.tv_body_content).getVisibility());
        assertEquals(View.GONE, well.findViewById(R.id.tv_content).getVisibility());
    }
}
