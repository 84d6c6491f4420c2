/*
 * Parcelable holder that links a Child and an AClassBean with a boolean flag, three int ids and a
 * String. writeToParcel and the protected Parcel constructor handle the seven fields in the same
 * fixed order, and CREATOR rebuilds instances from that layout. Values are stored as given;
 * nothing is checked or computed.
 */
package com.drametor.edutoteacherapp.bean.student;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.edutoteacherapp.bean.AClassBean;

public class Student implements Parcelable {

    private Child student;
    private boolean comment;
    private AClassBean aClass;
    private int id;
    private int studentId;
    private int resultId;
    private String num;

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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Returns the same static CREATOR instance, not a new one.
     */
    public static Creator<Student> getCREATOR() {
        return CREATOR;
    }

    public AClassBean getaClass() {
        return aClass;
    }

    public void setaClass(AClassBean aClass) {
        this.aClass = aClass;
    }

    public Child getStudent() {
        return student;
    }

    public void setStudent(Child student) {
        this.student = student;
    }

    public boolean isComment() {
        return comment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both nested objects go through writeParcelable, so each must be Parcelable and may be
        // null.
        dest.writeParcelable(this.student, flags);
        // The boolean is written as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.comment ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.aClass, flags);
        dest.writeInt(this.id);
        dest.writeInt(this.studentId);
        dest.writeInt(this.resultId);
        dest.writeString(this.num);
    }

    /**
     * Leaves ints at 0, the flag false and references null for setter-based filling.
     */
    public Student() {
    }

    /**
     * Must read in the write order; the byte read for comment sits between the two nested objects.
     */
    protected Student(Parcel in) {
        this.student = in.readParcelable(Child.class.getClassLoader());
        // Any nonzero byte counts as true, so only 0 reads back as false.
        this.comment = in.readByte() != 0;
        this.aClass = in.readParcelable(AClassBean.class.getClassLoader());
        this.id = in.readInt();
        this.studentId = in.readInt();
        this.resultId = in.readInt();
        this.num = in.readString();
    }

    /**
     * Static field that Android looks up by the name CREATOR when unparceling.
     */
    public static final Creator<Student> CREATOR = new Creator<Student>() {
        @Override
        public Student createFromParcel(Parcel source) {
            return new Student(source);
        }

        @Override
        public Student[] newArray(int size) {
            return new Student[size];
        }
    };
}
