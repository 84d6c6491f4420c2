/*
 * Holds one class record with its id, name, number, type and creation time, and lets it cross
 * Android component boundaries as a Parcelable. writeToParcel and the Parcel constructor move the
 * five fields in the same fixed order, and CREATOR uses that constructor to rebuild instances.
 */
package com.drametor.edutoteacherapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A class (班级) as the teacher sees it; nested as aClass in Grade, Student, WorkBean and more.
 */
public class AClassBean implements Parcelable {

    private int id;
    private String className;
    private String classNum;//班级编号
    private int classType;//1 学校班级 2 自建班级
    private String createTime;

    public AClassBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassNum() {
        return classNum;
    }

    public void setClassNum(String classNum) {
        this.classNum = classNum;
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the parcel layout: the Parcel constructor reads id, className,
        // classNum, classType and createTime in exactly this order, so adding or reordering a
        // field must change both methods together.
        dest.writeInt(this.id);
        dest.writeString(this.className);
        dest.writeString(this.classNum);
        dest.writeInt(this.classType);
        dest.writeString(this.createTime);
    }

    protected AClassBean(Parcel in) {
        this.id = in.readInt();
        this.className = in.readString();
        this.classNum = in.readString();
        this.classType = in.readInt();
        this.createTime = in.readString();
    }

    public static final Creator<AClassBean> CREATOR = new Creator<AClassBean>() {
        @Override
        public AClassBean createFromParcel(Parcel source) {
            return new AClassBean(source);
        }

        @Override
        public AClassBean[] newArray(int size) {
            // newArray only allocates; every slot stays null until it is filled.
            return new AClassBean[size];
        }
    };
}
