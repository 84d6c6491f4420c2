package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static stubserver.Store.copy;
import static stubserver.Store.isDel;
import static stubserver.Store.obj;
import static stubserver.Store.same;

/**
 * Replacement of the app's server for tests and the start: the work behind every path HttpCent builds.
 * Each handler reads the request, checks it, changes or reads the store and returns the answer's data;
 * a refusal is thrown as Refuse (code 2000 and a message the app toasts).
 */
class Api {

    static class Refuse extends RuntimeException {
        final int code;

        Refuse(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    final Store db;
    final Map<String, String> smsCodes = new LinkedHashMap<>(); // phone -> last code issued
    final Random random = new Random();
    String msg; // the success message of the current answer

    Api(Store db) {
        this.db = db;
    }

    static Refuse no(String msg) {
        return new Refuse(2000, msg);
    }

    static void check(boolean ok, String msg) {
        if (!ok) throw no(msg);
    }

    Object ok(String msg, Object data) {
        this.msg = msg;
        return data;
    }

    /** Answers one request: its data; msg holds the success message. */
    Object handle(Req r) {
        msg = "操作成功";
        switch (r.path) {
            // ---- public configuration and content
            case "dictionary/noJwt/getByCode": {
                JSONObject d = db.first("dictionary", x -> same(x.get("code"), r.text("code")));
                return ok("获取成功", d == null ? obj("code", r.text("code"), "value", "")
                        : obj("code", d.get("code"), "value", expand(d.getString("value"), r), "name", d.get("name")));
            }
            case "notice/noJwt/getNewsInfoById": {
                JSONObject n = db.get("news", r.i("newsId"));
                check(n != null, "资讯不存在");
                return ok("获取成功", n);
            }
            case "version/noJwt/show": {
                JSONObject v = null;
                for (JSONObject x : db.find("version", x -> x.getIntValue("osType") == r.i("osType") && x.getIntValue("type") == r.i("type")))
                    if (v == null || x.getIntValue("code") > v.getIntValue("code")) v = x;
                check(v != null, "暂无版本信息");
                JSONObject out = copy(v);
                out.put("url", expand(v.getString("url"), r));
                return ok(v.getIntValue("code") > 4 ? "发现新版本" : "已是最新版本", out);
            }
            case "banner/noJwt/getTypeBannerList": {
                List<JSONObject> l = db.find("banner", b -> b.getIntValue("type") == r.i("type"));
                l.sort(Comparator.comparingInt(b -> b.getIntValue("sort")));
                return ok("获取成功", l);
            }
            case "student/noJwt/getTypeALl":
                return ok("获取成功", db.t("teacherType"));

            // ---- SMS, registration, login, application
            case "sms/noJwt/sendByRegister":
            case "sms/noJwt/sendByCodeLogin": {
                String phone = r.text("phone");
                check(!phone.isEmpty(), "手机号不能为空！");
                JSONObject u = teacherByPhone(phone);
                boolean reg = r.path.endsWith("Register");
                check(!reg || u == null, "该手机号已注册");
                check(reg || u != null, "该手机号未注册");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                db.add("sms", obj("phone", phone, "purpose", reg ? "register" : "login", "code", code, "used", 0));
                System.out.println("[stub server SMS] phone " + phone + " code " + code);
                return ok("验证码已发送", "");
            }
            case "user/noJwt/editPassword": {
                JSONObject u = teacherByPhone(r.text("phone"));
                check(u != null, "该手机号未注册");
                useCode(r, null);
                check(!r.text("password").isEmpty(), "密码不能为空！");
                u.put("password", r.text("password"));
                return ok("修改成功", null);
            }
            case "user/noJwt/register":
            case "user/noJwt/invitationRegister": {
                String phone = r.text("phone");
                check(!phone.isEmpty(), "手机号不能为空！");
                check(teacherByPhone(phone) == null, "该手机号已注册");
                check(!r.text("code").isEmpty(), "验证码不能为空！");
                check(!r.text("password").isEmpty(), "密码不能为空！");
                JSONObject inviter = null;
                if (r.path.contains("invitation")) {
                    inviter = db.get("user", r.i("inviteById"));
                    check(inviter != null && inviter.getIntValue("userType") == 2 && !isDel(inviter), "邀请码不存在");
                }
                useCode(r, "register");
                db.add("user", obj("phone", phone, "password", r.text("password"), "userType", 2,
                        "nickName", "教师" + phone.substring(Math.max(0, phone.length() - 4)), "headImg", "", "gender", 0,
                        "personality", "", "schoolId", 0, "schoolName", "", "canUse", 0, "teacherType", 0,
                        "inviteById", inviter == null ? "" : inviter.getString("id"), "integral", 0, "isDel", 0));
                if (inviter != null) inviter.put("integral", inviter.getIntValue("integral") + 10);
                return ok("注册成功", null);
            }
            case "user/noJwt/login":
            case "user/noJwt/loginByCode": {
                String phone = r.text("phone");
                check(!phone.isEmpty(), "手机号不能为空！");
                JSONObject u = teacherByPhone(phone);
                if (u == null) {
                    boolean parent = db.first("user", x -> same(x.get("phone"), phone)) != null;
                    throw no(parent ? "该账号不是教师账号" : "该手机号未注册");
                }
                check(!isDel(u), "该账号已注销");
                if (r.path.endsWith("ByCode")) useCode(r, "login");
                else check(same(u.get("password"), r.s("password")), "密码错误");
                String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
                db.add("session", obj("token", token, "userId", u.getString("id")));
                return ok("登录成功", obj("access_token", token, "access_id", u.getString("id"), "user", db.user(u.get("id"))));
            }
            case "user/getTeacherExamineInfo": {
                JSONObject a = null;
                for (JSONObject x : db.find("apply", x -> same(x.get("userId"), r.uid()))) a = x;
                return ok("获取成功", a);
            }
            case "user/submit":
            case "user/keepSubmit":
                return ok("提交成功", apply(r));
            case "user/getNextById": {
                JSONObject u = me(r);
                return ok("获取成功", obj("userCount", db.count("user", x -> same(x.get("inviteById"), u.get("id"))),
                        "userIntegralAll", u.getIntValue("integral")));
            }
            case "user/noJwt/getMeInfo": {
                JSONObject u = db.user(r.uid());
                check(u != null, "用户不存在");
                JSONObject school = copy(db.get("school", u.getIntValue("schoolId")));
                if (school != null) school.put("schoolUrl", expand(school.getString("schoolUrl"), r));
                return ok("获取成功", obj("user", u, "school", school));
            }
            case "user/edit": {
                JSONObject u = db.get("user", r.i("id"));
                check(u != null && !isDel(u), "用户不存在");
                check(!r.has("nickName") || !r.text("nickName").isEmpty(), "昵称不能为空");
                for (String k : new String[]{"headImg", "nickName", "gender", "personality", "schoolName"})
                    if (r.has(k)) u.put(k, k.equals("gender") ? (Object) r.i(k) : r.text(k));
                return ok("修改成功", db.user(u.get("id")));
            }

            // ---- classes, positions, timetable
            case "user/getClassByTeacher": {
                String uid = me(r).getString("id");
                boolean school = r.has("type") ? r.i("type") == 1 : me(r).getIntValue("schoolId") != 0;
                List<JSONObject> out = new ArrayList<>();
                if (school) {
                    for (JSONObject ct : db.find("classTeacher", c -> same(c.get("userId"), uid) && (r.i("selectType") != 1 || c.getIntValue("canUse") == 1)))
                        out.add(grade(ct));
                } else {
                    for (JSONObject c : db.find("clazz", c -> c.getIntValue("classType") == 2 && same(c.get("createUserId"), uid) && !isDel(c)))
                        out.add(copy(c));
                }
                return ok("获取成功", out);
            }
            case "user/outClassForTeacher": {
                JSONObject ct = db.get("classTeacher", r.i("classTeacherId"));
                check(ct != null && same(ct.get("userId"), me(r).get("id")), "您不在该职位上");
                ct.remove("userId");
                ct.put("canUse", 0);
                return ok("退出成功！", null);
            }
            case "user/changeClass": {
                JSONObject u = me(r);
                String num = r.text("classTeacherNum");
                check(!num.isEmpty(), "请输入班级编号");
                JSONObject ct = bindSlot(u, num);
                return ok("绑定成功", grade(ct));
            }
            case "student/createClassForTeacher": {
                JSONObject u = me(r);
                check(!r.text("className").isEmpty(), "请输入班级名称");
                String num = "P" + (100000 + random.nextInt(900000));
                if (db.first("clazz", c -> same(c.get("classNum"), num)) != null) return handle(r); // number taken: draw again
                JSONObject c = db.add("clazz", obj("className", r.text("className"), "classNum", num, "classType", 2,
                        "schoolId", 0, "createUserId", u.getString("id"), "isDel", 0));
                return ok("创建成功！", copy(c));
            }
            case "student/editClassForTeacher": {
                JSONObject u = me(r);
                JSONObject c = db.get("clazz", r.i("classId"));
                check(c != null && !isDel(c), "班级不存在");
                check(!r.text("className").isEmpty(), "请输入班级名称");
                boolean mine = c.getIntValue("classType") == 2 ? same(c.get("createUserId"), u.get("id"))
                        : db.first("classTeacher", x -> x.getIntValue("classId") == c.getIntValue("id") && same(x.get("userId"), u.get("id"))) != null;
                check(mine, "无权修改该班级");
                c.put("className", r.text("className"));
                return ok("修改成功！", copy(c));
            }
            case "student/setClassTimetable": {
                check(db.get("clazz", r.i("classId")) != null, "班级不存在");
                check(array(r.s("json")) != null, "课程表格式错误");
                JSONObject t = db.first("timetable", x -> x.getIntValue("classId") == r.i("classId"));
                if (t == null) t = db.add("timetable", obj("classId", r.i("classId")));
                t.put("json", r.s("json"));
                t.put("desc", r.s("desc"));
                t.put("updateTime", Store.now());
                return ok("保存成功", null);
            }
            case "student/getClassTimetable":
                return ok("获取成功", db.first("timetable", x -> x.getIntValue("classId") == r.i("classId")));

            // ---- students
            case "student/getStudentPageByTeacher": {
                String uid = me(r).getString("id");
                String today = Store.now().substring(0, 10);
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject s : students(r)) {
                    boolean commented = db.first("growUp", g -> g.getIntValue("growupId") == 0 && !isDel(g) && same(g.get("userId"), uid)
                            && g.getIntValue("studentId") == s.getIntValue("id") && g.getString("createTime").startsWith(today)) != null;
                    out.add(obj("id", s.get("id"), "studentId", s.get("id"), "student", db.child(s.get("id")),
                            "comment", commented, "aClass", db.clazz(s.get("classId"))));
                }
                return ok("获取成功", out);
            }
            case "student/getMyVipStudentPage": {
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject s : students(r)) if (db.child(s.get("id")).getIntValue("isVip") == 1) out.add(db.child(s.get("id")));
                return ok("获取成功", whole(out));
            }
            case "student/getStudentInfoForTeacher": {
                JSONObject s = db.child(r.i("studentId"));
                check(s != null && !isDel(s), "学生不存在");
                JSONObject c = db.clazz(r.i("classId") != 0 ? r.i("classId") : s.getIntValue("classId"));
                return ok("获取成功", obj("id", s.get("id"), "studentId", s.get("id"), "student", s, "aClass", c == null ? new JSONObject() : c, "comment", false));
            }
            case "student/getStudentHonourPage":
                return ok("获取成功", whole(db.find("honour", h -> h.getIntValue("studentId") == r.i("studentId"))));
            case "student/getStudentInterestList": {
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject sh : db.find("studentHobby", x -> x.getIntValue("studentId") == r.i("studentId"))) {
                    JSONObject h = db.get("hobby", sh.getIntValue("hobbyId"));
                    if (h != null) out.add(obj("id", h.get("id"), "name", h.get("name"), "hobbyName", h.get("name"), "title", h.get("name"), "check", true));
                }
                return ok("获取成功", out);
            }
            case "student/getTemperatureForTeacher":
                return ok("获取成功", temperatures(r));

            // ---- growth log
            case "student/addGrowUpLog":
                return ok(r.i("growupId") == 0 ? "提交成功！" : "评论成功", addThread(r, "growUp", "growupId", "replyGrowupId"));
            case "student/getGrowUpLogPage": {
                Map<String, List<JSONObject>> byDay = new LinkedHashMap<>();
                for (JSONObject g : newest(db.find("growUp", g -> g.getIntValue("growupId") == 0 && !isDel(g) && g.getIntValue("studentId") == r.i("studentId"))))
                    byDay.computeIfAbsent(g.getString("createTime").substring(0, 10), k -> new ArrayList<>()).add(growUp(g));
                List<JSONObject> out = new ArrayList<>();
                for (Map.Entry<String, List<JSONObject>> e : byDay.entrySet()) out.add(obj(e.getKey(), e.getValue()));
                return ok("获取成功", out);
            }
            case "student/noJwt/getGrowUpLogInfo": {
                JSONObject g = db.get("growUp", r.i("growUpId"));
                check(g != null && !isDel(g) && g.getIntValue("growupId") == 0, "日志不存在");
                return ok("获取成功", growUp(g));
            }
            case "student/noJwt/getGrowUpLogReplyList":
                return ok("获取成功", slice(tree("growUp", "growupId", "replyGrowupId", r.i("growUpId")), r));
            case "student/getCommentLogPage": {
                String uid = me(r).getString("id");
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject g : newest(db.find("growUp", g -> g.getIntValue("growupId") == 0 && !isDel(g) && same(g.get("userId"), uid))))
                    out.add(growUp(g));
                return ok("获取成功", page(out, r));
            }

            // ---- circle
            case "dynamic/noJwt/dynamicPage": {
                JSONObject viewer = db.get("user", Store.toInt(r.uid()));
                int school = viewer == null ? 0 : viewer.getIntValue("schoolId");
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject d : newest(db.find("dynamic", d -> d.getIntValue("dynamicId") == 0 && !isDel(d))))
                    if (school == 0 || schoolOf(d) == school) out.add(circle(d, r.uid()));
                return ok("获取成功", page(out, r));
            }
            case "dynamic/addDynamic":
                return ok(r.i("dynamicId") == 0 ? "发布成功！" : "评论成功", addThread(r, "dynamic", "dynamicId", "replyDynamicId"));
            case "dynamic/noJwt/getDynamicInfo":
                return ok("获取成功", circle(post(r), r.uid()));
            case "dynamic/noJwt/replyList":
                return ok("获取成功", slice(tree("dynamic", "dynamicId", "replyDynamicId", r.i("dynamicId")), r));
            case "dynamic/fabulous": {
                String uid = me(r).getString("id");
                JSONObject d = post(r);
                JSONObject like = db.first("dynamicLike", l -> l.getIntValue("dynamicId") == d.getIntValue("id") && same(l.get("userId"), uid));
                if (like != null) {
                    db.t("dynamicLike").remove(like);
                    return ok("取消点赞", null);
                }
                db.add("dynamicLike", obj("dynamicId", d.getIntValue("id"), "userId", uid));
                return ok("点赞成功", null);
            }
            case "dynamic/getDynamicByMe": {
                String uid = me(r).getString("id");
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject d : newest(db.find("dynamic", d -> d.getIntValue("dynamicId") == 0 && !isDel(d) && same(d.get("userId"), uid))))
                    out.add(circle(d, uid));
                return ok("获取成功", page(out, r));
            }
            case "dynamic/delDynamic": {
                JSONObject d = post(r);
                d.put("isDel", 1);
                for (JSONObject c : db.find("dynamic", c -> c.getIntValue("dynamicId") == d.getIntValue("id"))) c.put("isDel", 1);
                return ok("删除成功", null);
            }

            // ---- homework
            case "homeWork/addHomeWorkForTeacher":
                return ok("提交成功！", addHomeWork(r));
            case "homeWork/getHomeWorkPageByTeacher":
            case "homeWork/getHomeWorkByTeacherAll": {
                String uid = me(r).getString("id");
                long from = Store.time(r.s("startTime")), to = Store.time(r.s("endTime"));
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject h : newest(db.find("homeWork", h -> same(h.get("userId"), uid) && !isDel(h)
                        && (r.i("classId") == 0 || h.getIntValue("classId") == r.i("classId"))
                        && (r.i("teacherTypeId") == 0 || h.getIntValue("teacherTypeId") == r.i("teacherTypeId"))
                        && (from < 0 || Store.time(h.getString("createTime")) >= from)
                        && (to < 0 || Store.time(h.getString("createTime")) <= to))))
                    out.add(work(h));
                return ok("获取成功", page(out, r));
            }
            case "homeWork/getHomeWorkInfoByTeacher": {
                JSONObject h = homeWork(r);
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject hs : db.find("homeWorkStudent", x -> x.getIntValue("homeWorkId") == h.getIntValue("id"))) {
                    JSONObject s = db.child(hs.get("studentId"));
                    if (s != null) list.add(obj("student", s, "ok", !hs.getString("img").isEmpty(), "homeWorkStudent", copy(hs)));
                }
                JSONObject w = work(h);
                return ok("获取成功", obj("homeWork", copy(h), "studentList", list, "aClass", w.get("aClass"),
                        "allStudentCount", w.get("allStudentCount"), "okStudentCount", w.get("okStudentCount")));
            }
            case "homeWork/deleteHomeWork":
                homeWork(r).put("isDel", 1);
                return ok("删除成功", null);
            case "homeWork/teacherChangeHomeWork": {
                JSONObject hs = db.get("homeWorkStudent", r.i("homeWorkStudentId"));
                check(hs != null, "作业记录不存在");
                check(!hs.getString("img").isEmpty(), "该学生还未提交作业");
                check(!r.list("resultImg").isEmpty(), "请先批改作业");
                hs.put("resultImg", String.join(",", r.list("resultImg")));
                return ok("批改成功", null);
            }
            case "homeWork/addHomeWorkWrong": {
                String uid = me(r).getString("id");
                check(!r.text("img").isEmpty(), "请选择错题图片");
                check(db.get("student", r.i("studentId")) != null, "学生不存在");
                db.add("homeWorkWrong", obj("userId", uid, "userType", r.s("userType"), "classId", r.i("classId"),
                        "studentId", r.i("studentId"), "typeId", r.i("typeId"), "img", r.text("img")));
                return ok("加入成功！", null);
            }
            case "homeWork/getHomeWorkWrongPage": {
                String uid = me(r).getString("id");
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject w : newest(db.find("homeWorkWrong", w -> same(w.get("userId"), uid)
                        && (r.i("classId") == 0 || w.getIntValue("classId") == r.i("classId"))
                        && (r.i("typeId") == 0 || w.getIntValue("typeId") == r.i("typeId"))))) {
                    JSONObject e = copy(w);
                    e.put("teacherType", db.type(w.get("typeId")));
                    JSONObject c = db.clazz(w.get("classId"));
                    e.put("aClass", c == null ? obj("id", 0, "className", "") : c);
                    e.put("student", db.child(w.get("studentId")));
                    out.add(e);
                }
                return ok("获取成功", page(out, r));
            }
            case "homeWork/delHomeWorkWrong": {
                JSONObject w = db.get("homeWorkWrong", r.i("homeWorkWrongId"));
                check(w != null, "错题不存在");
                db.t("homeWorkWrong").remove(w);
                return ok("移除成功", null);
            }
            case "homeWork/homeWorkForScore": {
                JSONObject hs = db.get("homeWorkStudent", r.i("homeWorkStudentId"));
                check(hs != null, "作业记录不存在");
                double score = 0;
                try {
                    score = Double.parseDouble(r.text("score"));
                } catch (Exception ignored) {
                }
                check(score > 0 && score <= 5, "请选择评分");
                check(!r.list("py").isEmpty() || !r.text("comment").isEmpty(), "请选择评价标签或填写评价内容");
                hs.put("py", String.join(",", r.list("py")));
                hs.put("score", r.text("score"));
                hs.put("comment", r.text("comment"));
                return ok("提交成功！", null);
            }

            // ---- notices
            case "notice/getNoticeForTeacher": {
                String uid = me(r).getString("id");
                return ok("获取成功", page(newest(db.find("noticeAdmin", n -> same(n.get("createUserId"), uid))), r));
            }
            case "notice/getNoticeForUser": {
                String uid = me(r).getString("id");
                return ok("获取成功", page(newest(db.find("noticeUser", n -> same(n.get("recipientUserId"), uid)
                        && (!r.has("type") || n.getIntValue("isRed") == 0))), r));
            }
            case "notice/getNoticeInfoForTeacher":
                return ok("获取成功", noticeInfo(r));
            case "notice/setNoticeRead": {
                String uid = me(r).getString("id");
                JSONObject n = db.get("noticeUser", r.i("noticeId"));
                check(n != null && same(n.get("recipientUserId"), uid), "消息不存在");
                n.put("isRed", 1);
                return ok("已读", null);
            }
            case "notice/addNoticeForTeacher":
                return ok("发布成功！", addNotice(r));

            // ---- scores
            case "resultLog/getResultLogPage": {
                String uid = me(r).getString("id");
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject l : newest(db.find("resultLog", l -> same(l.get("userId"), uid) && !isDel(l)))) out.add(scoreLog(l));
                return ok("获取成功", page(out, r));
            }
            case "resultLog/getResultLogInfo": {
                JSONObject l = db.get("resultLog", r.i("resultLogId"));
                check(l != null && !isDel(l), "成绩记录不存在");
                List<JSONObject> rows = new ArrayList<>();
                for (JSONObject s : db.find("resultStudent", s -> s.getIntValue("resultId") == l.getIntValue("id"))) {
                    JSONObject v = copy(s);
                    v.put("student", db.child(s.get("studentId")));
                    rows.add(v);
                }
                JSONObject t = db.type(l.get("teacherTypeId"));
                return ok("获取成功", obj("teacherType", t == null ? obj("id", 0, "typeName", "") : t, "resultLog", scoreLog(l), "resultStudentVos", rows));
            }
            case "resultLog/addResultLog":
            case "resultLog/editResultLog":
                return ok("录入成功！", saveResultLog(r));

            // ---- parent chat (group) and leave messages
            case "leaveMessage/getTeacherIsMessage": {
                String uid = me(r).getString("id");
                int n = db.count("group", g -> same(g.get("oneUserId"), uid) && g.getIntValue("oneRead") == 1 || same(g.get("twoUserId"), uid) && g.getIntValue("twoRead") == 1)
                        + db.count("leaveMessage", m -> m.getIntValue("leavemessageId") == 0 && !isDel(m) && same(m.get("doTeacherId"), uid) && m.getIntValue("readTeacher") == 0);
                return ok("获取成功", n);
            }
            case "group/checkGroupLeave": {
                String one = r.text("oneUserId"), two = r.text("twoUserId");
                check(!one.isEmpty() && !"0".equals(one) && db.get("user", Store.toInt(one)) != null, "用户不存在");
                check(db.get("user", Store.toInt(two)) != null, "家长不存在");
                check(db.get("student", r.i("twoStudentId")) != null, "学生不存在");
                JSONObject g = findGroup(one, two, r.i("twoStudentId"));
                boolean created = g == null;
                if (created) g = db.add("group", obj("oneUserId", one, "oneUserType", r.i("oneUserType"), "oneStudentId", r.i("oneStudentId"),
                        "twoUserId", two, "twoUserType", r.i("twoUserType"), "twoStudentId", r.i("twoStudentId"), "oneRead", 0, "twoRead", 0));
                return ok("获取成功", groupResponse(g, created));
            }
            case "group/getAllGroupInfo":
                return ok("获取成功", groupResponse(group(r.i("groupId")), false));
            case "group/setGroupRead": {
                JSONObject g = group(r.i("groupId"));
                check(r.i("type") == 1 || r.i("type") == 2, "参数错误");
                g.put(r.i("type") == 1 ? "oneRead" : "twoRead", 0);
                return ok("已读", null);
            }
            case "group/getGroupLeavePage":
                group(r.i("groupId"));
                return ok("获取成功", page(newest(db.find("groupLeave", x -> x.getIntValue("groupId") == r.i("groupId"))), r));
            case "group/addGroupLeave":
                return ok("发送成功", addGroupLeave(r));
            case "group/getAllGroupPage": {
                String uid = me(r).getString("id");
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject g : db.find("group", g -> same(g.get("oneUserId"), uid) || same(g.get("twoUserId"), uid))) {
                    JSONObject resp = groupResponse(g, false);
                    if (resp.get("groupLeave") == null) continue;
                    JSONObject row = copy(g);
                    for (String k : new String[]{"userOne", "studentOne", "userTwo", "studentTwo", "groupLeave"}) row.put(k, resp.get(k));
                    out.add(row);
                }
                out.sort((a, b) -> b.getJSONObject("groupLeave").getIntValue("id") - a.getJSONObject("groupLeave").getIntValue("id"));
                return ok("获取成功", page(out, r));
            }
            case "leaveMessage/addDynamic":
                return ok("回复成功", addThread(r, "leaveMessage", "leavemessageId", "replyLeavemessageId"));
            case "leaveMessage/getLeaveMessageInfo":
                return ok("获取成功", note(leaveMessage(r.i("leaveMessageId"))));
            case "leaveMessage/getLeaveMessagePage": {
                String uid = me(r).getString("id");
                List<JSONObject> out = new ArrayList<>();
                for (JSONObject m : newest(db.find("leaveMessage", m -> m.getIntValue("leavemessageId") == 0 && !isDel(m)
                        && (same(m.get("doTeacherId"), uid) || same(m.get("userId"), uid))
                        && (!r.has("type") || r.i("type") == 0 || m.getIntValue("createType") == r.i("type")))))
                    out.add(note(m));
                return ok("获取成功", page(out, r));
            }
            case "leaveMessage/replyList":
                leaveMessage(r.i("leaveMessageId"));
                return ok("获取成功", slice(tree("leaveMessage", "leavemessageId", "replyLeavemessageId", r.i("leaveMessageId")), r));
            case "leaveMessage/setLeaveMessageRead":
                leaveMessage(r.i("leaveMessageId")).put(r.i("type") == 1 ? "readUser" : "readTeacher", 1);
                return ok("已读", null);

            // ---- votes
            case "voteTotal/addVote":
                return ok("添加成功！", addVote(r));
            case "voteTotal/getVoteTotalPage": {
                String tid = teacher(r).getString("id");
                return ok("获取成功", page(newest(db.find("voteTotal", v -> same(v.get("teacherId"), tid)
                        && (r.i("classId") == 0 || v.getIntValue("classId") == r.i("classId")))), r));
            }
            case "voteTotal/getVoteInfoForTeacher": {
                JSONObject vt = db.get("voteTotal", r.i("voteTotalId"));
                check(vt != null, "投票不存在");
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject v : db.find("vote", v -> v.getIntValue("voteTotalId") == vt.getIntValue("id"))) {
                    List<JSONObject> sel = new ArrayList<>();
                    for (JSONObject s : db.find("voteSelect", s -> s.getIntValue("voteId") == v.getIntValue("id")))
                        sel.add(obj("voteSelect", s, "count", db.count("voteRecord", x -> x.getIntValue("voteSelectId") == s.getIntValue("id"))));
                    list.add(obj("vote", v, "voteSelectApps", sel));
                }
                return ok("获取成功", obj("voteTotal", vt, "list", list));
            }

            // ---- check-in tasks
            case "dayTask/addDayTaskTotal":
                return ok("发布成功！", addDayTask(r));
            case "dayTask/getDayTaskTotalPageForTeacher": {
                String tid = teacher(r).getString("id");
                long from = Store.time(r.s("startTime")), to = Store.time(r.s("endTime"));
                return ok("获取成功", page(newest(db.find("dayTaskTotal", d -> same(d.get("teacherId"), tid) && !isDel(d)
                        && (r.i("classId") == 0 || d.getIntValue("classId") == r.i("classId"))
                        && (from < 0 || Store.time(d.getString("createTime")) >= from)
                        && (to < 0 || Store.time(d.getString("createTime")) <= to))), r));
            }
            case "dayTask/getDayTaskTotalInfoForTeacher":
                return ok("获取成功", dayTotal(r));
            case "dayTask/getDayTaskInfoForTeacher": {
                JSONObject day = db.get("dayTask", r.i("dayTaskId"));
                check(day != null, "打卡日不存在");
                JSONObject total = db.get("dayTaskTotal", day.getIntValue("totalId"));
                check(total != null && !isDel(total), "任务不存在");
                List<JSONObject> vos = new ArrayList<>();
                for (JSONObject v : classify(total, Store.day(day.getString("time"))))
                    if (v.getIntValue("status") == r.i("status")) vos.add(v);
                return ok("获取成功", obj("dayTask", dayCard(total, day), "dayTaskLogTeacherVos", vos));
            }
            case "dayTask/delDayTask": {
                JSONObject total = db.get("dayTaskTotal", r.i("dayId"));
                check(total != null && !isDel(total), "任务不存在");
                check(same(total.get("teacherId"), teacher(r).get("id")), "无权删除该任务");
                total.put("isDel", 1);
                return ok("删除成功", null);
            }
        }
        throw new Refuse(404, "接口不存在");
    }

    // ================================================================ accounts

    JSONObject teacherByPhone(String phone) {
        return db.first("user", u -> same(u.get("phone"), phone) && u.getIntValue("userType") == 2);
    }

    /** Consumes the unused code issued last for the phone (of the purpose, if given). */
    void useCode(Req r, String purpose) {
        String code = r.text("code");
        check(!code.isEmpty(), "验证码不能为空！");
        JSONObject last = null;
        for (JSONObject s : db.find("sms", s -> same(s.get("phone"), r.text("phone")) && (purpose == null || same(s.get("purpose"), purpose))))
            last = s;
        check(last != null && last.getIntValue("used") == 0 && same(last.get("code"), code), "验证码错误");
        check(System.currentTimeMillis() - Store.time(last.getString("createTime")) < 10 * 60 * 1000, "验证码已过期");
        last.put("used", 1);
    }

    /** The acting user from userId (a live row). */
    JSONObject me(Req r) {
        JSONObject u = db.get("user", Store.toInt(r.uid()));
        check(u != null, "请先登录");
        return u;
    }

    JSONObject teacher(Req r) {
        JSONObject u = db.get("user", r.i("teacherId"));
        check(u != null, "请先登录");
        return u;
    }

    /** The free class position with that number (refused when unknown or taken). */
    JSONObject slot(JSONObject u, String num) {
        JSONObject ct = db.first("classTeacher", c -> same(c.get("classTeacherNum"), num));
        check(ct != null, "班级编号不存在");
        check(!same(ct.get("userId"), u.get("id")), "您已绑定该职位");
        check(ct.getString("userId") == null || ct.getString("userId").isEmpty(), "该职位已被其他老师绑定");
        return ct;
    }

    /** Binds a free class position (by its number) to the teacher and moves the teacher into its school. */
    JSONObject bindSlot(JSONObject u, String num) {
        JSONObject ct = slot(u, num);
        ct.put("userId", u.getString("id"));
        ct.put("canUse", 1);
        if (u.getIntValue("schoolId") == 0) {
            JSONObject school = db.get("school", ct.getIntValue("schoolId"));
            u.put("schoolId", ct.getIntValue("schoolId"));
            u.put("schoolName", school == null ? "" : school.getString("schoolName"));
        }
        return ct;
    }

    Object apply(Req r) {
        JSONObject u = me(r);
        check(!r.text("teacherName").isEmpty(), "请输入您的真实姓名");
        int type = r.i("teacherType");
        check(type == 1 || type == 2, "请选择教师类型");
        boolean byNum = type == 1 && !r.text("classTeacherNum").isEmpty();
        if (!byNum) {
            check(r.i("gender") == 1 || r.i("gender") == 2, "请选择您的性别");
            check(Store.time(r.s("birthdayTime")) >= 0, "请选择您的出生日期");
            check(!r.text("phone").isEmpty(), "请输入您的联系电话");
            check(!r.text("cardPic").isEmpty(), "请先上传身份证人像面");
            check(!r.text("cardBack").isEmpty(), "请先上传身份证国徽面");
        }
        if (byNum) slot(u, r.text("classTeacherNum"));
        JSONObject a;
        if (r.path.endsWith("keepSubmit")) {
            a = db.get("apply", r.i("id"));
            check(a != null && same(a.get("userId"), u.get("id")), "认证记录不存在");
        } else {
            a = db.add("apply", obj("userId", u.getString("id")));
        }
        for (String k : new String[]{"teacherName", "birthdayTime", "xueLi", "biYe", "nowSchool", "phone", "cardPic", "cardBack",
                "zigePic", "classTeacherNum", "className", "types"})
            a.put(k, r.text(k));
        a.put("teacherType", type);
        a.put("gender", r.i("gender"));
        a.put("status", 0);
        if (byNum) {
            bindSlot(u, r.text("classTeacherNum"));
            a.put("status", 1);
            u.put("canUse", 1);
            u.put("teacherType", 1);
            u.put("nickName", r.text("teacherName"));
        }
        return null;
    }

    // ================================================================ classes and students

    JSONObject grade(JSONObject ct) {
        JSONObject g = copy(ct);
        g.put("user", db.user(ct.get("userId")));
        JSONObject t = db.type(ct.get("teacherTypeId"));
        g.put("teacherType", t == null ? obj("id", 0, "typeName", "老师") : t);
        JSONObject c = db.clazz(ct.get("classId"));
        g.put("aClass", c == null ? obj("id", ct.get("classId"), "className", "") : c);
        return g;
    }

    /** The class's students (classId), filtered by a part of the name (studentName). */
    List<JSONObject> students(Req r) {
        check(db.get("clazz", r.i("classId")) != null, "班级不存在");
        String name = r.text("studentName");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : db.studentsOf(r.i("classId"))) if (s.getString("studentName").contains(name)) out.add(s);
        return out;
    }

    Object temperatures(Req r) {
        long from = Store.time(r.s("startTime")), to = Store.time(r.s("endTime"));
        check(from >= 0 && to >= 0, "请选择日期");
        check(db.get("clazz", r.i("classId")) != null, "班级不存在");
        List<JSONObject> list = new ArrayList<>();
        int up = 0, bad = 0;
        List<JSONObject> kids = db.studentsOf(r.i("classId"));
        for (JSONObject s : kids) {
            JSONObject last = null;
            for (JSONObject t : db.find("temperature", t -> t.getIntValue("studentId") == s.getIntValue("id"))) {
                long at = Store.time(t.getString("createTime"));
                if (at >= from && at <= to && (last == null || at >= Store.time(last.getString("createTime")))) last = t;
            }
            JSONObject heat = copy(last);
            if (heat != null) {
                up++;
                heat.put("isNo", heat.getDoubleValue("temperature") >= 37.3 || heat.getIntValue("isYc") == 1 ? 1 : 0);
                bad += heat.getIntValue("isNo");
            }
            list.add(obj("student", db.child(s.get("id")), "studentTemperature", heat));
        }
        return obj("allStudentNum", kids.size(), "upTemperatureNum", up, "noStCount", bad, "list", list);
    }

    // ================================================================ threads: growth log, circle, leave messages

    /** Adds a root or a reply to a thread table (root field = 0 for a root; replies name the root and the reply answered). */
    Object addThread(Req r, String table, String rootKey, String replyKey) {
        JSONObject u = me(r);
        String uid = u.getString("id");
        int rootId = r.i(rootKey), replyId = r.i(replyKey);
        boolean post = table.equals("dynamic") && rootId == 0;
        if (post) check(!r.text("content").isEmpty() || !r.list("photo").isEmpty(), "请选择图片或输入内容");
        else check(!r.text("content").isEmpty(), rootId == 0 ? "内容不能为空！" : "评论内容不能为空！");
        JSONObject root = null;
        if (rootId != 0) {
            root = db.get(table, rootId);
            check(root != null && !isDel(root) && root.getIntValue(rootKey) == 0, "原内容不存在或已删除");
        }
        if (replyId != 0) {
            JSONObject answered = db.get(table, replyId);
            check(answered != null && answered.getIntValue(rootKey) == rootId, "回复的评论不存在");
        }
        int studentId = r.i("studentId");
        if (table.equals("growUp") || table.equals("leaveMessage"))
            check(db.get("student", studentId) != null, "学生不存在");
        JSONObject row = obj("userId", uid, "userType", u.getIntValue("userType"), "content", r.text("content"),
                "photo", String.join(",", r.list("photo")), rootKey, rootId, replyKey, replyId, "oneId", r.i("oneId"),
                "studentId", studentId, "isDel", 0);
        if (table.equals("leaveMessage")) {
            row.put("doUserId", r.text("doUserId"));
            row.put("doTeacherId", r.text("doTeacherId"));
            row.put("teacherTypeId", r.i("teacherTypeId"));
            row.put("createType", r.i("createType"));
            row.put("title", "");
            row.put("readUser", 0);
            row.put("readTeacher", 1);
        }
        db.add(table, row);
        if (root != null) {
            String to = table.equals("leaveMessage") ? root.getString("doUserId") : root.getString("userId");
            if (table.equals("leaveMessage")) root.put("readUser", 0);
            int type = table.equals("growUp") ? 6 : table.equals("dynamic") ? 9 : 0;
            if (!same(to, uid)) inbox(to, type, rootId, root.getIntValue("studentId"), "您有一条新回复", r.text("content"), "", u);
        }
        return null;
    }

    /** Rows of a thread as [{oneLevel, twoLevel}], first-level replies oldest first. */
    List<JSONObject> tree(String table, String rootKey, String replyKey, int rootId) {
        List<JSONObject> out = new ArrayList<>();
        List<JSONObject> rows = db.find(table, x -> x.getIntValue(rootKey) == rootId && rootId != 0 && !isDel(x));
        for (JSONObject one : rows) {
            if (one.getIntValue("oneId") != 0 || one.getIntValue(replyKey) != 0) continue;
            List<JSONObject> two = new ArrayList<>();
            for (JSONObject x : rows) if (x.getIntValue("oneId") == one.getIntValue("id")) two.add(reply(table, x, replyKey));
            out.add(obj("oneLevel", reply(table, one, replyKey), "twoLevel", two));
        }
        return out;
    }

    JSONObject reply(String table, JSONObject x, String replyKey) {
        JSONObject v = copy(x);
        v.put("userInfo", db.userOr(x.get("userId"), ""));
        JSONObject answered = x.getIntValue(replyKey) == 0 ? null : db.get(table, x.getIntValue(replyKey));
        v.put("beRestoredUserInfo", answered == null ? null : db.userOr(answered.get("userId"), ""));
        v.put("student", db.child(x.get("studentId")));
        v.put("studentBe", answered == null ? null : db.child(answered.get("studentId")));
        return v;
    }

    JSONObject growUp(JSONObject g) {
        JSONObject v = copy(g);
        v.put("user", db.userOr(g.get("userId"), ""));
        v.put("student", db.child(g.get("studentId")));
        v.put("countReply", db.count("growUp", x -> x.getIntValue("growupId") == g.getIntValue("id") && !isDel(x)));
        return v;
    }

    JSONObject post(Req r) {
        JSONObject d = db.get("dynamic", r.i("dynamicId"));
        check(d != null && !isDel(d) && d.getIntValue("dynamicId") == 0, "动态不存在或已删除");
        return d;
    }

    int schoolOf(JSONObject d) {
        JSONObject author = db.get("user", d.getIntValue("userId"));
        if (author != null && author.getIntValue("schoolId") != 0) return author.getIntValue("schoolId");
        JSONObject s = db.get("student", d.getIntValue("studentId"));
        JSONObject c = s == null ? null : db.get("clazz", s.getIntValue("classId"));
        return c == null ? 0 : c.getIntValue("schoolId");
    }

    JSONObject circle(JSONObject d, String viewer) {
        JSONObject v = copy(d);
        v.put("user", db.userOr(d.get("userId"), ""));
        v.put("student", db.child(d.get("studentId")));
        v.put("goodNum", db.count("dynamicLike", l -> l.getIntValue("dynamicId") == d.getIntValue("id")));
        v.put("countReply", db.count("dynamic", x -> x.getIntValue("dynamicId") == d.getIntValue("id") && !isDel(x)));
        v.put("isLick", db.first("dynamicLike", l -> l.getIntValue("dynamicId") == d.getIntValue("id") && same(l.get("userId"), viewer)) != null ? 1 : 0);
        return v;
    }

    JSONObject leaveMessage(int id) {
        JSONObject m = db.get("leaveMessage", id);
        check(m != null && !isDel(m) && m.getIntValue("leavemessageId") == 0, "留言不存在");
        return m;
    }

    JSONObject note(JSONObject m) {
        JSONObject v = copy(m);
        v.put("user", db.userOr(m.get("userId"), ""));
        v.put("doUser", db.user(m.get("doUserId")));
        v.put("doTeacher", db.user(m.get("doTeacherId")));
        v.put("student", db.child(m.get("studentId")));
        v.put("teacherType", db.type(m.get("teacherTypeId")));
        return v;
    }

    // ================================================================ homework

    Object addHomeWork(Req r) {
        JSONObject u = me(r);
        List<String> classIds = r.list("classIds");
        check(!classIds.isEmpty(), "请至少选择一个班级");
        check(db.get("teacherType", r.i("teacherTypeId")) != null, "请选择科目");
        check(Store.time(r.s("overTime")) >= 0, "请选择截止提交时间");
        check(!r.text("title").isEmpty() || !r.list("img").isEmpty(), "请输入作业内容或图片");
        for (String c : classIds) check(db.get("clazz", Store.toInt(c)) != null, "班级不存在");
        for (String c : classIds) {
            JSONObject clazz = db.get("clazz", Store.toInt(c));
            JSONObject h = db.add("homeWork", obj("userId", u.getString("id"), "schoolId", clazz.getIntValue("schoolId"),
                    "classId", clazz.getIntValue("id"), "teacherTypeId", r.i("teacherTypeId"), "title", r.text("title"),
                    "img", String.join(",", r.list("img")), "overTime", Store.fmt(Store.time(r.s("overTime"))), "isDel", 0));
            for (JSONObject s : db.studentsOf(clazz.getIntValue("id"))) {
                db.add("homeWorkStudent", obj("homeWorkId", h.getIntValue("id"), "studentId", s.getIntValue("id"),
                        "classId", clazz.getIntValue("id"), "userId", s.getString("userId"), "img", "", "resultImg", "",
                        "py", "", "score", "", "comment", "", "status", 0));
                inbox(s.getString("userId"), 4, h.getIntValue("id"), s.getIntValue("id"), "新作业：" + r.text("title"), r.text("title"), "", u);
            }
        }
        return null;
    }

    JSONObject homeWork(Req r) {
        JSONObject h = db.get("homeWork", r.i("homeWorkId"));
        check(h != null && !isDel(h), "作业不存在或已删除");
        return h;
    }

    /** A homework list row with its subject, class and counts. */
    JSONObject work(JSONObject h) {
        JSONObject w = copy(h);
        JSONObject t = db.type(h.get("teacherTypeId"));
        w.put("teacherType", t == null ? obj("id", 0, "typeName", "其他") : t);
        JSONObject c = db.clazz(h.get("classId"));
        w.put("aClass", c == null ? obj("id", h.get("classId"), "className", "") : c);
        List<JSONObject> rows = db.find("homeWorkStudent", x -> x.getIntValue("homeWorkId") == h.getIntValue("id"));
        w.put("allStudentCount", rows.size());
        w.put("okStudentCount", (int) rows.stream().filter(x -> !x.getString("img").isEmpty()).count());
        return w;
    }

    // ================================================================ notices

    /** Puts a message in someone's inbox (one NoticeUser row). */
    void inbox(String to, int type, int objId, int studentId, String title, String log, String img, JSONObject from) {
        if (to == null || to.isEmpty() || db.get("user", Store.toInt(to)) == null) return;
        db.add("noticeUser", obj("recipientUserId", to, "noticeType", type, "objId", objId, "studentId", studentId,
                "title", title, "log", log, "img", img, "createUserId", from.getString("id"), "createUserName", from.getString("nickName"),
                "isRed", 0, "isOver", 0));
    }

    Object addNotice(Req r) {
        JSONObject u = db.get("user", r.i("createUserId"));
        check(u != null, "请先登录");
        List<String> classIds = r.list("classId");
        check(!classIds.isEmpty(), "请至少选择一个班级");
        int type = r.i("type");
        check(type >= 1 && type <= 3, "请选择通知类型");
        check(!r.text("title").isEmpty(), "通知标题不能为空！");
        check(!r.text("log").isEmpty() || !r.list("img").isEmpty(), "请输入通知内容或图片");
        for (String c : classIds) check(db.get("clazz", Store.toInt(c)) != null, "班级不存在");
        JSONObject na = db.add("noticeAdmin", obj("createUserId", u.getString("id"), "classId", String.join(",", classIds), "type", type,
                "teacherType", r.text("teacherType"), "title", r.text("title"), "log", r.text("log"), "img", String.join(",", r.list("img"))));
        for (String c : classIds)
            for (JSONObject s : db.studentsOf(Store.toInt(c)))
                inbox(s.getString("userId"), type, na.getIntValue("id"), s.getIntValue("id"), na.getString("title"), na.getString("log"), na.getString("img"), u);
        return null;
    }

    Object noticeInfo(Req r) {
        me(r);
        JSONObject na = db.get("noticeAdmin", r.i("noticeAdminId")); // my published notice, or one in my inbox (its objId)
        check(na != null, "通知不存在");
        JSONObject notice = na;
        List<JSONObject> users = new ArrayList<>();
        int ok = 0;
        for (JSONObject n : db.find("noticeUser", n -> n.getIntValue("objId") == notice.getIntValue("id") && n.getIntValue("noticeType") == notice.getIntValue("type"))) {
            JSONObject v = copy(n);
            v.put("noticeUserId", n.get("recipientUserId"));
            v.put("createUser", db.userOr(n.get("recipientUserId"), ""));
            v.put("noticeUser", db.userOr(n.get("recipientUserId"), ""));
            JSONObject s = db.child(n.get("studentId"));
            v.put("student", s == null ? obj("id", 0, "studentName", "") : s);
            users.add(v);
            if (na.getIntValue("type") == 2 ? n.getIntValue("isOver") == 3 : n.getIntValue("isRed") == 1) ok++;
        }
        return obj("noticeAdmin", na, "allCount", users.size(), "okCount", ok, "createUser", db.userOr(na.get("createUserId"), "系统"), "userList", users);
    }

    // ================================================================ scores

    JSONObject scoreLog(JSONObject l) {
        JSONObject v = copy(l);
        List<Double> nums = new ArrayList<>();
        for (JSONObject s : db.find("resultStudent", s -> s.getIntValue("resultId") == l.getIntValue("id")))
            try {
                nums.add(Double.parseDouble(s.getString("num").trim()));
            } catch (Exception ignored) {
            }
        double max = nums.isEmpty() ? 0 : nums.get(0), min = max, sum = 0;
        int gao = 0, zhong = 0, di = 0, bu = 0;
        for (double n : nums) {
            max = Math.max(max, n);
            min = Math.min(min, n);
            sum += n;
            if (n >= 90) gao++;
            else if (n >= 75) zhong++;
            else if (n >= 60) di++;
            else bu++;
        }
        v.put("allNum", nums.size());
        v.put("maxNum", max);
        v.put("minNum", min);
        v.put("averageNum", nums.isEmpty() ? 0 : Math.round(sum / nums.size() * 10) / 10.0);
        v.put("gaoFen", gao);
        v.put("zhongFen", zhong);
        v.put("diFen", di);
        v.put("buJige", bu);
        v.put("teacherType", db.type(l.get("teacherTypeId")));
        JSONObject c = db.clazz(l.get("classId"));
        v.put("aClass", c);
        v.put("className", c == null ? "" : c.getString("className"));
        return v;
    }

    /** addResultLog (JSON body) and editResultLog (multipart, id set): the header and its score rows. */
    Object saveResultLog(Req r) {
        JSONObject b = r.json != null ? r.json : new JSONObject(new LinkedHashMap<>(r.p));
        JSONObject u = db.get("user", Store.toInt(b.getString("userId")));
        check(u != null, "请先登录");
        JSONObject c = db.get("clazz", b.getIntValue("classId"));
        check(c != null, "班级不存在");
        check(db.get("teacherType", b.getIntValue("teacherTypeId")) != null, "请选择科目");
        check(b.getString("title") != null && !b.getString("title").trim().isEmpty(), "请输入考试名称");
        check(Store.time(b.getString("createTime")) >= 0, "请选择考试时间");
        Object st = b.get("students");
        JSONArray students = st instanceof JSONArray ? (JSONArray) st : st == null || st.toString().isEmpty() ? new JSONArray() : JSON.parseArray(st.toString());
        List<JSONObject> rows = new ArrayList<>();
        for (int i = 0; i < students.size(); i++) {
            JSONObject s = students.getJSONObject(i);
            String num = s.containsKey("num") ? s.getString("num") : s.getString("score");
            int sid = s.containsKey("studentId") ? s.getIntValue("studentId") : s.getIntValue("id");
            num = num == null ? "" : num.trim();
            check(db.get("student", sid) != null, "学生不存在");
            if (!num.isEmpty()) {
                double n;
                try {
                    n = Double.parseDouble(num);
                } catch (Exception e) {
                    throw no("成绩格式错误");
                }
                check(n >= 0 && n <= 1000, "成绩格式错误");
            }
            rows.add(obj("studentId", sid, "num", num));
        }
        JSONObject l;
        if (r.path.endsWith("editResultLog")) {
            l = db.get("resultLog", b.getIntValue("id"));
            check(l != null && same(l.get("userId"), u.get("id")), "成绩记录不存在");
            db.t("resultStudent").removeIf(x -> x.getIntValue("resultId") == l.getIntValue("id"));
        } else {
            l = db.add("resultLog", obj("userId", u.getString("id"), "isDel", 0, "createdAt", Store.now()));
        }
        l.put("schoolId", c.getIntValue("schoolId"));
        l.put("classId", c.getIntValue("id"));
        l.put("teacherTypeId", b.getIntValue("teacherTypeId"));
        l.put("title", b.getString("title").trim());
        l.put("createTime", Store.fmt(Store.time(b.getString("createTime"))));
        for (JSONObject row : rows) {
            row.put("resultId", l.getIntValue("id"));
            db.add("resultStudent", row);
            JSONObject s = db.get("student", row.getIntValue("studentId"));
            if (!r.path.endsWith("editResultLog")) inbox(s.getString("userId"), 10, l.getIntValue("id"), s.getIntValue("id"), "成绩发布：" + l.getString("title"), "", "", u);
        }
        return null;
    }

    // ================================================================ chat

    JSONObject findGroup(String a, String b, int studentId) {
        return db.first("group", g -> (same(g.get("oneUserId"), a) && same(g.get("twoUserId"), b) && g.getIntValue("twoStudentId") == studentId)
                || (same(g.get("oneUserId"), b) && same(g.get("twoUserId"), a) && g.getIntValue("oneStudentId") == studentId));
    }

    JSONObject group(int id) {
        JSONObject g = db.get("group", id);
        check(g != null, "会话不存在");
        return g;
    }

    JSONObject groupResponse(JSONObject g, boolean created) {
        JSONObject last = null;
        for (JSONObject m : db.find("groupLeave", m -> m.getIntValue("groupId") == g.getIntValue("id"))) last = m;
        return obj("group", g, "userOne", db.userOr(g.get("oneUserId"), ""), "studentOne", db.child(g.get("oneStudentId")),
                "userTwo", db.userOr(g.get("twoUserId"), ""), "studentTwo", db.child(g.get("twoStudentId")),
                "groupLeave", last, "hallow", created, "isHallow", created);
    }

    Object addGroupLeave(Req r) {
        JSONObject g;
        String uid;
        if (r.has("groupId")) {
            uid = me(r).getString("id");
            g = group(r.i("groupId"));
        } else { // the long form (RemarkActivity type 1): find or open the chat with the student's parent
            uid = r.text("oneUserId");
            check(db.get("user", Store.toInt(uid)) != null, "请先登录");
            check(db.get("user", Store.toInt(r.text("doUserId"))) != null, "家长不存在");
            g = findGroup(uid, r.text("doUserId"), r.i("studentId"));
            if (g == null) g = db.add("group", obj("oneUserId", uid, "oneUserType", 2, "oneStudentId", 0, "twoUserId", r.text("doUserId"),
                    "twoUserType", 1, "twoStudentId", r.i("studentId"), "oneRead", 0, "twoRead", 0));
        }
        check(!r.text("content").isEmpty(), "请输入留言");
        boolean one = same(g.get("oneUserId"), uid);
        check(one || same(g.get("twoUserId"), uid), "您不在该会话中");
        db.add("groupLeave", obj("groupId", g.getIntValue("id"), "userId", uid, "content", r.text("content"), "photo", String.join(",", r.list("photo"))));
        g.put(one ? "twoRead" : "oneRead", 1);
        return null;
    }

    // ================================================================ votes and check-in tasks

    Object addVote(Req r) {
        JSONObject u = teacher(r);
        check(!r.text("title").isEmpty(), "请输入投票标题");
        check(!r.text("content").isEmpty(), "请输入投票描述");
        check(Store.time(r.s("overTime")) >= 0, "请选择结束时间");
        check(db.get("clazz", r.i("classId")) != null, "请至少选择一个班级");
        JSONArray votes = array(r.s("voteJson"));
        check(votes != null && !votes.isEmpty(), "请添加投票问题");
        for (int i = 0; i < votes.size(); i++) {
            JSONObject v = votes.getJSONObject(i);
            check(v.getString("content") != null && !v.getString("content").trim().isEmpty(), "请输入投票子标题");
            check(v.getIntValue("selectType") == 0 || v.getIntValue("selectType") == 1, "请选择投票类型");
            JSONArray sel = v.getJSONArray("selectArray");
            check(sel != null && !sel.isEmpty(), "请选择投票选项");
        }
        JSONObject vt = db.add("voteTotal", obj("teacherId", u.getString("id"), "classId", r.i("classId"), "title", r.text("title"),
                "content", r.text("content"), "img", String.join(",", r.list("img")), "overTime", Store.fmt(Store.time(r.s("overTime")))));
        for (int i = 0; i < votes.size(); i++) {
            JSONObject v = votes.getJSONObject(i);
            JSONObject vote = db.add("vote", obj("voteTotalId", vt.getIntValue("id"), "content", v.getString("content").trim(), "selectType", v.getIntValue("selectType")));
            for (Object o : v.getJSONArray("selectArray"))
                db.add("voteSelect", obj("voteId", vote.getIntValue("id"), "title", String.valueOf(o)));
        }
        return null;
    }

    Object addDayTask(Req r) {
        JSONObject u = teacher(r);
        check(!r.text("title").isEmpty(), "请输入任务标题");
        long start = Store.time(r.s("startTime")), end = Store.time(r.s("endTime"));
        check(start >= 0 && end >= 0, "请选择打卡时间");
        check(end >= start, "结束时间不能早于开始时间");
        List<String> classIds = r.list("classId");
        check(!classIds.isEmpty(), "请至少选择一个班级");
        for (String c : classIds) check(db.get("clazz", Store.toInt(c)) != null, "班级不存在");
        for (String c : classIds) {
            long ts = Store.time(r.s("taskStartTime")), te = Store.time(r.s("taskEndTime"));
            db.add("dayTaskTotal", obj("teacherId", u.getString("id"), "classId", Store.toInt(c), "title", r.text("title"),
                    "content", r.text("content"), "img", String.join(",", r.list("img")), "startTime", Store.fmt(start), "endTime", Store.fmt(end),
                    "taskStartTime", Store.fmt(ts < 0 ? start : ts), "taskEndTime", Store.fmt(te < 0 ? end : te), "isDel", 0));
        }
        return null;
    }

    Object dayTotal(Req r) {
        JSONObject total = db.get("dayTaskTotal", r.i("totalId"));
        check(total != null && !isDel(total), "任务不存在");
        String day = Store.day(r.s("time"));
        check(!day.isEmpty(), "请选择日期");
        JSONObject out = obj("totalNum", 0, "signInNum", 0, "supplementarySignInNum", 0, "noSignInNum", 0, "waitSignInNum", 0, "dayTask", null);
        if (day.compareTo(Store.day(total.getString("startTime"))) < 0 || day.compareTo(Store.day(total.getString("endTime"))) > 0) return out;
        JSONObject d = db.first("dayTask", x -> x.getIntValue("totalId") == total.getIntValue("id") && Store.day(x.getString("time")).equals(day));
        if (d == null) d = db.add("dayTask", obj("totalId", total.getIntValue("id"), "time", day + " 00:00:00"));
        String[] keys = {"waitSignInNum", "signInNum", "noSignInNum", "supplementarySignInNum"};
        List<JSONObject> vos = classify(total, day);
        for (JSONObject v : vos) out.put(keys[v.getIntValue("status")], out.getIntValue(keys[v.getIntValue("status")]) + 1);
        out.put("totalNum", vos.size());
        out.put("dayTask", dayCard(total, d));
        return out;
    }

    /** Every student of the task's class on a day: 1 signed, 3 made up (from the logs), 2 missed once the window closed, else 0. */
    List<JSONObject> classify(JSONObject total, String day) {
        long windowEnd = Store.time(day + " " + total.getString("endTime").substring(11));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : db.studentsOf(total.getIntValue("classId"))) {
            JSONObject log = db.first("dayTaskLog", l -> l.getIntValue("totalId") == total.getIntValue("id") && Store.day(l.getString("date")).equals(day)
                    && l.getIntValue("studentId") == s.getIntValue("id"));
            int status = log != null ? log.getIntValue("status") : System.currentTimeMillis() > windowEnd ? 2 : 0;
            out.add(obj("student", db.child(s.get("id")), "status", status, "content", log == null ? "" : log.get("content"),
                    "img", log == null ? "" : log.get("img"), "createTime", log == null ? "" : log.get("createTime")));
        }
        return out;
    }

    JSONObject dayCard(JSONObject total, JSONObject day) {
        JSONObject v = copy(total);
        v.put("id", day.getIntValue("id"));
        v.put("totalId", total.getIntValue("id"));
        v.put("time", day.getString("time"));
        return v;
    }

    // ================================================================ paging and helpers

    static List<JSONObject> newest(List<JSONObject> l) {
        l.sort((a, b) -> b.getIntValue("id") - a.getIntValue("id"));
        return l;
    }

    /** A MyBatis-Plus style page of current (1-based) and size; past the end: no records. */
    static JSONObject page(List<JSONObject> all, Req r) {
        int size = r.i("size") > 0 ? r.i("size") : 10, current = r.i("current") > 0 ? r.i("current") : 1;
        return obj("records", slice(all, current, size), "total", all.size(), "size", size, "current", current,
                "pages", (all.size() + size - 1) / size);
    }

    static JSONObject whole(List<JSONObject> all) {
        return obj("records", all, "total", all.size(), "size", all.size(), "current", 1, "pages", 1);
    }

    static List<JSONObject> slice(List<JSONObject> all, Req r) {
        return slice(all, r.i("current") > 0 ? r.i("current") : 1, r.i("size") > 0 ? r.i("size") : 10);
    }

    static List<JSONObject> slice(List<JSONObject> all, int current, int size) {
        int from = Math.min(all.size(), (current - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static JSONArray array(String s) {
        try {
            return JSON.parseArray(s);
        } catch (Exception e) {
            return null;
        }
    }

    /** Seed values may name this server as "{{base}}". */
    static String expand(String v, Req r) {
        return v == null ? "" : v.replace("{{base}}", r.base);
    }
}
