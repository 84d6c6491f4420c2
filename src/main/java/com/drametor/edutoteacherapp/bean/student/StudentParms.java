/*
 * Pairs a score with a student id for EnteringParams; num is a String, so a score such as "95.5"
 * is sent as text, and the two-argument constructor fills both fields at once.
 */
package com.drametor.edutoteacherapp.bean.student;

/**
 * One student's score inside EnteringParams.
 */
public class StudentParms {

    private String num;//成绩
    private int studentId;

    public StudentParms() {
    }

    public StudentParms(String num, int studentId) {
        this.num = num;
        this.studentId = studentId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }
}
