/*
 * Describes one recorded set of results for a class: ids, title, creation time, high, middle and
 * low score fields with a fail count, the highest, lowest and average marks, and its score type.
 * It is a plain holder, and nothing here computes these statistics; they arrive through setters or
 * a Parcel. writeToParcel and the Parcel constructor walk all sixteen fields in one fixed order,
 * and CREATOR hands Android that constructor.
 */
package com.drametor.edutoteacherapp.bean.work;

import android.os.Parcel;
import android.os.Parcelable;

public class ScoreLog implements Parcelable {
    private int id;//主键
    private int schoolId;//学校id
    private int classId;//班级id
    /**
     * Set independently of the teacherType object below; the class does not check that the two
     * agree.
     */
    private int teacherTypeId;//成绩类型id
    private int allNum;
    private String title;//标题
    /**
     * Kept as text exactly as received; no date parsing happens here.
     */
    private String createTime;
    /**
     * A String while the other ids are ints, so it is parceled with writeString instead of
     * writeInt.
     */
    private String userId;//用户id
    private int gaoFen;//高分
    private int zhongFen;//中分
    private int diFen;//低分
    private int buJige;//不及格的人数
    /**
     * These three are doubles, unlike the int counts above, so fractional marks are kept; they are
     * written with writeDouble.
     */
    private double maxNum;//最高成绩
    private double minNum;//最低成绩
    private double averageNum;//平均成绩
    private TeacherTypeBean teacherType;

    public TeacherTypeBean getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(TeacherTypeBean teacherType) {
        this.teacherType = teacherType;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getTeacherTypeId() {
        return teacherTypeId;
    }

    public void setTeacherTypeId(int teacherTypeId) {
        this.teacherTypeId = teacherTypeId;
    }

    public int getAllNum() {
        return allNum;
    }

    public void setAllNum(int allNum) {
        this.allNum = allNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getGaoFen() {
        return gaoFen;
    }

    public void setGaoFen(int gaoFen) {
        this.gaoFen = gaoFen;
    }

    public int getZhongFen() {
        return zhongFen;
    }

    public void setZhongFen(int zhongFen) {
        this.zhongFen = zhongFen;
    }

    public int getDiFen() {
        return diFen;
    }

    public void setDiFen(int diFen) {
        this.diFen = diFen;
    }

    public int getBuJige() {
        return buJige;
    }

    public void setBuJige(int buJige) {
        this.buJige = buJige;
    }

    public double getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(double maxNum) {
        this.maxNum = maxNum;
    }

    public double getMinNum() {
        return minNum;
    }

    public void setMinNum(double minNum) {
        this.minNum = minNum;
    }

    public double getAverageNum() {
        return averageNum;
    }

    public void setAverageNum(double averageNum) {
        this.averageNum = averageNum;
    }

    public ScoreLog() {
    }

    public static final Creator<ScoreLog> CREATOR = new Creator<ScoreLog>() {
        @Override
        public ScoreLog createFromParcel(Parcel source) {
            return new ScoreLog(source);
        }

        @Override
        public ScoreLog[] newArray(int size) {
            return new ScoreLog[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.schoolId);
        dest.writeInt(this.classId);
        dest.writeInt(this.teacherTypeId);
        dest.writeInt(this.allNum);
        // writeString accepts null, so a missing title, time or user id survives the round trip as
        // null.
        dest.writeString(this.title);
        dest.writeString(this.createTime);
        dest.writeString(this.userId);
        dest.writeInt(this.gaoFen);
        dest.writeInt(this.zhongFen);
        dest.writeInt(this.diFen);
        dest.writeInt(this.buJige);
        dest.writeDouble(this.maxNum);
        dest.writeDouble(this.minNum);
        dest.writeDouble(this.averageNum);
        // Written last, so the reader must also take it last, after the three doubles, or every
        // byte position shifts.
        dest.writeParcelable(this.teacherType, flags);
    }

    /**
     * Reads in the exact write order: five ints, three strings, four ints, three doubles, then the
     * nested type. A Parcel holds only a byte sequence, so adding a field on one side but not the
     * other misreads every field after it.
     */
    protected ScoreLog(Parcel in) {
        this.id = in.readInt();
        this.schoolId = in.readInt();
        this.classId = in.readInt();
        this.teacherTypeId = in.readInt();
        this.allNum = in.readInt();
        this.title = in.readString();
        this.createTime = in.readString();
        this.userId = in.readString();
        this.gaoFen = in.readInt();
        this.zhongFen = in.readInt();
        this.diFen = in.readInt();
        this.buJige = in.readInt();
        this.maxNum = in.readDouble();
        this.minNum = in.readDouble();
        this.averageNum = in.readDouble();
        this.teacherType = in.readParcelable(TeacherTypeBean.class.getClassLoader());
    }
}
