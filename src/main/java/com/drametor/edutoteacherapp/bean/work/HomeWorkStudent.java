/*
 * Carries one student's submission between screens as a Parcelable: two int ids followed by the
 * handed-in and the corrected image strings, read back by the Parcel constructor in the same
 * order. Both image fields stay the raw strings from the reply; nothing here splits them into
 * pages.
 */
package com.drametor.edutoteacherapp.bean.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A student's submission: img the pages handed in, resultImg the corrected ones
 * (empty until corrected).
 */
public class HomeWorkStudent implements Parcelable {

    /**
     * id and studentId are both ints, so swapping them in writeToParcel or the constructor would
     * still compile but exchange the values silently.
     */
    private int id;
    private int studentId;
    private String img;
    private String resultImg;

    public HomeWorkStudent() {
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getResultImg() {
        return resultImg;
    }

    public void setResultImg(String resultImg) {
        this.resultImg = resultImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.studentId);
        dest.writeString(this.img);
        dest.writeString(this.resultImg);
    }

    protected HomeWorkStudent(Parcel in) {
        this.id = in.readInt();
        this.studentId = in.readInt();
        this.img = in.readString();
        this.resultImg = in.readString();
    }

    public static final Creator<HomeWorkStudent> CREATOR = new Creator<HomeWorkStudent>() {
        @Override
        public HomeWorkStudent createFromParcel(Parcel source) {
            return new HomeWorkStudent(source);
        }

        @Override
        public HomeWorkStudent[] newArray(int size) {
            return new HomeWorkStudent[size];
        }
    };
}
