/*
 * Holds the creation time and subject id of a homework and moves them between screens as a
 * Parcelable. The string is written first and the int second, and the Parcel constructor reads
 * them back in that order.
 */
package com.drametor.edutoteacherapp.bean.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A homework as sent inside the homework detail.
 */
public class HomeWork implements Parcelable {

    private String createTime;
    /**
     * Only the subject's id is stored; no name travels with it, so a screen that shows the subject
     * must match this id, for example against a TeacherTypeBean id.
     */
    private int teacherTypeId;//科目

    public HomeWork() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getTeacherTypeId() {
        return teacherTypeId;
    }

    public void setTeacherTypeId(int teacherTypeId) {
        this.teacherTypeId = teacherTypeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createTime);
        dest.writeInt(this.teacherTypeId);
    }

    protected HomeWork(Parcel in) {
        this.createTime = in.readString();
        this.teacherTypeId = in.readInt();
    }

    public static final Creator<HomeWork> CREATOR = new Creator<HomeWork>() {
        @Override
        public HomeWork createFromParcel(Parcel source) {
            return new HomeWork(source);
        }

        @Override
        public HomeWork[] newArray(int size) {
            return new HomeWork[size];
        }
    };
}
