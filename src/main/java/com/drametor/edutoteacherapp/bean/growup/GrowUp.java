/*
 * Holds one growth-log entry as listed: its id, the student id, text, reply count, the author as a
 * User and the student as a Child. It has getters and setters only and is not Parcelable.
 */
package com.drametor.edutoteacherapp.bean.growup;

import com.drametor.edutoteacherapp.bean.User;
import com.drametor.edutoteacherapp.bean.student.Child;

/**
 * A growth-log entry in the student's log list.
 */
public class GrowUp {

    private int id;
    /**
     * studentId is kept alongside the nested student object; nothing here keeps the two in
     * agreement.
     */
    private int studentId;
    private String content;
    /**
     * countReply is a count as received, not derived from any list held here.
     */
    private int countReply;
    private User user;
    private Child student;

    public GrowUp() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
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
