/*
 * Carries one student's result record (three ids, a whole-number value and the student) and can be
 * passed through an Android Parcel. The four ints and the Child are written and read back in one
 * fixed order, and CREATOR rebuilds instances through the protected Parcel constructor.
 */
package com.drametor.edutoteacherapp.bean.work;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.edutoteacherapp.bean.student.Child;

public class ScoreBean implements Parcelable {
    private int id;
    private int studentId;
    private int resultId;
    private int num;
    private Child student;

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

    public int getResultId() {
        return resultId;
    }

    public void setResultId(int resultId) {
        this.resultId = resultId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public Child getStudent() {
        return student;
    }

    public void setStudent(Child student) {
        this.student = student;
    }

    public ScoreBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.studentId);
        dest.writeInt(this.resultId);
        dest.writeInt(this.num);
        // writeParcelable records the Child's class name before its data, so the reader needs a
        // class loader that can find Child; a null student reads back as null.
        dest.writeParcelable(this.student, flags);
    }

    /**
     * Mirrors writeToParcel field for field; the student must be read last because it was written
     * last.
     */
    protected ScoreBean(Parcel in) {
        this.id = in.readInt();
        this.studentId = in.readInt();
        this.resultId = in.readInt();
        this.num = in.readInt();
        this.student = in.readParcelable(Child.class.getClassLoader());
    }

    public static final Creator<ScoreBean> CREATOR = new Creator<ScoreBean>() {
        @Override
        public ScoreBean createFromParcel(Parcel source) {
            return new ScoreBean(source);
        }

        @Override
        public ScoreBean[] newArray(int size) {
            return new ScoreBean[size];
        }
    };
}
