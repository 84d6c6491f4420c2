/*
 * Holds the signed-in teacher's user record (ids, profile fields, school, review and class-change
 * flags) and makes it Parcelable. writeToParcel writes twelve fields and the protected constructor
 * reads them back in one shared order; CREATOR wraps that constructor for the platform.
 */
package com.drametor.edutoteacherapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in teacher's own user record; AuthManager keeps it as JSON.
 */
public class Auth implements Parcelable {

    /**
     * Numeric record id, kept separately from the string userId that follows.
     */
    private int id;
    private String userId;
    private int schoolId;//0 校外老师
    private String headImg;
    private String nickName;
    /**
     * gender is carried as a plain int; no value range is checked here.
     */
    private int gender;
    private String phone;
    private String personality;
    private String schoolName;
    private int isChange;//1 需重新选择班级
    private int canUse;//1 已审核
    private String createTime;

    /**
     * The no-argument constructor leaves ints at 0 and strings null, so an unset schoolId reads as
     * the 0 that the field comment marks as an outside teacher.
     */
    public Auth() {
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

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPersonality() {
        return personality;
    }

    public void setPersonality(String personality) {
        this.personality = personality;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getIsChange() {
        return isChange;
    }

    public void setIsChange(int isChange) {
        this.isChange = isChange;
    }

    public int getCanUse() {
        return canUse;
    }

    public void setCanUse(int canUse) {
        this.canUse = canUse;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes is the parcel layout: ints and strings alternate exactly as the
        // constructor below reads them. A mismatch shifts every later field, so phone could end up
        // read into personality.
        dest.writeInt(this.id);
        dest.writeString(this.userId);
        dest.writeInt(this.schoolId);
        dest.writeString(this.headImg);
        dest.writeString(this.nickName);
        dest.writeInt(this.gender);
        dest.writeString(this.phone);
        dest.writeString(this.personality);
        dest.writeString(this.schoolName);
        dest.writeInt(this.isChange);
        dest.writeInt(this.canUse);
        dest.writeString(this.createTime);
    }

    /**
     * Rebuilds an instance from a parcel; it must read the twelve fields in the same order, and
     * with the same int or string kind, as writeToParcel wrote them.
     */
    protected Auth(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readString();
        this.schoolId = in.readInt();
        this.headImg = in.readString();
        this.nickName = in.readString();
        this.gender = in.readInt();
        this.phone = in.readString();
        this.personality = in.readString();
        this.schoolName = in.readString();
        this.isChange = in.readInt();
        this.canUse = in.readInt();
        this.createTime = in.readString();
    }

    /**
     * CREATOR is the static hook the platform looks up to unparcel Auth; newArray only allocates
     * null slots.
     */
    public static final Creator<Auth> CREATOR = new Creator<Auth>() {
        @Override
        public Auth createFromParcel(Parcel source) {
            return new Auth(source);
        }

        @Override
        public Auth[] newArray(int size) {
            return new Auth[size];
        }
    };
}
