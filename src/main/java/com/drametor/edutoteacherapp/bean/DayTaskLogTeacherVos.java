/*
 * Pairs one student with a check-in status code for a task day. It is Parcelable, with the student
 * nested as its own Parcelable; nothing here checks that status is one of the four listed values.
 */
package com.drametor.edutoteacherapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.edutoteacherapp.bean.student.Child;

/**
 * One student's check-in state for a task day.
 */
public class DayTaskLogTeacherVos implements Parcelable {

    private int status;//0 未打卡 1 已打卡 2 缺卡 3 已补卡
    private Child student;

    public DayTaskLogTeacherVos() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Child getStudent() {
        return student;
    }

    public void setStudent(Child student) {
        this.student = student;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        // writeParcelable records the Child's class name before its fields, so reading needs a
        // ClassLoader that can find Child. A null student is written as null and read back as
        // null.
        dest.writeParcelable(this.student, flags);
    }

    protected DayTaskLogTeacherVos(Parcel in) {
        this.status = in.readInt();
        this.student = in.readParcelable(Child.class.getClassLoader());
    }

    public static final Creator<DayTaskLogTeacherVos> CREATOR = new Creator<DayTaskLogTeacherVos>() {
        @Override
        public DayTaskLogTeacherVos createFromParcel(Parcel source) {
            return new DayTaskLogTeacherVos(source);
        }

        @Override
        public DayTaskLogTeacherVos[] newArray(int size) {
            return new DayTaskLogTeacherVos[size];
        }
    };
}
