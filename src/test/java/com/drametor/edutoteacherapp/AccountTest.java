/*
 * Robolectric tests that drive the account screens against an in-process stub server. They type
 * into the real layouts, click, follow the intents each screen starts, then check toasts, the next
 * screen and the rows the server recorded. Checks made on the device are read straight from the
 * latest toast, while server replies are waited for, because they arrive later. Stored login state
 * (the SPUtils token, AuthManager) carries between screens within a test, so the steps must run in
 * the order written.
 */
package com.drametor.edutoteacherapp;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.drametor.edutoteacherapp.bean.LoginBean;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.drametor.edutoteacherapp.ui.MainActivity;
import com.drametor.edutoteacherapp.ui.activity.ApplyStatusActivity;
import com.drametor.edutoteacherapp.ui.activity.LoginActivity;
import com.drametor.edutoteacherapp.ui.activity.RecordActivity;
import com.drametor.edutoteacherapp.ui.activity.RegisterActivity;
import com.drametor.edutoteacherapp.ui.activity.ResetPasswordActivity;
import com.drametor.edutoteacherapp.ui.activity.course.SubjectsActivity;
import com.drametor.edutoteacherapp.ui.activity.me.SettingActivity;
import com.drametor.edutoteacherapp.ui.activity.me.logout.VerifyActivity;
import com.drametor.edutoteacherapp.ui.activity.aftergrade.GradeManageActivity;
import com.drametor.edutoteacherapp.ui.activity.homework.IdentityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import stubserver.StubServer;

import static com.drametor.edutoteacherapp.TestSupport.await;
import static com.drametor.edutoteacherapp.TestSupport.click;
import static com.drametor.edutoteacherapp.TestSupport.nextStarted;
import static com.drametor.edutoteacherapp.TestSupport.offline;
import static com.drametor.edutoteacherapp.TestSupport.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4 password login, J5 SMS login, J6 register, J7 reset the password, J8 apply for teacher identity, J9 its status. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The stub backend whose tables (user, session, sms, file, apply) the tests read to see what
     * the app sent.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Obtained before any screen in the test is built.
        server = TestSupport.server();
    }

    @After
    public void tearDown() {
        // @After runs after each test, failed ones included.
        TestSupport.settle();
    }

    // ---- helpers

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        // Works for EditText fields too, since EditText is a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for the toast (a reply's message arrives later). */
    private static void toast(String text) {
        // Server messages arrive asynchronously, so this waits instead of reading the latest toast
        // at once.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String started(Intent intent) {
        // Throws NullPointerException for an intent with no explicit component.
        return intent.getComponent().getClassName();
    }

    /** The login screen with the phone and password typed, login clicked. */
    private static LoginActivity logIn(String phone, String password) {
        // setup runs create, start and resume, so the layout is live before typing. Each call
        // builds a new screen, and earlier ones are not destroyed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View root = login.getWindow().getDecorView();
        type(root, R.id.et_username, phone);
        type(root, R.id.et_password, password);
        click(root.findViewById(R.id.btn_login));
        return login;
    }

    // ---- J4

    @Test
    public void passwordLoginOpensMainScreenAndKeepsTheForm() {
        LoginActivity login = logIn("13800000001", "123456");
        assertEquals(MainActivity.class.getName(), started(nextStarted()));
        // The main screen opens and the login screen finishes.
        assertTrue(login.isFinishing());
        assertFalse(SPUtils.getInstance().getString("TOKEN").isEmpty());
        assertEquals("1", AuthManager.getAuth().getUserId());
        // The stored token must match a session row on the server, so the token came from this
        // login.
        assertNotNull(server.table("session").stream().filter(s -> s.getString("token").equals(SPUtils.getInstance().getString("TOKEN"))).findFirst().orElse(null));

        // the next visit fills the form with what was typed
        View again = Robolectric.buildActivity(LoginActivity.class).setup().get().getWindow().getDecorView();
        assertEquals("13800000001", text(again, R.id.et_username));
        assertEquals("123456", text(again, R.id.et_password));

        // Try: empty phone
        type(again, R.id.et_username, "");
        click(again.findViewById(R.id.btn_login));
        // This validation is local, so the toast is read directly without waiting.
        assertEquals("手机号不能为空！", ShadowToast.getTextOfLatestToast());

        // a screen left and opened again has the white status bar with dark icons
        Robolectric.buildActivity(LoginActivity.class).setup().destroy();
        Window window = Robolectric.buildActivity(LoginActivity.class).setup().get().getWindow();
        assertEquals(ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.white), window.getStatusBarColor());
        // LIGHT_STATUS_BAR gives dark icons on the white bar.
        assertTrue((window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
    }

    @Test
    public void loginRoutesByTheAccountState() {
        // Phones ending 5, 4, 2 and 6 are stub accounts in different states, and each logIn builds
        // its own login screen.
        logIn("13800000005", "123456");
        Intent grade = nextStarted();
        assertEquals(GradeManageActivity.class.getName(), started(grade));
        // The grade-management screen gets extra=true.
        assertTrue(grade.getBooleanExtra("extra", false));

        logIn("13800000004", "123456");
        Intent identity = nextStarted();
        assertEquals(IdentityActivity.class.getName(), started(identity));
        // The identity screen receives the user id as a string.
        assertEquals("4", identity.getStringExtra("id"));

        logIn("13800000002", "123456");
        Intent status = nextStarted();
        assertEquals(ApplyStatusActivity.class.getName(), started(status));

        logIn("13800000006", "123456");
        // An unusable account starts no screen; only the toast (current account unavailable)
        // appears.
        toast("当前账号不可用！");
    }

    @Test
    public void loginRefusals() {
        // An empty password is refused locally, and the same screen is then reused for the
        // server-side refusals.
        View root = logIn("13800000001", "").getWindow().getDecorView();
        assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());
        type(root, R.id.et_password, "654321");
        click(root.findViewById(R.id.btn_login));
        // Next come a wrong password, a cancelled account and a non-teacher phone, each awaited by
        // the reply's text.
        toast("密码错误");
        type(root, R.id.et_username, "13800000008");
        type(root, R.id.et_password, "123456");
        click(root.findViewById(R.id.btn_login));
        toast("该账号已注销");
        type(root, R.id.et_username, "13900000101");
        click(root.findViewById(R.id.btn_login));
        toast("该账号不是教师账号");
        assertFalse(AuthManager.isLogin());
        // None of the refusals stored a login or started a screen.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() == null);
    }

    // ---- J5

    @Test
    public void smsLoginSendsCodeCountsDownAndLogsIn() {
        // A saved password login is preset so the test can see code mode clear it.
        AuthManager.setLogin(new LoginBean("13800000001", "123456"));
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        View root = c.get().getWindow().getDecorView();
        TextView code = root.findViewById(R.id.tv_code);
        assertEquals(View.GONE, code.getVisibility());
        // Switching to code login shows the code button, hides forgot-password and turns the
        // password field into the code field (hint 验证码, code).
        click(root.findViewById(R.id.tv_note));
        assertEquals(View.VISIBLE, code.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.tv_forget).getVisibility());
        assertEquals("验证码", ((EditText) root.findViewById(R.id.et_password)).getHint().toString());

        // The saved password is not carried into the code field.
        assertEquals("", text(root, R.id.et_password));

        // Try: code asked for without a phone
        type(root, R.id.et_username, "");
        click(code);
        assertEquals("手机号不能为空！", ShadowToast.getTextOfLatestToast());
        // No SMS request reached the server.
        assertTrue(server.table("sms").isEmpty());

        type(root, R.id.et_username, "13800000009");
        click(code);
        // The countdown label starting with 验证( appears only after the server answers, and the
        // button stays disabled while it runs.
        await(() -> code.getText().toString().startsWith("验证("));
        assertFalse(code.isEnabled());
        assertNotNull(server.smsCode("13800000009"));

        click(root.findViewById(R.id.btn_login));
        assertEquals("验证码不能为空！", ShadowToast.getTextOfLatestToast());
        // Picks a code certain to differ from the real one: 111111 if the stub sent 000000,
        // otherwise 000000.
        type(root, R.id.et_password, "000000".equals(server.smsCode("13800000009")) ? "111111" : "000000");
        click(root.findViewById(R.id.btn_login));
        toast("验证码错误");

        type(root, R.id.et_password, server.smsCode("13800000009"));
        click(root.findViewById(R.id.btn_login));
        assertEquals(MainActivity.class.getName(), started(nextStarted()));
        assertEquals("9", AuthManager.getAuth().getUserId());
        // The stored login takes the phone used for the code login.
        assertEquals("13800000009", AuthManager.getLogin().getPhone());
        assertEquals("a spent code is not kept as the password", "", AuthManager.getLogin().getPassword());
        c.destroy();

        // J61: the account's cancellation sends its code to the phone of the code login
        int sent = server.table("sms").size();
        Robolectric.buildActivity(VerifyActivity.class).setup();
        // The cancellation screen requests a code as soon as it is set up, so exactly one sms row
        // is added, at the old size as its index.
        await(() -> server.table("sms").size() == sent + 1);
        assertEquals("13800000009", server.table("sms").get(sent).getString("phone"));
    }

    // ---- J6

    @Test
    public void registerChecksTheCodeAndFillsTheLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The register link starts RegisterActivity, and the test builds the screen from that same
        // intent.
        click(login.findViewById(R.id.tv_register));
        Intent intent = nextStarted();
        assertEquals(RegisterActivity.class.getName(), started(intent));
        ActivityController<RegisterActivity> c = Robolectric.buildActivity(RegisterActivity.class, intent).setup();
        View root = c.get().getWindow().getDecorView();
        type(root, R.id.et_username, "13700000001");
        type(root, R.id.et_password, "abc123");

        // Try: no code
        click(root.findViewById(R.id.btn_sure));
        // Checked before any server call.
        assertEquals("验证码不能为空！", ShadowToast.getTextOfLatestToast());

        TextView code = root.findViewById(R.id.tv_code);
        click(code);
        // The code request's reply is awaited before the code is typed.
        await(() -> code.getText().toString().startsWith("验证("));
        type(root, R.id.et_code, server.smsCode("13700000001"));
        click(root.findViewById(R.id.btn_sure));
        toast("注册成功！");
        assertTrue(c.get().isFinishing());
        // The newest user row is the one just registered.
        JSONObject user = server.table("user").get(server.table("user").size() - 1);
        assertEquals("13700000001", user.getString("phone"));
        assertEquals("abc123", user.getString("password"));
        // A new account is stored with userType 2 and an empty inviteById when no invitation code
        // was given.
        assertEquals(2, user.getIntValue("userType"));
        assertEquals("", user.getString("inviteById"));
        c.destroy();

        // the login screen is filled; the new account has no identity yet
        View again = Robolectric.buildActivity(LoginActivity.class).setup().get().getWindow().getDecorView();
        assertEquals("13700000001", text(again, R.id.et_username));
        assertEquals("abc123", text(again, R.id.et_password));
        click(again.findViewById(R.id.btn_login));
        Intent identity = nextStarted();
        assertEquals(IdentityActivity.class.getName(), started(identity));
        // Login routes to identity setup and passes the new user's id.
        assertEquals(user.getString("id"), identity.getStringExtra("id"));
    }

    @Test
    public void registerRules() {
        ActivityController<RegisterActivity> c = Robolectric.buildActivity(RegisterActivity.class).setup();
        View root = c.get().getWindow().getDecorView();
        TextView code = root.findViewById(R.id.tv_code);
        type(root, R.id.et_username, "13800000001");
        click(code);
        // A registered phone is refused a code, and the button stays enabled with no countdown.
        toast("该手机号已注册");
        assertTrue(code.isEnabled());

        type(root, R.id.et_username, "13700000002");
        click(code);
        await(() -> code.getText().toString().startsWith("验证(")); // its reply is in
        type(root, R.id.et_password, "abc123");
        type(root, R.id.et_code, "000000".equals(server.smsCode("13700000002")) ? "111111" : "000000");
        click(root.findViewById(R.id.btn_sure));
        toast("验证码错误");

        type(root, R.id.et_code, server.smsCode("13700000002"));
        type(root, R.id.et_invite_code, "999");
        click(root.findViewById(R.id.btn_sure));
        // An unknown invitation code is refused by the server.
        toast("邀请码不存在");

        // an invitation code is the inviting teacher's id
        int before = server.table("user").get(0).getIntValue("integral");
        type(root, R.id.et_invite_code, "1");
        click(root.findViewById(R.id.btn_sure));
        toast("注册成功！");
        JSONObject user = server.table("user").get(server.table("user").size() - 1);
        assertEquals("13700000002", user.getString("phone"));
        assertEquals("1", user.getString("inviteById"));
        // Registering with that code gives the inviter 10 points.
        assertEquals(before + 10, server.table("user").get(0).getIntValue("integral"));
        c.destroy();
    }

    // ---- J7

    @Test
    public void forgottenPasswordIsResetWithAnSmsCode() {
        // The saved login supplies the phone that the reset screen fills in.
        AuthManager.setLogin(new LoginBean("13800000004", "old"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_forget));
        Intent intent = nextStarted();
        assertEquals(ResetPasswordActivity.class.getName(), started(intent));
        ActivityController<ResetPasswordActivity> c = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup();
        View root = c.get().getWindow().getDecorView();
        // The same screen serves forgot-password (title 忘记密码) and, from settings, change-password.
        assertEquals("忘记密码", text(root, R.id.tv_title));
        assertEquals("13800000004", text(root, R.id.et_phone));

        TextView code = root.findViewById(R.id.tv_code);
        click(code);
        await(() -> code.getText().toString().startsWith("验证("));
        type(root, R.id.et_password, "newpass");
        // Try: no code
        click(root.findViewById(R.id.btn_sure));
        // The code is required, checked locally.
        assertEquals("验证码不能为空！", ShadowToast.getTextOfLatestToast());
        type(root, R.id.et_code, server.smsCode("13800000004"));
        click(root.findViewById(R.id.btn_sure));
        toast("修改成功！");
        assertTrue(c.get().isFinishing());
        // The server stored the new password for user 4.
        assertEquals("newpass", server.table("user").stream().filter(u -> u.getIntValue("id") == 4).findFirst().get().getString("password"));
        c.destroy();

        // The old password is now refused.
        logIn("13800000004", "123456");
        toast("密码错误");
        View again = Robolectric.buildActivity(LoginActivity.class).setup().get().getWindow().getDecorView();
        // The refused attempt did not overwrite the saved login: it still holds the reset
        // password, which logs in and routes to identity setup.
        assertEquals("newpass", text(again, R.id.et_password));
        click(again.findViewById(R.id.btn_login));
        assertEquals(IdentityActivity.class.getName(), started(nextStarted()));
    }

    @Test
    public void settingsOpenChangePassword() {
        // Logged in as phone 13800000001 through the shared helper rather than the login screen.
        TestSupport.logIn("13800000001");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.tv_reset_password));
        Intent intent = nextStarted();
        assertEquals(ResetPasswordActivity.class.getName(), started(intent));
        View root = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get().getWindow().getDecorView();
        // Opened from settings, the reset screen reads as change-password (修改密码).
        assertEquals("修改密码", text(root, R.id.tv_title));
        type(root, R.id.et_phone, "13700000009");
        type(root, R.id.et_code, "123456");
        type(root, R.id.et_password, "x");
        click(root.findViewById(R.id.btn_sure));
        // An unregistered phone is refused by the server even with a code and a password typed.
        toast("该手机号未注册");
    }

    // ---- J8

    /**
     * Picks a picture for the request the screen just started and waits for its upload; the pickers
     * of cancelled are opened and cancelled before the upload is in.
     */
    private String pick(Activity act, int id, int... cancelled) throws Exception {
        // The file row count before the pick; the new upload becomes the row at this index.
        int files = server.table("file").size();
        click(act.findViewById(id));
        // The request the click just started. It is answered with RESULT_OK and a png uri as the
        // picked picture.
        ShadowActivity.IntentForResult req = shadowOf(act).getNextStartedActivityForResult();
        shadowOf(act).receiveResult(req.intent, Activity.RESULT_OK, new Intent().setData(png("card")));
        for (int other : cancelled) {
            // Each other picker is opened and answered RESULT_CANCELED while the first upload may
            // still be running, so a cancel arriving mid-upload is covered.
            act.findViewById(other).performClick();
            shadowOf(act).receiveResult(shadowOf(act).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        }
        await(() -> server.table("file").size() == files + 1 && !ShadowDialog.getLatestDialog().isShowing()); // uploaded, loading closed
        // The key the server gave the upload, later expected in the application row.
        return server.table("file").get(files).getString("key");
    }

    /** Chooses the item of the single-choice dialog the click opened. */
    private static void choose(View view, int item) {
        click(view);
        // The cast fails if the click opened anything but an AlertDialog.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, item, item);
        // Runs the main looper's pending work so the choice is written before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Logs in with a phone whose account has no identity, picks the given option, then moves on to
     * the application form.
     */
    private static RecordActivity record(String phone, int option) {
        logIn(phone, "123456");
        Intent intent = nextStarted();
        assertEquals(IdentityActivity.class.getName(), started(intent));
        IdentityActivity identity = Robolectric.buildActivity(IdentityActivity.class, intent).setup().get();
        click(identity.findViewById(option));
        click(identity.findViewById(R.id.tv_next));
        Intent next = nextStarted();
        assertEquals(RecordActivity.class.getName(), started(next));
        return Robolectric.buildActivity(RecordActivity.class, next).setup().get();
    }

    @Test
    public void inSchoolTeacherAppliesWithTheFullForm() throws Exception {
        RecordActivity record = record("13800000004", R.id.ll_teacher_ner);
        View root = record.getWindow().getDecorView();
        // The option R.id.ll_teacher_ner shows the certificate section.
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_teacher_certificate).getVisibility());
        type(root, R.id.et_real_name, "孙老师");

        // Try: no sex chosen
        click(root.findViewById(R.id.tv_auth));
        // Sex is required, checked locally.
        assertEquals("请选择您的性别", ShadowToast.getTextOfLatestToast());

        choose(root.findViewById(R.id.tv_sex), 1);
        // Item 1 of the sex dialog is 女 (female).
        assertEquals("女", text(root, R.id.tv_sex));
        click(root.findViewById(R.id.tv_birthday));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based: updateDate(1991, 4, 1) is 1 May, written as 1991-05-01.
        date.updateDate(1991, 4, 1);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1991-05-01", text(root, R.id.tv_birthday));
        // Item 2 of the education list is stored as 硕士, which is checked on the application row.
        choose(root.findViewById(R.id.tv_education_background), 2);
        type(root, R.id.et_graduation_school, "师范学院");
        type(root, R.id.et_induction_school, "实验小学");
        type(root, R.id.et_class_name, "一年级二班");
        type(root, R.id.et_phone, "13800000004");
        // Try: the back's picker cancelled while the front uploads
        String front = pick(record, R.id.iv_idcard_positive, R.id.iv_idcard_back);
        String back = pick(record, R.id.iv_idcard_back);
        click(root.findViewById(R.id.tv_auth));
        // The certificate is required for this option.
        assertEquals("请先上传教师资格证", ShadowToast.getTextOfLatestToast());
        String zige = pick(record, R.id.iv_teacher_certificate);

        // subjects: the chooser returns the checked ones
        click(root.findViewById(R.id.tv_grade));
        // The subjects chooser is started for a result.
        ShadowActivity.IntentForResult req = shadowOf(record).getNextStartedActivityForResult();
        assertEquals(SubjectsActivity.class.getName(), started(req.intent));
        // Try: 完成 when the list failed to come returns no subject
        SubjectsActivity failed = offline(() -> Robolectric.buildActivity(SubjectsActivity.class, req.intent).setup().get());
        click(failed.findViewById(R.id.tv_right));
        // Built with the list request failing, the chooser still finishes on 完成 (tv_right).
        assertTrue(failed.isFinishing());
        SubjectsActivity subjects = Robolectric.buildActivity(SubjectsActivity.class, req.intent).setup().get();
        RecyclerView list = subjects.findViewById(R.id.lv_subject);
        // Five subjects must load before any item is clicked.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        // Measured and laid out by hand so view holders exist, since
        // findViewHolderForAdapterPosition returns null for rows not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        // Positions 0 and 2 are checked and come back comma-joined as 语文,英语 (Chinese, English).
        click(list.findViewHolderForAdapterPosition(2).itemView);
        click(subjects.findViewById(R.id.tv_right));
        assertTrue(subjects.isFinishing());
        // The chooser's result code and intent are handed to the form as onActivityResult would
        // receive them.
        shadowOf(record).receiveResult(req.intent, shadowOf(subjects).getResultCode(), shadowOf(subjects).getResultIntent());
        assertEquals("语文,英语", text(root, R.id.tv_grade));

        // Drops the intents started so far, so the next one read is the one the submit starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(root.findViewById(R.id.tv_auth));
        Intent status = nextStarted();
        assertEquals(ApplyStatusActivity.class.getName(), started(status));
        assertTrue(record.isFinishing());
        // The newest apply row is this submission.
        JSONObject apply = server.table("apply").get(server.table("apply").size() - 1);
        assertEquals("4", apply.getString("userId"));
        assertEquals("孙老师", apply.getString("teacherName"));
        // The row holds teacherType 1 for this option, gender 2 for 女, the birthday with a
        // midnight time added, and status 0 while it awaits review.
        assertEquals(1, apply.getIntValue("teacherType"));
        assertEquals(2, apply.getIntValue("gender"));
        assertEquals("1991-05-01 00:00:00", apply.getString("birthdayTime"));
        assertEquals("硕士", apply.getString("xueLi"));
        assertEquals(front, apply.getString("cardPic"));
        assertEquals(back, apply.getString("cardBack"));
        assertEquals(zige, apply.getString("zigePic"));
        assertEquals("语文,英语", apply.getString("types"));
        assertEquals(0, apply.getIntValue("status"));

        View wait = Robolectric.buildActivity(ApplyStatusActivity.class, status).setup().get().getWindow().getDecorView();
        assertEquals("等待审核", text(wait, R.id.tv_title));
        // The waiting screen shows the title 等待审核 (awaiting review) with its action button
        // invisible.
        assertEquals(View.INVISIBLE, wait.findViewById(R.id.btn_post_goods).getVisibility());
    }

    @Test
    public void teacherNumberApprovesAtOnce() {
        RecordActivity record = record("13800000004", R.id.ll_teacher_ner);
        View root = record.getWindow().getDecorView();
        type(root, R.id.et_teacher_num, "T9999");
        click(root.findViewById(R.id.tv_auth));
        // Even with a teacher number, the real name is still required.
        assertEquals("请输入您的真实姓名", ShadowToast.getTextOfLatestToast());
        type(root, R.id.et_real_name, "孙老师");
        click(root.findViewById(R.id.tv_auth));
        // An unknown number is refused by the server (class number does not exist).
        toast("班级编号不存在");

        type(root, R.id.et_teacher_num, "T2001");
        click(root.findViewById(R.id.tv_auth));
        // A valid number approves at once: status 1, the login screen opens, and no birthday is
        // stored.
        assertEquals(LoginActivity.class.getName(), started(nextStarted()));
        JSONObject apply = server.table("apply").get(server.table("apply").size() - 1);
        assertEquals(1, apply.getIntValue("status"));
        assertEquals("T2001", apply.getString("classTeacherNum"));
        assertEquals("", apply.getString("birthdayTime"));

        logIn("13800000004", "123456");
        assertEquals(MainActivity.class.getName(), started(nextStarted()));
        // After approval, login reaches the main screen with canUse 1.
        assertEquals(1, AuthManager.getAuth().getCanUse());
    }

    // ---- J9

    @Test
    public void refusedApplicationIsSentAgain() {
        // Phone 3 has a refused application.
        logIn("13800000003", "123456");
        Intent intent = nextStarted();
        assertEquals(ApplyStatusActivity.class.getName(), started(intent));
        ApplyStatusActivity status = Robolectric.buildActivity(ApplyStatusActivity.class, intent).setup().get();
        View s = status.getWindow().getDecorView();
        assertEquals("审核未通过", text(s, R.id.tv_title));
        assertEquals("您的认证信息未通过", text(s, R.id.tv_status_name));
        // The title reads 审核未通过 (not approved) and the button reads 重新认证 (apply again).
        assertEquals("重新认证", text(s, R.id.btn_post_goods));
        click(s.findViewById(R.id.btn_post_goods));
        Intent next = nextStarted();
        assertEquals(RecordActivity.class.getName(), started(next));

        // out-of-school form, filled from the refused application
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class, next).setup().get();
        View root = record.getWindow().getDecorView();
        // For this account's option, the teacher-number and certificate rows are hidden.
        assertEquals(View.GONE, root.findViewById(R.id.ll_teacher_num).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_teacher_certificate).getVisibility());
        assertEquals("被拒绝", text(root, R.id.et_real_name));
        assertEquals("女", text(root, R.id.tv_sex));
        assertEquals("1990-01-01", text(root, R.id.tv_birthday));
        click(root.findViewById(R.id.tv_auth));
        // The current school is required and starts empty here.
        assertEquals("请输入您现在在职的学校", ShadowToast.getTextOfLatestToast());
        type(root, R.id.et_induction_school, "周末书法班");
        type(root, R.id.et_real_name, "钱老师");
        int applies = server.table("apply").size();
        click(root.findViewById(R.id.tv_auth));
        Intent wait = nextStarted();
        assertEquals(ApplyStatusActivity.class.getName(), started(wait));
        // The refused-status screen has finished by now.
        assertTrue(status.isFinishing());
        // Resubmitting updates the refused row instead of adding one; row 2 is user 3's.
        assertEquals(applies, server.table("apply").size());
        JSONObject apply = server.table("apply").get(2);
        assertEquals("3", apply.getString("userId"));
        assertEquals("钱老师", apply.getString("teacherName"));
        assertEquals("周末书法班", apply.getString("nowSchool"));
        // Fields left alone, such as the card picture, keep the refused row's values.
        assertEquals("card_3.jpg", apply.getString("cardPic"));
        assertEquals(0, apply.getIntValue("status"));

        // Try: logging in again while it waits shows the waiting screen, with nothing to click
        logIn("13800000003", "123456");
        View again = Robolectric.buildActivity(ApplyStatusActivity.class, nextStarted()).setup().get().getWindow().getDecorView();
        assertEquals("等待审核", text(again, R.id.tv_title));
        assertEquals("您的信息正在审核中，请耐心等待", text(again, R.id.tv_status_content));
        assertEquals(View.INVISIBLE, again.findViewById(R.id.btn_post_goods).getVisibility());
    }
}
