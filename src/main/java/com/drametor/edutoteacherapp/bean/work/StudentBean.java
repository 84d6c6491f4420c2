/*
 * Holds the student shown in a homework detail row, the class id plus the name and head image, and
 * passes it between screens as a Parcelable. Both the write and the read go classId, studentName,
 * studentImg. Keep the two in step when adding a field.
 */
package com.drametor.edutoteacherapp.bean.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The student inside a homework detail row.
 */
public class StudentBean implements Parcelable {

    private int classId;
    private String studentName;
    private String studentImg;

    public StudentBean() {
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentImg() {
        return studentImg;
    }

    public void setStudentImg(String studentImg) {
        this.studentImg = studentImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.classId);
        dest.writeString(this.studentName);
        dest.writeString(this.studentImg);
    }

    protected StudentBean(Parcel in) {
        this.classId = in.readInt();
        this.studentName = in.readString();
        this.studentImg = in.readString();
    }

    public static final Creator<StudentBean> CREATOR = new Creator<StudentBean>() {
        @Override
        public StudentBean createFromParcel(Parcel source) {
            return new StudentBean(source);
        }

        @Override
        public StudentBean[] newArray(int size) {
            return new StudentBean[size];
        }
    };
}
