/*
 * Builds the HTTP requests the teacher app sends to its backend, one static factory method per
 * server endpoint, and hands each back unsent so the caller can attach callbacks and execute it.
 * Most methods fill an OkGo HttpParams set, join a relative endpoint path to the base address from
 * getUrl, and wrap both in a GET or POST request. Shared inputs come from outside the class: the
 * signed-in user's id and login state from AuthManager, and the page size for list calls from
 * AppConstants.pageSize. Those values are read while the request is being built, not when it is
 * later sent, so the session must already be set up by then.
 */
package com.drametor.edutoteacherapp.network;

import android.text.TextUtils;

import com.drametor.edutoteacherapp.constants.AppConstants;
import com.drametor.edutoteacherapp.manage.AuthManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields and no instance state; every member is static, so callers use it as
 * HttpCent.method(...) and get a fresh request object on each call.
 */
public class HttpCent {

    /**
     * Prepends the base address to a relative endpoint path by plain string concatenation, so
     * paths here never start with a slash and the base must end with one;
     * getUrl("user/noJwt/login") yields the base followed directly by user/noJwt/login. The system
     * property is read on every call, so changing it at runtime affects only requests built
     * afterwards.
     */
    public static String getUrl(String url) {
        // The setting "server" points the app at another server (the tests' and the start's).
        return System.getProperty("server", "https://203.0.113.1/") + url;
    }

    /**
     * noJwt/getByCode
     */
    public static GetRequest getConfig(String code) {
        HttpParams params = new HttpParams();
        params.put("code", code);
        // For a GET request OkGo encodes the params into the query string, so the code arrives as
        // ?code=... on the dictionary endpoint.
        GetRequest request = OkGo.get(getUrl("dictionary/noJwt/getByCode")).params(params);
        return request;
    }

    /**
     * 新闻公告信息
     *
     * @param newsId 新闻id
     */
    public static GetRequest getNewsInfoById(int newsId) {
        HttpParams params = new HttpParams();
        // The int id is put as a parameter value; HttpParams stores values as text, so newsId 15
        // is sent as the string "15".
        params.put("newsId", newsId);
        GetRequest request = OkGo.get(getUrl("notice/noJwt/getNewsInfoById")).params(params);
        return request;
    }

    /**
     * 检查版本
     */
    public static GetRequest check() {
        HttpParams params = new HttpParams();
        // Both values are fixed and the method takes no arguments, so every version check sends
        // the same query.
        params.put("osType", 0);
        params.put("type", 2);
        GetRequest request = OkGo.get(getUrl("version/noJwt/show")).params(params);
        return request;
    }

    /**
     * 获取注册验证码
     */
    public static GetRequest getRegCode(String phone) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        // Registration and login codes are sent to two separate SMS endpoints; both take only the
        // phone number, so the method chosen decides which kind of code the server sends.
        GetRequest request = OkGo.get(getUrl("sms/noJwt/sendByRegister")).params(params);
        return request;
    }

    /**
     * 获取登录验证码
     */
    public static GetRequest getLoginCode(String phone) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        GetRequest request = OkGo.get(getUrl("sms/noJwt/sendByCodeLogin")).params(params);
        return request;
    }

    /**
     * 忘记密码
     */
    public static PostRequest forget(String phone, String code, String password) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("code", code);
        params.put("password", password);
        // Phone, SMS code and new password are sent together in one form POST; no user id is
        // attached, so this works for a user who is not signed in.
        PostRequest request = OkGo.post(getUrl("user/noJwt/editPassword")).params(params);
        return request;
    }

    /**
     * 注册
     */
    public static PostRequest register(String phone, String code, String password, int dlType, String token, String inviteId) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("code", code);
        params.put("password", password);
        // A dlType of 0 leaves out both token fields; any other value sends tokenType and token
        // together, e.g. dlType 1 adds tokenType=1 plus the given token.
        if (dlType != 0) {
            params.put("tokenType", dlType);
            params.put("token", token);
        }
        // 老师注册
        params.put("registerType", 2);
        // Both branches below assign the request, so the null start value is never returned.
        PostRequest request = null;
        // TextUtils.isEmpty is true for null or "", so a missing invite id picks the plain
        // register endpoint; a non-empty id adds inviteById and switches to the invitation
        // endpoint. registerType is put before the branch, so both endpoints receive it.
        if (TextUtils.isEmpty(inviteId)) {
            request = OkGo.post(getUrl("user/noJwt/register")).params(params);
        } else {
            params.put("inviteById", inviteId);
            request = OkGo.post(getUrl("user/noJwt/invitationRegister")).params(params);
        }
        return request;
    }

    /**
     * 登录
     */
    public static PostRequest login(String phone, String password, boolean isCodeLogin) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("userType", 2); // userType传2
        // The second argument does double duty: when isCodeLogin is true it is the SMS code and
        // goes under "code" to the code-login endpoint, otherwise it is sent as "password" to the
        // password endpoint. phone and userType are shared by both branches.
        if (isCodeLogin) {
            params.put("code", password);
            PostRequest request = OkGo.post(getUrl("user/noJwt/loginByCode")).params(params);
            return request;
        } else {
            params.put("password", password);
            PostRequest request = OkGo.post(getUrl("user/noJwt/login")).params(params);
            return request;
        }
    }

    /**
     * 获取老师认证情况
     */
    public static GetRequest getTeacherExamineInfo(String userId) {
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        // Unlike most methods here, the user id comes from the caller rather than AuthManager, so
        // the status of any user id can be queried.
        GetRequest request = OkGo.get(getUrl("user/getTeacherExamineInfo")).params(params);
        return request;
    }

    /**
     * 老师申请
     */
    public static PostRequest apply(int id,String userId, String teacherName, int teacherType, String birthdayTime, int gender,
                                    String xueLi, String biYe, String nowSchool, String classTeacherNum,
                                    String phone, String cardPic, String cardBack, String zigePic, String classIds, String typeIds) {
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        params.put("teacherName", teacherName);
        params.put("teacherType", teacherType);
        params.put("birthdayTime", birthdayTime);
        params.put("gender", gender);
        params.put("xueLi", xueLi);
        params.put("biYe", biYe);
        params.put("nowSchool", nowSchool);
        // classTeacherNum is sent only when teacherType is 1; for any other type the argument is
        // dropped from the form.
        if (teacherType == 1) {
            params.put("classTeacherNum", classTeacherNum);
        }
        params.put("phone", phone);
        params.put("cardPic", cardPic);
        params.put("cardBack",cardBack);
        params.put("zigePic", zigePic);
        // The server keys differ from the Java parameter names: classIds goes out as "className"
        // and typeIds as "types", so rename parameters freely but keep these keys as they are.
        params.put("className", classIds);
        params.put("types", typeIds);
        // An id of 0 posts a first submission to user/submit with no id field; a nonzero id adds
        // it and posts to user/keepSubmit, e.g. id 12 sends id=12 to the resubmission endpoint.
        if (id==0){
            PostRequest request = OkGo.post(getUrl("user/submit")).params(params);
            return request;
        }
        else {
            params.put("id", id);
            PostRequest request = OkGo.post(getUrl("user/keepSubmit")).params(params);
            return request;
        }

    }

    /**
     * Takes no arguments and always queries for the signed-in user taken from AuthManager.
     */
    public static GetRequest getNextById() {
        HttpParams params = new HttpParams();
        params.put("userId", AuthManager.getUserId());
        GetRequest request = OkGo.get(getUrl("user/getNextById")).params(params);
        return request;

    }

    public static PostRequest addTable(int id, int classId, String json, String desc) {
        HttpParams params = new HttpParams();
        // An id of 0 omits the id field, while a nonzero id includes it; both cases post to the
        // same setClassTimetable endpoint with classId, json and desc.
        if (id != 0) {
            params.put("id", id);
        }
        params.put("classId", classId);
        params.put("json", json);
        params.put("desc", desc);
        PostRequest request = OkGo.post(getUrl("student/setClassTimetable")).params(params);
        return request;
    }

    /**
     * 获取科目
     */
    public static GetRequest getTypeALl() {
        // An empty parameter set is attached, so the request carries no query parameters.
        HttpParams params = new HttpParams();
        GetRequest request = OkGo.get(getUrl("student/noJwt/getTypeALl")).params(params);
        return request;
    }

    /**
     * 获取课表
     */
    public static PostRequest getClassTimetable(int classId) {
        HttpParams params = new HttpParams();
        params.put("classId", classId);
        // Fetching the timetable uses POST with classId as a form field, even though it only reads
        // data.
        PostRequest request = OkGo.post(getUrl("student/getClassTimetable")).params(params);
        return request;
    }

    /**
     * 老师端班级学生列表
     */
    public static GetRequest getStudentPageByTeacher(int classId, String name) {
        // Builds the same three parameters as getMyVipStudentPage; the two differ only in the
        // endpoint path. studentName is passed through as given.
        HttpParams params = new HttpParams();
        params.put("classId", classId);
        params.put("studentName", name);
        params.put("userId", AuthManager.getUserId());
        GetRequest request = OkGo.get(getUrl("student/getStudentPageByTeacher")).params(params);
        return request;
    }

    /**
     * 老师端学生列表
     */
    public static GetRequest getMyVipStudentPage(int classId, String name) {
        HttpParams params = new HttpParams();
        params.put("classId", classId);
        params.put("studentName", name);
        params.put("userId", AuthManager.getUserId());
        GetRequest request = OkGo.get(getUrl("student/getMyVipStudentPage")).params(params);
        return request;
    }


    /**
     * 老师端学生主页
     */
    public static GetRequest getStudentInfoForTeacher(int studentId, int classId) {
        HttpParams params = new HttpParams();
        params.put("studentId", studentId);
        params.put("classId", classId);
        GetRequest request = OkGo.get(getUrl("student/getStudentInfoForTeacher")).params(params);
        return request;
    }

    /**
     * 学生荣誉
     */
    public static PostRequest getStudentHonourPage(int studentId) {
        HttpParams params = new HttpParams();
        params.put("studentId", studentId);
        // Like getStudentInterestList below, this read is a POST whose only form field is
        // studentId.
        PostRequest request = OkGo.post(getUrl("student/getStudentHonourPage")).params(params);
        return request;
    }

    /**
     * 学生兴趣爱好
     */
    public static PostRequest getStudentInterestList(int studentId) {
        HttpParams params = new HttpParams();
        params.put("studentId", studentId);
        PostRequest request = OkGo.post(getUrl("student/getStudentInterestList")).params(params);
        return request;
    }

    /**
     * 发布成长日志
     */
    public static PostRequest addGrowUpLog(int id, String content, String photos) {
        // New growth logs, comments and replies all go to student/addGrowUpLog and are told apart
        // only by growupId and replyGrowupId; here both are 0 and the id argument is sent as
        // studentId. Only this variant carries photos.
        HttpParams params = new HttpParams();
        params.put("userId", AuthManager.getUserId());
        params.put("studentId", id);
        params.put("content", content);
        params.put("photo", photos);
        params.put("growupId", 0);
        params.put("replyGrowupId", 0);
        PostRequest request = OkGo.post(getUrl("student/addGrowUpLog")).params(params);
        return request;
    }

    /**
     * 评论
     */
    public static PostRequest replyLogOne(String content, int growUpId, int studentId) {
        HttpParams params = new HttpParams();
        params.put("userId", AuthManager.getUserId());
        params.put("content", content);
        // A comment sets growupId to the log being commented on and leaves replyGrowupId at 0,
        // e.g. growUpId 40 sends growupId=40, replyGrowupId=0.
        params.put("growupId", growUpId);
        params.put("replyGrowupId", 0);
        params.put("studentId", studentId);
        PostRequest request = OkGo.post(getUrl("student/addGrowUpLog")).params(params);
        return request;
    }

    /**
     * 回复
     */
    public static PostRequest replyLogTwo(int one, String content, int growUpId, int growUpTwoId, int studentId) {
        HttpParams params = new HttpParams();
        // A reply fills both ids, growupId for the log and replyGrowupId for the comment being
        // answered, and adds oneId, which only this variant sends.
        params.put("oneId", one);
        params.put("userId", AuthManager.getUserId());
        params.put("content", content);
        params.put("growupId", growUpId);
        params.put("replyGrowupId", growUpTwoId);
        params.put("studentId", studentId);
        PostRequest request = OkGo.post(getUrl("student/addGrowUpLog")).params(params);
        return request;
    }

    /**
     * 学生成长日志
     */
    public static GetRequest getGrowUpLogPage(int studentId) {
        HttpParams params = new HttpParams();
        params.put("studentId", studentId);
        GetRequest request = OkGo.get(getUrl("student/getGrowUpLogPage")).params(params);
        return request;
    }

    /**
     * 成长日志信息
     */
    public static GetRequest getGrowUpLogInfo(int growUpId) {
        HttpParams params = new HttpParams();
        params.put("growUpId", growUpId);
        GetRequest request = OkGo.get(getUrl("student/noJwt/getGrowUpLogInfo")).params(params);
        return request;
    }

    /**
     * 回复列表
     */
    public static GetRequest getGrowUpLogReplyList(int current, int growUpId) {
        HttpParams params = new HttpParams();
        params.put("growUpId", growUpId);
        // current is the page number from the caller, while the page size always comes from
        // AppConstants.pageSize, so all paged lists in this class that use it share one size.
        params.put("current", current);
        params.put("size", AppConstants.pageSize);
        GetRequest request = OkGo.get(getUrl("student/noJwt/getGrowUpLogReplyList")).params(params);
        return request;
    }

    /**
     * 创建班级
     */
    public static PostRequest createClassForTeacher(String className) {
        HttpParams params = new HttpParams();
        // Creating a class needs only the name; the owner is the signed-in user from AuthManager.
        params.put("userId", AuthManager.getUserId());
        params.put("className", className);
        PostRequest request = OkGo.post(getUrl("student/createClassForTeacher")).params(params);
        return request;
    }

    /**
     * 加入班级号
     */
    public static PostRequest changeClass(String classTeacherNum) {
        HttpParams params = new HttpParams();
        params.put("userId", AuthManager.getUserId());
        // The class number typed by the teacher is posted together with the current user id; no
        // class id is involved.
        params.put("classTeacherNum", classTeacherNum);
        PostRequest request = OkGo.post(getUrl("user/changeClass")).params(params);
        return request;
    }

    /**
     * 修改班级名称
     */
    public static PostRequest editClassForTeacher(int classId, String className) {
        HttpParams params = new HttpParams();
        params.put("classId", classId);
        params.put("userId", AuthManager.getUserId());
        params.put("className", className);
        PostRequest request = OkGo.post(getUrl("student/editClassForTeacher")).params(params);
        return request;
    }

    /**
     * 评语
     */
    public static GetRequest getCommentLogPage(int current) {
        HttpParams params = new HttpParams();
        params.put("userId", AuthManager.getUserId());
        params.put("current", current);
        params.put("size", AppConstants.pageSize);
        GetRequest request = OkGo.get(getUrl("student/getCommentLogPage")).params(params);
        return request;
    }

    /**
     * 获取用户信息
     */
    public static GetRequest getUser() {
        HttpParams params = new HttpParams();
        params.put("userId", AuthManager.getUserId());
        GetRequest request = OkGo.get(getUrl("user/noJwt/getMeInfo")).params(params);
        return request;
    }

    public static GetRequest getUser(String userId) {
        HttpParams params = new HttpParams();
        params.put("userId", userId);
        GetRequest request = OkGo.get(getUrl("user/noJwt/getMeInfo")).params(params);
        return request;
    }

    /**
     * 编辑个人信息
     */
    public static PostRequest editUser(String headImg, String nickName, int gender, String personality, String schoolName) {
        HttpParams params = new HttpParams();
        // AuthManager.getAuth() is dereferenced directly, so if it returns null a
        // NullPointerException is thrown before the request exists; the other methods use
        // getUserId instead.
        params.put("id", AuthManager.getAuth().getId());
        params.put("headImg", headImg);
        params.put("nickName", nickName);
        params.put("gender", gender);
        params.put("personality", personality);
        params.put("schoolName", schoolName);
        PostRequest request = OkGo.post(getUrl("user/edit")).params(params);
        return request;
    }

    public static GetRequest getHomeBanner() {
        HttpParams params = new HttpParams();
        params.put("type", 2); // 轮播图类型：老师端
        GetRequest request = OkGo.get(getUrl("banner/noJwt/getTypeBannerList")).params(params);
        return request;
    }

    /**
     * 获取朋友圈
     */
    public static GetRequest getCircle(int current) {
        HttpParams params = new HttpParams();
        params.put("current", current);
        params.put("size", AppConstants.pageSize);
        // A guest has no id, so the literal 0 is sent as userId; a signed-in user sends the id
        // from AuthManager. getCircleInfo and getReplyList repeat this same rule.
        if (AuthManager.isLogin()) {
            params.put("userId", AuthManager.getUserId());
        } else {
            params.put("userId", 0);
        }
        params.put("type", 2);
        GetRequest request = OkGo.get(getUrl("dynamic/noJwt/dynamicPage")).params(params);
        return request;
    }

    /**
     * 发布朋友圈
     */
    public static PostRequest publishCircle(String msg, String images) {
        // Plain posts, comments and replies all go to dynamic/addDynamic; this variant fixes
        // dynamicId and replyDynamicId at 0 and is the only one that sends photos.
        HttpParams params = new HttpParams();
        params.put("userId", AuthManager.getUserId());
        params.put("content", msg);
        params.put("photo", images);
        // dynamicId为0代表朋友圈动态 。其他代表评论和回复
        params.put("dynamicId", 0);
        // 0代表评论 其他代表评论的回复
        params.put("replyDynamicId", 0);
        // userType传2教师用户
        params.put("userType", 2);
        PostRequest request = OkGo.post(getUrl("dynamic/addDynamic")).params(params);
        return request;
    }

    /**
     * 圈子详情
     */
    public static GetRequest getCircleInfo(int dynamicId) {
        HttpParams params = new HttpParams();
        params.put("dynamicId", dynamicId);
        if (AuthManager.isLogin()) {
            params.put("userId", AuthManager.getUserId());
        } else {
            params.put("userId", 0);
        }
        GetRequest request = OkGo.get(getUrl("dynamic/noJwt/getDynamicInfo")).params(params);
        return request;
    }

    /**
     * 获取评论
     */
    public static GetRequest getReplyList(int current, int dynamicId) {
        HttpParams params = new HttpParams();
        params.put("current", current);
        params.put("size", AppConstants.pageSize);
        params.put("dynamicId", dynamicId);
        if (AuthManager.isLogin()) {
            params.put("userId", AuthManager.getUserId());
        } else {
            params.put("userId", 0);
        }
        GetRequest request = OkGo.get(getUrl("dynamic/noJwt/replyList")).params(params);
        return request;
    }

    /**
     * 评论
     */
    public static PostRequest reply(String msg, int dynamicId) {
        // Same endpoint and field layout as publishCircle but with the target dynamicId from the
        // caller and no photo field.
        HttpParams params = new HttpParams();
        params.put("userId", AuthManager.getUserId());
        params.put("content", msg);
        // dynamicId为0代表朋友圈动态 。其他代表评论和回复
        params.put("dynamicId", dynamicId);
        // 0代表评论 其他代表评论的回复
        params.put("replyDynamicId", 0);
        // userType传2教师用户
        params.put("userType", 2);
        PostRequest request = OkGo.post(getUrl("dynamic/addDynamic")).params(params);
        return request;
    }

    /**
     * 回复评论
     */
    public static PostRequest replyOneTwo(int one, String msg, int dynamicId, int replyDynamicId) {
        HttpParams params = new HttpParams();
        // Adds oneId, which neither publishCircle nor reply send, and passes replyDynamicId
        // through, so a replyDynamicId of 0 yields the same fields as reply plus oneId.
        params.put("oneId", one);
        params.put("userId", AuthManager.getUserId());
        params.put("content", msg);
        // dynamicId为0代表朋友圈动态 。其他代表评论和回复
        params.put("dynamicId", dynamicId);
        // 0代表评论 其他代表评论的回复
        params.put("replyDynamicId", replyDynamicId);
        // userType传2教师用户
        params.put("userType", 2);
        PostRequest request = OkGo.post(getUrl("dynamic/addDynamic")).params(params);
        return request;
    }

    /**
     * 点赞
     */
    public static GetRequest fabulous(int dynamicId) {
        HttpParams params = new HttpParams();
        params.put("userId", AuthManager.getUserId());
        params.put("dynamicId", dynamicId);
        // The like is sent as a GET with user and post ids in the query string.
        GetRequest request = OkGo.get(getUrl("dynamic/fabulous")).params(params);
        return request;
    }

    /**
     * 获取教师班级
     */
    public static GetRequest getClassByTeacher(int selectType) {
        HttpParams params = new HttpParams();
        params.put("userId", AuthManager.getUserId());
        params.put("selectType", selectType);
        // The type value depends on AuthManager.isSchool() at build time: 1 when it is true, 2
        // otherwise.
        params.put("type", AuthManager.isSchool() ? 1 : 2);
        GetRequest request = OkGo.get(getUrl("user/getClassByTeacher")).params(params);
        return request;
    }

    /**
     * 移除教师
     */
    public static PostRequest outClassForTeacher(int classId, int classTeacherId) {
        HttpParams params = new HttpParams();
        params.put("userId", AuthManager.getUserId());
        params.put("classId", classId);
        params.put("classTeacherId", classTeacherId);
        // Sends the acting user together with the class and the class-teacher record to remove.
        PostRequest request = OkGo.post(getUrl("user/outClassForTeacher")).params(params);
        return request;
    }

    /**
     * 我的圈子
     */
    public static GetRequest getDynamicByMe(int current) {
        HttpParams params = new HttpParams();
        params.put("userId", AuthManager.getUserId());
        params.put("current", current);
        params.put("size", AppConstants.pageSize);
        GetRequest request = OkGo.get(getUrl("dynamic/getDynamicByMe")).params(params);
        return request;
    }

    /**
     * 删除圈子
     */
    public static GetRequest delDynamic(int dynamicId) {
        HttpParams params = new HttpParams();
        params.put("dynamicId", dynamicId);
        // Only the dynamicId is sent; no user id is attached.
        GetRequest request = OkGo.get(getUrl("dynamic/delDynamic")).params(params);
        return request;
    }

    /**
     * 布置作业
     */
    public static PostRequest addHomeWorkForTeacher(int schoolId, String classIds, int typeId, String title, String img, String time) {
        HttpParams params = new HttpParams();
        params.put("userId", AuthManager.getUserId());
        // schoolId is added only when AuthManager.isSchool() is true; otherwise the schoolId
        // argument has no effect on the request.
        if (AuthManager.isSchool()) {
            params.put("schoolId", schoolId);
        }
        params.put("classIds", classIds);
        params.put("teacherTypeId", typeId);
        params.put("title", title);
        params.put("img", img);
        params.put("overTime", time);
        PostRequest request = OkGo.post(getUrl("homeWork/addHomeWorkForTeacher")).params(params);
        return request;
    }

    /**
     * 作业列表
     */
    public static GetRequest getHomeWorkPageByTeacher(int current, int classId, int type, String startDate, String endDate) {
        HttpParams params = new HttpParams();
        params.put("userId", AuthManager.getUserId());
        // A classId or type of 0 is left out of the query, while startTime and endTime are always
        // sent even when empty; classId 0 and type 3, for example, send teacherTypeId=3 and no
        // classId.
        if (classId != 0) {
            params.put("classId", classId);
        }
        if (type != 0) {
            params.put("teacherTypeId", type);
        }
        params.put("startTime", startDate);
        params.put("endTime", endDate);
        params.put("current", current);
        params.put("size", AppConstants.pageSize);
        GetRequest request = OkGo.get(getUrl("homeWork/getHomeWorkPageByTeacher")).params(params);
        return request;
    }

    /**
     * 作业详情
     */
    public static GetRequest getHomeWorkInfoByTeacher(int homeWorkId) {
        HttpParams params = new HttpParams();
        params.put("homeWorkId", homeWorkId);
        GetRequest request = OkGo.get(getUrl("homeWork/getHomeWorkInfoByTeacher")).params(params);
        return request;
    }

    public static GetRequest getHomeWorkByTeacherAll(int current, int classId, int type) {
        HttpParams params = new HttpParams();
        // Unlike getHomeWorkPageByTeacher, classId and teacherTypeId are always sent even when 0,
        // and both time bounds are fixed to empty strings.
        params.put("userId", AuthManager.getUserId());
        params.put("classId", classId);
        params.put("teacherTypeId", type);
        params.put("startTime", "");
        params.put("endTime", "");
        params.put("current", current);
        params.put("size", AppConstants.pageSize);
        GetRequest request = OkGo.get(getUrl("homeWork/getHomeWorkByTeacherAll")).params(params);
        return request;
    }

    public static PostRequest deleteHomeWork(int homeWorkId) {
        HttpParams params = new HttpParams();
        params.put("homeWorkId", homeWorkId);
        PostRequest request = OkGo.post(getUrl("homeWork/deleteHomeWork")).params(params);
        return request;
    }

    /**
     * Sends the image of the teacher's correction for one student's homework, identified by the
     * homeWorkStudentId record rather than the homework id.
     */
    public static PostRequest teacherChangeHomeWork(int homeWorkStudentId, String resultImg) {
        HttpParams params = new HttpParams();
        params.put("homeWorkStudentId", homeWorkStudentId);
        params.put("resultImg", resultImg);
        PostRequest request = OkGo.post(getUrl("homeWork/teacherChangeHomeWork")).params(params);
        return request;
    }

    public static PostRequest addHomeWorkWrong(String userType, int classId, int studentId, String img, int type) {
        HttpParams params = new HttpParams();
        params.put("classId", classId);
        // userType comes from the caller as text here, whereas getHomeWorkWrongPage below always
        // sends userType 2.
        params.put("userType", userType);
        params.put("typeId", type);
        params.put("studentId", studentId);
        params.put("userId", AuthManager.getUserId());
        params.put("img", img);
        PostRequest request = OkGo.post(getUrl("homeWork/addHomeWorkWrong")).params(params);
        return request;
    }

    public static GetRequest getHomeWorkWrongPage(int current, int classId, int typeId) {
        HttpParams params = new HttpParams();
        params.put("userType", 2);
        params.put("classId", classId);
        params.put("typeId", typeId);
        params.put("userId", AuthManager.getUserId());
        params.put("current", current);
        params.put("size", AppConstants.pageSize);
        GetRequest request = OkGo.get(getUrl("homeWork/getHomeWorkWrongPage")).params(params);
        return request;
    }

    public static PostRequest delHomeWorkWrong(int homeWorkWrongId) {
        HttpParams params = new HttpParams();
        params.put("homeWorkWrongId", homeWorkWrongId);
        PostRequest request = OkGo.post(getUrl("homeWork/delHomeWorkWrong")).params(params);
        return request;
    }

    /**
     * Paged teacher notices; getNoticeForTeacher further down calls the same path with userId
     * only, so no current or size is sent.
     */
    public static GetRequest getNotice(int current) {
        HttpParams params = new HttpParams();
        params.put("userId", AuthManager.getUserId());
        params.put("current", current);
        params.put("size", AppConstants.pageSize);
        GetRequest request = OkGo.get(getUrl("notice/getNoticeForTeacher")).params(params);
        return request;
    }

    public static GetRequest getNotice(int current, int type) {
        HttpParams params = new HttpParams();
        params.put("userId", AuthManager.getUserId());
        // A type of -1 omits the type filter, so every type is listed; any other value, including
        // 0, is sent as is.
        if (type != -1) {
            params.put("type", type);
        }
        params.put("current", current);
        params.put("size", AppConstants.pageSize);
        GetRequest request = OkGo.get(getUrl("notice/getNoticeForUser")).params(params);
        return request;
    }

    public static GetRequest getNoticeInfoForTeacher(int noticeAdminId) {
        HttpParams params = new HttpParams();
        params.put("userId", AuthManager.getUserId());
        params.put("noticeAdminId", noticeAdminId);
        GetRequest request = OkGo.get(getUrl("notice/getNoticeInfoForTeacher")).params(params);
        return request;
    }

    /**
     * Marks one notice read for the signed-in user; userType is fixed at 2 in the form.
     */
    public static PostRequest setNoticeRead(int noticeId) {
        HttpParams params = new HttpParams();
        params.put("userId", AuthManager.getUserId());
        params.put("noticeId", noticeId);
        params.put("userType", 2);
        PostRequest request = OkGo.post(getUrl("notice/setNoticeRead")).params(params);
        return request;
    }

    public static PostRequest addNoticeForTeacher(String classId, int type, String typeId, String title, String msg, String img) {
        HttpParams params = new HttpParams();
        // The author goes out as createUserId, the body text as "log" and typeId as "teacherType",
        // so the keys do not match the parameter names.
        params.put("createUserId", AuthManager.getUserId());
        params.put("classId", classId);
        params.put("type", type);
        params.put("teacherType", typeId);
        params.put("title", title);
        params.put("log", msg);
        params.put("img", img);
        PostRequest request = OkGo.post(getUrl("notice/addNoticeForTeacher")).params(params);
        return request;
    }

    public static GetRequest getNoticeForTeacher() {
        HttpParams params = new HttpParams();
        params.put("userId", AuthManager.getUserId());
        GetRequest request = OkGo.get(getUrl("notice/getNoticeForTeacher")).params(params);
        return request;
    }

    /**
     * Pages through result logs for the current user with the shared page size.
     */
    public static GetRequest getResultLogPage(int current) {
        HttpParams params = new HttpParams();
        params.put("userId", AuthManager.getUserId());
        params.put("current", current);
        params.put("size", AppConstants.pageSize);
        GetRequest request = OkGo.get(getUrl("resultLog/getResultLogPage")).params(params);
        return request;
    }

    public static GetRequest getResultLogInfo(int id) {
        HttpParams params = new HttpParams();
        params.put("resultLogId", id);
        GetRequest request = OkGo.get(getUrl("resultLog/getResultLogInfo")).params(params);
        return request;
    }

    public static PostRequest addResultLog(String json) {
        // upJson posts the string as a raw JSON request body, so no form fields are added and any
        // user id must already be inside the JSON passed in.
        PostRequest request = OkGo.post(getUrl("resultLog/addResultLog")).upJson(json);
        return request;
    }

    public static PostRequest editResultLog(int id, int classId, int typeId, String title, String time, String json) {
        // A String map is used instead of HttpParams, so each int is turned into text with + "",
        // e.g. classId 5 becomes "5"; students carries the caller's JSON as one field.
        Map<String, String> map = new HashMap<>();
        map.put("classId", classId + "");
        map.put("teacherTypeId", typeId + "");
        map.put("title", title);
        map.put("createTime", time);
        map.put("students", json);
        map.put("userId", AuthManager.getUserId());
        map.put("id", id + "");
        // isMultipart(true) makes OkGo encode the form as multipart/form-data even though no file
        // is attached.
        PostRequest request = OkGo.post(getUrl("resultLog/editResultLog")).isMultipart(true).params(map);
        return request;
    }

    public static GetRequest getTeacherIsMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", AuthManager.getUserId());
        // Passes a plain map of one entry instead of HttpParams; for a GET it still becomes the
        // query string.
        GetRequest request = OkGo.get(getUrl("leaveMessage/getTeacherIsMessage")).params(map);
        return request;
    }

    /**
     * Posts a message to group/addGroupLeave; the sender is always the current user as oneUserId,
     * while the recipients doUserId and doTeacherId come from the caller.
     */
    public static PostRequest addDynamic(int classId, int classType, String content, String photo, int createType, String doUserId, String doTeacherId, int leavemessageId, int replyLeavemessageId, int studentId) {
        HttpParams params = new HttpParams();
        params.put("classId", classId);
        params.put("classType", classType);
        params.put("content", content);
        params.put("doTeacherId", doTeacherId);
        params.put("doUserId", doUserId);
        params.put("studentId", studentId);
        params.put("leavemessageId", leavemessageId);
        params.put("photo", photo);
        params.put("replyLeavemessageId", replyLeavemessageId);
        params.put("oneUserId", AuthManager.getUserId());
        params.put("createType", createType);
        PostRequest request = OkGo.post(getUrl("group/addGroupLeave")).params(params);
        return request;
    }

    public static GetRequest getCheckGroupLeave(String twoUserId, String twoStudentId) {
        HttpParams params = new HttpParams();
        // The first party is always the signed-in user with type 2 and studentId 0; only the
        // second party's user and student ids come from the caller, with its type fixed at 1.
        params.put("oneUserId", AuthManager.getUserId());
        params.put("oneUserType", 2);
        params.put("oneStudentId", 0);
        params.put("twoUserId", twoUserId);
        params.put("twoUserType", 1);
        params.put("twoStudentId", twoStudentId);
        GetRequest request = OkGo.get(getUrl("group/checkGroupLeave")).params(params);
        return request;
    }

    public static GetRequest getAllGroupInfo(int groupId) {
        HttpParams params = new HttpParams();
        params.put("groupId", groupId);
        GetRequest request = OkGo.get(getUrl("group/getAllGroupInfo")).params(params);
        return request;
    }

    /**
     * Both groupId and type come from the caller; no user id is attached.
     */
    public static PostRequest setGroupRead(int groupId, int type) {
        HttpParams params = new HttpParams();
        params.put("groupId", groupId);
        params.put("type", type);
        PostRequest request = OkGo.post(getUrl("group/setGroupRead")).params(params);
        return request;
    }

    /**
     * A paged list fetched by POST, with current and size sent as form fields.
     */
    public static PostRequest getGroupLeavePage(int current, int groupId) {
        HttpParams params = new HttpParams();
        params.put("current", current);
        params.put("size", AppConstants.pageSize);
        params.put("groupId", groupId);
        PostRequest request = OkGo.post(getUrl("group/getGroupLeavePage")).params(params);
        return request;
    }

    /**
     * Uses the same endpoint as addDynamic above but sends only groupId, userId and content.
     */
    public static PostRequest addGroupLeave(int groupId, String msg) {
        HttpParams params = new HttpParams();
        params.put("groupId", groupId);
        params.put("userId", AuthManager.getUserId());
        params.put("content", msg);
        PostRequest request = OkGo.post(getUrl("group/addGroupLeave")).params(params);
        return request;
    }

    /**
     * A first-level reply to a leave message: replyLeavemessageId is 0, createType is 2, and
     * doTeacherId and doUserId are both taken from the arguments.
     */
    public static PostRequest replyOne(String msg, int leaveMessageId, int studentId, String toUserId, String toUserTeacherId, int typeId) {
        HttpParams params = new HttpParams();
        params.put("userId", AuthManager.getUserId());
        params.put("doTeacherId", toUserTeacherId);
        params.put("doUserId", toUserId);
        params.put("content", msg);
        params.put("studentId", studentId);
        params.put("createType", 2);
        params.put("leavemessageId", leaveMessageId);
        params.put("replyLeavemessageId", 0);
        params.put("teacherTypeId", typeId);
        PostRequest request = OkGo.post(getUrl("leaveMessage/addDynamic")).params(params);
        return request;
    }

    /**
     * A nested reply adds oneId and sets replyLeavemessageId to the reply being answered;
     * doTeacherId here is the current user id rather than an argument.
     */
    public static PostRequest replyTwo(int one, String msg, int leaveMessageId, int replyLeaveMessageId, int studentId, String toUserId, String toUserTeacherId, int typeId) {
        HttpParams params = new HttpParams();
        params.put("oneId", one);
        params.put("doTeacherId", AuthManager.getUserId());
        params.put("doUserId", toUserId);
        params.put("studentId", studentId);
        params.put("userId", AuthManager.getUserId());
        params.put("content", msg);
        params.put("createType", 2);
        params.put("leavemessageId", leaveMessageId);
        params.put("replyLeavemessageId", replyLeaveMessageId);
        params.put("teacherTypeId", typeId);
        PostRequest request = OkGo.post(getUrl("leaveMessage/addDynamic")).params(params);
        return request;
    }

    public static GetRequest getLeaveMessageInfo(int leaveMessageId) {
        HttpParams params = new HttpParams();
        params.put("leaveMessageId", leaveMessageId);
        params.put("userId", AuthManager.getUserId());
        GetRequest request = OkGo.get(getUrl("leaveMessage/getLeaveMessageInfo")).params(params);
        return request;
    }

    public static GetRequest getLeaveMessagePage(int current, int type) {
        HttpParams params = new HttpParams();
        params.put("current", current);
        params.put("size", AppConstants.pageSize);
        params.put("type", type);
        params.put("userId", AuthManager.getUserId());
        // The current user id is sent twice, as userId and as doTeacherId.
        params.put("doTeacherId", AuthManager.getUserId());
        GetRequest request = OkGo.get(getUrl("leaveMessage/getLeaveMessagePage")).params(params);
        return request;
    }

    public static GetRequest getAllGroupPage(int current) {
        HttpParams params = new HttpParams();
        params.put("current", current);
        params.put("size", AppConstants.pageSize);
        params.put("userId", AuthManager.getUserId());
        GetRequest request = OkGo.get(getUrl("group/getAllGroupPage")).params(params);
        return request;
    }

    /**
     * Paged replies under one leave message, with the current user id attached.
     */
    public static GetRequest replyList(int current, int leaveMessageId) {
        HttpParams params = new HttpParams();
        params.put("current", current);
        params.put("size", AppConstants.pageSize);
        params.put("userId", AuthManager.getUserId());
        params.put("leaveMessageId", leaveMessageId);
        GetRequest request = OkGo.get(getUrl("leaveMessage/replyList")).params(params);
        return request;
    }

    public static GetRequest setLeaveMessageRead(int leaveMessageId) {
        HttpParams params = new HttpParams();
        params.put("leaveMessageId", leaveMessageId);
        // Marking read is a GET with type fixed at 2 and no user id attached.
        params.put("type", 2);
        GetRequest request = OkGo.get(getUrl("leaveMessage/setLeaveMessageRead")).params(params);
        return request;
    }
    /**
     * All three filters are passed through as strings; no user id is added, so the result depends
     * only on the class and time range.
     */
    public static GetRequest getTemperatureForTeacher(String startTime,String endTime,String classId) {
        HttpParams params = new HttpParams();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("classId", classId);
        GetRequest request = OkGo.get(getUrl("student/getTemperatureForTeacher")).params(params);
        return request;
    }

    public static PostRequest homeWorkForScore(String tags, int id, String score, String comment) {
        HttpParams params = new HttpParams();
        // The tag text is sent under key "py", and the score goes out as text exactly as given.
        params.put("py", tags);
        params.put("homeWorkStudentId", id);
        params.put("score", score);
        params.put("comment", comment);
        PostRequest request = OkGo.post(getUrl("homeWork/homeWorkForScore")).params(params);
        return request;
    }

    //addVote


    public static PostRequest addVote(String title, String content, String img, String time, String classId, String teacherId, String votes) {
        // userId comes from AuthManager while teacherId comes from the caller, so both are sent;
        // the options are one JSON string under voteJson.
        HttpParams params = new HttpParams();
        params.put("userId", AuthManager.getUserId());
        params.put("title", title);
        params.put("content", content);
        params.put("img", img);
        params.put("overTime", time);
        params.put("classId", classId);
        params.put("teacherId", teacherId);
        params.put("voteJson", votes);
        PostRequest request = OkGo.post(getUrl("voteTotal/addVote")).params(params);
        return request;
    }

    /**
     * Unlike most paged calls here, the page size is a parameter instead of AppConstants.pageSize.
     */
    public static GetRequest getVotePage(int current, int size, String teacherId, int classId) {
        HttpParams params = new HttpParams();
        params.put("current", current);
        params.put("size", size);
        params.put("teacherId", teacherId);
        params.put("classId", classId);
        GetRequest request = OkGo.get(getUrl("voteTotal/getVoteTotalPage")).params(params);
        return request;
    }

    public static GetRequest getVoteInfoForTeacher(int id, String teacherId) {
        HttpParams params = new HttpParams();
        params.put("voteTotalId", id);
        params.put("teacherId", teacherId);
        GetRequest request = OkGo.get(getUrl("voteTotal/getVoteInfoForTeacher")).params(params);
        return request;
    }

    /**
     * Two separate time pairs are sent: startTime/endTime and taskStartTime/taskEndTime, each
     * passed through as given; the teacher is always the signed-in user.
     */
    public static PostRequest addDayTask(String title, String content, String img, String startTime, String endTime, String taskStartTime, String taskEndTime, String classId) {
        HttpParams params = new HttpParams();
        params.put("title", title);
        params.put("content", content);
        params.put("img", img);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("taskStartTime", taskStartTime);
        params.put("taskEndTime", taskEndTime);
        params.put("classId", classId);
        params.put("teacherId", AuthManager.getUserId());
        PostRequest post = OkGo.post(getUrl("dayTask/addDayTaskTotal")).params(params);
        return post;
    }

    /**
     * Page size comes from the caller; the teacher id is always the current user.
     */
    public static GetRequest getDayTaskPageForTeacher(int current, int size, String classId, String startTime, String endTime) {
        HttpParams params = new HttpParams();
        params.put("current", current);
        params.put("size", size);
        params.put("teacherId", AuthManager.getUserId());
        params.put("classId", classId);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        GetRequest get = OkGo.get(getUrl("dayTask/getDayTaskTotalPageForTeacher")).params(params);
        return get;
    }

    /**
     * Looks up one task total for a given time string, sent alongside totalId.
     */
    public static GetRequest getDayTaskTotalInfoForTeacher(int totalId, String time) {
        HttpParams params = new HttpParams();
        params.put("time", time);
        params.put("totalId", totalId);
        GetRequest get = OkGo.get(getUrl("dayTask/getDayTaskTotalInfoForTeacher")).params(params);
        return get;
    }

    public static GetRequest getDayTaskInfoForTeacher(int id, int status) {
        HttpParams params = new HttpParams();
        // The caller's status is passed through unchanged together with the current user id.
        params.put("dayTaskId", id);
        params.put("status", status);
        params.put("userId", AuthManager.getUserId());
        GetRequest get = OkGo.get(getUrl("dayTask/getDayTaskInfoForTeacher")).params(params);
        return get;
    }

    public static PostRequest delDayTask(int id, int classId) {
        HttpParams params = new HttpParams();
        // The task id is sent under key "dayId", together with the class and the current teacher.
        params.put("dayId", id);
        params.put("teacherId", AuthManager.getUserId());
        params.put("classId", classId);
        PostRequest post = OkGo.post(getUrl("dayTask/delDayTask")).params(params);
        return post;
    }

}
