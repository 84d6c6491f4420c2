package com.drametor.edutoteacherapp.ui.adapter;

import com.drametor.edutoteacherapp.bean.User;
import com.drametor.edutoteacherapp.bean.student.Child;
import com.drametor.edutoteacherapp.manage.AuthManager;

/**
 * Replies under Comment1Adapter: parents as "X的家长", the signed-in teacher by nickname, other
 * teachers as 校内老师 / 校外老师.
 */
public class Reply1Adapter extends ReplysAdapter {

    @Override
    protected String name(User user, Child student) {
        if (user == null) return "";
        if (user.getUserType() == 1) return parentName(student);
        if (AuthManager.getUserId().equals(user.getUserId())) return user.getNickName();
        return user.getSchoolId() == 0 ? "校外老师" : "校内老师";
    }
}
