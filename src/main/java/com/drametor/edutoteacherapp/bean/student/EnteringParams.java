/*
 * Collects one round of scores for a class to be turned into JSON through its getters: the class
 * and subject ids, a title and a time, the sending user, and one StudentParms per student. Nothing
 * here checks the values, so students may be null or empty and createTime is sent in whatever form
 * the caller set.
 */
package com.drametor.edutoteacherapp.bean.student;

import java.util.List;

/**
 * Request body of resultLog/addResultLog (sent as JSON).
 */
public class EnteringParams {

    private int classId;
    private int teacherTypeId;
    private String title;
    private String createTime;
    private List<StudentParms> students;
    private String userId;

    public EnteringParams() {
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getTeacherTypeId() {
        return teacherTypeId;
    }

    public void setTeacherTypeId(int teacherTypeId) {
        this.teacherTypeId = teacherTypeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<StudentParms> getStudents() {
        return students;
    }

    public void setStudents(List<StudentParms> students) {
        this.students = students;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
