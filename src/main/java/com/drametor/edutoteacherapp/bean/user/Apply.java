/*
 * Parcelable record of eighteen fields, four ints (id, teacherType, gender, status) and fourteen
 * Strings, filled and read through setters and getters. writeToParcel writes the fields in
 * declaration order, and the protected Parcel constructor reads them back in that same order;
 * because ints and Strings are interleaved, any mismatch between the two corrupts every later
 * value. CREATOR hands that constructor to Android's Parcelable machinery. The class neither
 * checks nor derives any value.
 */
package com.drametor.edutoteacherapp.bean.user;

import android.os.Parcel;
import android.os.Parcelable;

public class Apply implements Parcelable {

    private int id;
    private String userId;
    private String teacherName;
    private int teacherType;
    /**
     * createTime and birthdayTime are kept as Strings; no date parsing or format check happens
     * here, so any text, including null, round-trips unchanged.
     */
    private String createTime;
    private String birthdayTime;
    private int gender;
    private String xueLi;
    private String biYe;
    private String nowSchool;
    private String phone;
    private String cardPic;
    private String cardBack;
    /**
     * Held as a String, so its text is kept as received with no numeric parsing.
     */
    private String classTeacherNum;
    private String zigePic;
    private int status;
    /**
     * className and types are declared last and are also written and read last, keeping the parcel
     * layout in declaration order.
     */
    private String className;
    private String types;

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    /**
     * Returns the same static CREATOR instance, not a new one.
     */
    public static Creator<Apply> getCREATOR() {
        return CREATOR;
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

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(int teacherType) {
        this.teacherType = teacherType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getBirthdayTime() {
        return birthdayTime;
    }

    public void setBirthdayTime(String birthdayTime) {
        this.birthdayTime = birthdayTime;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getXueLi() {
        return xueLi;
    }

    public void setXueLi(String xueLi) {
        this.xueLi = xueLi;
    }

    public String getBiYe() {
        return biYe;
    }

    public void setBiYe(String biYe) {
        this.biYe = biYe;
    }

    public String getNowSchool() {
        return nowSchool;
    }

    public void setNowSchool(String nowSchool) {
        this.nowSchool = nowSchool;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCardPic() {
        return cardPic;
    }

    public void setCardPic(String cardPic) {
        this.cardPic = cardPic;
    }

    public String getCardBack() {
        return cardBack;
    }

    public void setCardBack(String cardBack) {
        this.cardBack = cardBack;
    }

    public String getClassTeacherNum() {
        return classTeacherNum;
    }

    public void setClassTeacherNum(String classTeacherNum) {
        this.classTeacherNum = classTeacherNum;
    }

    public String getZigePic() {
        return zigePic;
    }

    public void setZigePic(String zigePic) {
        this.zigePic = zigePic;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Leaves the four ints at 0 and all Strings null until setters run.
     */
    public Apply() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Positional layout with no field names: int, two Strings, int, two Strings, int, eight
        // Strings, int, two Strings; a new field must be added at the same spot here and in the
        // Parcel constructor.
        dest.writeInt(this.id);
        dest.writeString(this.userId);
        dest.writeString(this.teacherName);
        dest.writeInt(this.teacherType);
        dest.writeString(this.createTime);
        dest.writeString(this.birthdayTime);
        dest.writeInt(this.gender);
        dest.writeString(this.xueLi);
        dest.writeString(this.biYe);
        dest.writeString(this.nowSchool);
        // writeString accepts null, so unset Strings are written safely and come back as null.
        dest.writeString(this.phone);
        dest.writeString(this.cardPic);
        dest.writeString(this.cardBack);
        dest.writeString(this.classTeacherNum);
        dest.writeString(this.zigePic);
        dest.writeInt(this.status);
        dest.writeString(this.className);
        dest.writeString(this.types);
    }

    /**
     * Reads mirror writeToParcel exactly. Moving, say, status ahead of zigePic in only one place
     * would read a String's length data as the int and shift every following String.
     */
    protected Apply(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readString();
        this.teacherName = in.readString();
        this.teacherType = in.readInt();
        this.createTime = in.readString();
        this.birthdayTime = in.readString();
        this.gender = in.readInt();
        this.xueLi = in.readString();
        this.biYe = in.readString();
        this.nowSchool = in.readString();
        this.phone = in.readString();
        this.cardPic = in.readString();
        this.cardBack = in.readString();
        this.classTeacherNum = in.readString();
        this.zigePic = in.readString();
        this.status = in.readInt();
        this.className = in.readString();
        this.types = in.readString();
    }

    /**
     * Static field that Android looks up by the name CREATOR; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<Apply> CREATOR = new Creator<Apply>() {
        @Override
        public Apply createFromParcel(Parcel source) {
            return new Apply(source);
        }

        @Override
        public Apply[] newArray(int size) {
            return new Apply[size];
        }
    };
}
