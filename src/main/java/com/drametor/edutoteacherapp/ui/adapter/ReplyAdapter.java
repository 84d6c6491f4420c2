/*
 * Names reply authors. Parents go through the base rule, and teachers get a type name appended.
 */
package com.drametor.edutoteacherapp.ui.adapter;

import com.drametor.edutoteacherapp.bean.User;
import com.drametor.edutoteacherapp.bean.student.Child;
import com.drametor.edutoteacherapp.bean.work.TeacherTypeBean;

/**
 * Replies under CommentAdapter: parents as "X的家长", teachers as "nickname(typeName)".
 */
public class ReplyAdapter extends ReplysAdapter {

    private TeacherTypeBean teacherTypeBean;

    public void setTeacherTypeBean(TeacherTypeBean teacherTypeBean) {
        this.teacherTypeBean = teacherTypeBean;
    }

    @Override
    protected String name(User user, Child student) {
        if (user == null) return "";
        if (user.getUserType() == 1) return parentName(student);
        // Until setTeacherTypeBean is called, teachers show only their nickname. With a type name
        // of 语文, a teacher reads "nickname(语文)".
        if (teacherTypeBean == null) return user.getNickName();
        return String.format("%s(%s)", user.getNickName(), teacherTypeBean.getTypeName());
    }
}
