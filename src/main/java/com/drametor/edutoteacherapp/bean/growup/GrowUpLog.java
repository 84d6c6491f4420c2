/*
 * Holds one growth-log entry in detail: text, reply count, comma-separated photo keys, the author
 * as a User and the student as a Child. It has no id field of its own.
 */
package com.drametor.edutoteacherapp.bean.growup;

import com.drametor.edutoteacherapp.bean.User;
import com.drametor.edutoteacherapp.bean.student.Child;

/**
 * A growth-log entry in detail, with its photo keys.
 */
public class GrowUpLog {

    private String content;
    private int countReply;
    /**
     * Photos stay one joined string here, so splitting on commas is left to the caller, and a null
     * value passes through untouched.
     */
    private String photo;//逗号分隔的图片
    private User user;
    private Child student;

    public GrowUpLog() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCountReply() {
        return countReply;
    }

    public void setCountReply(int countReply) {
        this.countReply = countReply;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Child getStudent() {
        return student;
    }

    public void setStudent(Child student) {
        this.student = student;
    }
}
