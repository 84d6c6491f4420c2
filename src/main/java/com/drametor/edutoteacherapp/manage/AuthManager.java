/*
 * Stores the login, auth, school and grade records in the default SPUtils preferences, each
 * serialised to JSON with fastjson under an AppConstants key, plus the raw phone string. Every
 * read parses the stored JSON again. When nothing is stored, getters return a new empty bean,
 * except getGrade, which returns null, and getUserId, which returns "0". Login state depends only
 * on the auth key: clear() empties auth and grade but leaves the login, school and phone entries
 * in place.
 */
package com.drametor.edutoteacherapp.manage;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.drametor.edutoteacherapp.bean.Auth;
import com.drametor.edutoteacherapp.bean.LoginBean;
import com.drametor.edutoteacherapp.bean.user.SchoolBean;
import com.drametor.edutoteacherapp.bean.work.TeacherTypeBean;
import com.drametor.edutoteacherapp.constants.AppConstants;

/**
 * 登陆管理
 */
public class AuthManager {

    public static void setLogin(LoginBean loginBean) {
        SPUtils.getInstance().put(AppConstants.LOGIN, JSONObject.toJSONString(loginBean));
    }

    /**
     * Each call returns a freshly parsed object, so changes to it are not persisted until setLogin
     * is called with it.
     */
    public static LoginBean getLogin() {
        String loginJson = SPUtils.getInstance().getString(AppConstants.LOGIN);
        if (TextUtils.isEmpty(loginJson)) return new LoginBean();
        return JSONObject.parseObject(loginJson, LoginBean.class);
    }

    public static void saveGrade(TeacherTypeBean type) {
        SPUtils.getInstance().put(AppConstants.grade, JSONObject.toJSONString(type));
    }

    public static TeacherTypeBean getGrade() {
        String gradeJson = SPUtils.getInstance().getString(AppConstants.grade);
        if (TextUtils.isEmpty(gradeJson)) return null;
        return JSONObject.parseObject(gradeJson, TeacherTypeBean.class);
    }

    /**
     * 保存授权信息
     *
     * @param auth
     */
    public static void save(Auth auth) {
        SPUtils.getInstance().put(AppConstants.auth, JSONObject.toJSONString(auth));
    }

    public static void save(SchoolBean schoolBean) {
        SPUtils.getInstance().put(AppConstants.school, JSONObject.toJSONString(schoolBean));
    }

    /**
     * 清除授权
     */
    public static void clear() {
        // Writing "" instead of removing the key still counts as absent, because isLogin, getAuth,
        // getUserId, isSchool and getGrade all test the value with TextUtils.isEmpty.
        SPUtils.getInstance().put(AppConstants.auth, "");
        SPUtils.getInstance().put(AppConstants.grade, "");
    }

    public static boolean isLogin() {
        String auth = SPUtils.getInstance().getString(AppConstants.auth);
        return !TextUtils.isEmpty(auth);
    }

    public static Auth getAuth() {
        String authJson = SPUtils.getInstance().getString(AppConstants.auth);
        if (TextUtils.isEmpty(authJson)) return new Auth();
        return JSONObject.parseObject(authJson, Auth.class);
    }

    public static SchoolBean getSchool() {
        String schoolJson = SPUtils.getInstance().getString(AppConstants.school);
        if (TextUtils.isEmpty(schoolJson)) return new SchoolBean();
        return JSONObject.parseObject(schoolJson, SchoolBean.class);
    }


    public static void savePhone(String phone) {
        SPUtils.getInstance().put(AppConstants.PHONE, phone);
    }

    public static String getPhone() {
        return SPUtils.getInstance().getString(AppConstants.PHONE);
    }

    /**
     * Returns "0" both when no auth is stored and when parsing yields null.
     */
    public static String getUserId() {
        String auth = SPUtils.getInstance().getString(AppConstants.auth);
        if (TextUtils.isEmpty(auth)) return "0";
        Auth author = JSONObject.parseObject(auth, Auth.class);
        if (author == null) return "0";
        return author.getUserId();
    }

    /**
     * A school account is one whose stored auth has a nonzero schoolId. With no auth stored, the
     * result is false.
     */
    public static boolean isSchool() {
        String auth = SPUtils.getInstance().getString(AppConstants.auth);
        if (TextUtils.isEmpty(auth)) return false;
        Auth author = JSONObject.parseObject(auth, Auth.class);
        return author.getSchoolId() != 0;
    }


}
