/*
 * Describes one student as the server sends it and passes it between screens as a Parcelable.
 * Fields are written as id, four strings, gender and birthday, and the protected constructor reads
 * them back in that order. A mismatch would read a string where an int is expected. gender stays
 * an int code and birthday the raw string from the reply; nothing here parses them.
 */
package com.drametor.edutoteacherapp.bean.student;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A student; userId is the parent's user id.
 */
public class Child implements Parcelable {

    private int id;
    /**
     * userId is a String while id is an int, so the two ids cannot be compared or swapped without
     * a conversion.
     */
    private String userId;
    private String studentName;
    private String studentImg;
    private String studentNum;
    private int gender;//1 男 2 女
    private String birthday;

    public Child() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(String studentNum) {
        this.studentNum = studentNum;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.studentName);
        dest.writeString(this.studentImg);
        dest.writeString(this.studentNum);
        // gender sits between the strings, so it must be read in the same slot; moving it in only
        // one of the two methods corrupts studentNum, gender and birthday on the reading side.
        dest.writeInt(this.gender);
        dest.writeString(this.birthday);
    }

    protected Child(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readString();
        this.studentName = in.readString();
        this.studentImg = in.readString();
        this.studentNum = in.readString();
        this.gender = in.readInt();
        this.birthday = in.readString();
    }

    public static final Creator<Child> CREATOR = new Creator<Child>() {
        @Override
        public Child createFromParcel(Parcel source) {
            return new Child(source);
        }

        @Override
        public Child[] newArray(int size) {
            return new Child[size];
        }
    };
}
