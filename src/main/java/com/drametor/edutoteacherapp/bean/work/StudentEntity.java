/*
 * Pairs a student with a completion flag and that student's homework record, and can be sent
 * through an Android Parcel. Fields are written and read in the order student, ok,
 * homeWorkStudent. CREATOR rebuilds entries, and HomeWorkResponse uses it to read back its student
 * list.
 */
package com.drametor.edutoteacherapp.bean.work;

import android.os.Parcel;
import android.os.Parcelable;

public class StudentEntity implements Parcelable {
    private StudentBean student;
    private boolean ok;
    private HomeWorkStudent homeWorkStudent;

    public HomeWorkStudent getHomeWorkStudent() {
        return homeWorkStudent;
    }

    public void setHomeWorkStudent(HomeWorkStudent homeWorkStudent) {
        this.homeWorkStudent = homeWorkStudent;
    }

    public StudentBean getStudent() {
        return student;
    }

    public void setStudent(StudentBean student) {
        this.student = student;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }


    public StudentEntity() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.student, flags);
        // The boolean goes out as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.ok ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.homeWorkStudent, flags);
    }

    protected StudentEntity(Parcel in) {
        this.student = in.readParcelable(StudentBean.class.getClassLoader());
        this.ok = in.readByte() != 0;
        // Read after the ok byte because it was written after it.
        this.homeWorkStudent = in.readParcelable(HomeWorkStudent.class.getClassLoader());
    }

    public static final Creator<StudentEntity> CREATOR = new Creator<StudentEntity>() {
        @Override
        public StudentEntity createFromParcel(Parcel source) {
            return new StudentEntity(source);
        }

        @Override
        public StudentEntity[] newArray(int size) {
            return new StudentEntity[size];
        }
    };
}
