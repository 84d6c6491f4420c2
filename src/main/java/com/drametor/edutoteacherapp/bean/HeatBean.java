/*
 * Carries one record tied to a student id and a class id: a double temperature, two int flags each
 * paired with a description string, a third int flag, a creation time string and an id. It
 * round-trips through a Parcel, with writeToParcel and the Parcel constructor walking the ten
 * fields in one shared order.
 */
package com.drametor.edutoteacherapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HeatBean implements Parcelable {

    private int id;
    private int studentId;
    private int classId;
    /**
     * Kept as a double and parcelled with writeDouble, so fractional values such as 36.5 survive
     * the round trip unchanged.
     */
    private double temperature;
    private int isYc;
    private String ycDesc;
    private int isWc;
    private String wcDesc;
    private String createTime;
    private int isNo;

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

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public int getIsYc() {
        return isYc;
    }

    public void setIsYc(int isYc) {
        this.isYc = isYc;
    }

    public String getYcDesc() {
        return ycDesc;
    }

    public void setYcDesc(String ycDesc) {
        this.ycDesc = ycDesc;
    }

    public int getIsWc() {
        return isWc;
    }

    public void setIsWc(int isWc) {
        this.isWc = isWc;
    }

    public String getWcDesc() {
        return wcDesc;
    }

    public void setWcDesc(String wcDesc) {
        this.wcDesc = wcDesc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getIsNo() {
        return isNo;
    }

    public void setIsNo(int isNo) {
        this.isNo = isNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mixes ints, one double and strings; the reader must call the matching typed read at each
        // step, because reading the double's slot as an int, for example, would misalign every
        // later field.
        dest.writeInt(this.id);
        dest.writeInt(this.studentId);
        dest.writeInt(this.classId);
        dest.writeDouble(this.temperature);
        dest.writeInt(this.isYc);
        dest.writeString(this.ycDesc);
        dest.writeInt(this.isWc);
        dest.writeString(this.wcDesc);
        dest.writeString(this.createTime);
        dest.writeInt(this.isNo);
    }

    public HeatBean() {
    }

    /**
     * Mirrors the write order exactly; a null description or creation time string written by
     * writeString comes back as null from readString.
     */
    protected HeatBean(Parcel in) {
        this.id = in.readInt();
        this.studentId = in.readInt();
        this.classId = in.readInt();
        this.temperature = in.readDouble();
        this.isYc = in.readInt();
        this.ycDesc = in.readString();
        this.isWc = in.readInt();
        this.wcDesc = in.readString();
        this.createTime = in.readString();
        this.isNo = in.readInt();
    }

    /**
     * CREATOR is the static field the Parcel machinery looks up to rebuild HeatBean instances,
     * including when HeatChildBean reads one as a nested Parcelable.
     */
    public static final Parcelable.Creator<HeatBean> CREATOR = new Parcelable.Creator<HeatBean>() {
        @Override
        public HeatBean createFromParcel(Parcel source) {
            return new HeatBean(source);
        }

        @Override
        public HeatBean[] newArray(int size) {
            return new HeatBean[size];
        }
    };
}
