/*
 * Holds one homework row for the teacher's lists: id, title, the count of all students and of
 * finished ones, and the nested subject and class. It is not Parcelable. A progress text such as
 * 12/30 is formed by the caller from getOkStudentCount and getAllStudentCount; nothing here
 * combines or checks the two counts.
 */
package com.drametor.edutoteacherapp.bean.work;

import com.drametor.edutoteacherapp.bean.AClassBean;

/**
 * A homework row of the teacher's lists.
 */
public class WorkBean {

    private int id;
    private String title;
    private int allStudentCount;
    private int okStudentCount;
    private TeacherTypeBean teacherType;
    private AClassBean aClass;

    public WorkBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAllStudentCount() {
        return allStudentCount;
    }

    public void setAllStudentCount(int allStudentCount) {
        this.allStudentCount = allStudentCount;
    }

    public int getOkStudentCount() {
        return okStudentCount;
    }

    public void setOkStudentCount(int okStudentCount) {
        this.okStudentCount = okStudentCount;
    }

    public TeacherTypeBean getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(TeacherTypeBean teacherType) {
        this.teacherType = teacherType;
    }

    public AClassBean getaClass() {
        return aClass;
    }

    public void setaClass(AClassBean aClass) {
        this.aClass = aClass;
    }
}
