/*
 * Pairs a Child with a HeatBean reading and parcels both as nested Parcelables, writing the Child
 * first and the HeatBean second.
 */
package com.drametor.edutoteacherapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.edutoteacherapp.bean.student.Child;

public class HeatChildBean implements Parcelable {
    private Child student;
    private HeatBean studentTemperature;

    public Child getStudent() {
        return student;
    }

    public void setStudent(Child student) {
        this.student = student;
    }

    public HeatBean getStudentTemperature() {
        return studentTemperature;
    }

    public void setStudentTemperature(HeatBean studentTemperature) {
        this.studentTemperature = studentTemperature;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either field may be null; writeParcelable then stores a null marker and the matching
        // readParcelable returns null, so callers of getStudentTemperature have to allow for a
        // missing reading.
        dest.writeParcelable(this.student, flags);
        dest.writeParcelable(this.studentTemperature, flags);
    }

    public HeatChildBean() {
    }

    protected HeatChildBean(Parcel in) {
        // The reads use the Child and HeatBean class loaders in the same order as the writes.
        this.student = in.readParcelable(Child.class.getClassLoader());
        this.studentTemperature = in.readParcelable(HeatBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<HeatChildBean> CREATOR = new Parcelable.Creator<HeatChildBean>() {
        @Override
        public HeatChildBean createFromParcel(Parcel source) {
            return new HeatChildBean(source);
        }

        @Override
        public HeatChildBean[] newArray(int size) {
            return new HeatChildBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
