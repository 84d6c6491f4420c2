/*
 * Holds three summary counts alongside a list of HeatChildBean entries and parcels them as three
 * ints followed by a typed list. The counts are stored exactly as set and are not computed from
 * the list.
 */
package com.drametor.edutoteacherapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HeatChildResponse implements Parcelable {

    private int allStudentNum;
    private int noStCount;
    private int upTemperatureNum;
    private List<HeatChildBean> list;

    public int getAllStudentNum() {
        return allStudentNum;
    }

    public void setAllStudentNum(int allStudentNum) {
        this.allStudentNum = allStudentNum;
    }

    public int getNoStCount() {
        return noStCount;
    }

    public void setNoStCount(int noStCount) {
        this.noStCount = noStCount;
    }

    public int getUpTemperatureNum() {
        return upTemperatureNum;
    }

    public void setUpTemperatureNum(int upTemperatureNum) {
        this.upTemperatureNum = upTemperatureNum;
    }

    public List<HeatChildBean> getList() {
        return list;
    }

    public void setList(List<HeatChildBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.allStudentNum);
        dest.writeInt(this.noStCount);
        dest.writeInt(this.upTemperatureNum);
        // writeTypedList writes the list size and then each element through its own writeToParcel
        // without class names, so the reader must supply HeatChildBean.CREATOR; a list of three
        // entries is written as 3 followed by three element records.
        dest.writeTypedList(this.list);
    }

    public HeatChildResponse() {
    }

    protected HeatChildResponse(Parcel in) {
        this.allStudentNum = in.readInt();
        this.noStCount = in.readInt();
        this.upTemperatureNum = in.readInt();
        // createTypedArrayList returns null when a null list was written and otherwise a new
        // ArrayList of the same length.
        this.list = in.createTypedArrayList(HeatChildBean.CREATOR);
    }

    public static final Parcelable.Creator<HeatChildResponse> CREATOR = new Parcelable.Creator<HeatChildResponse>() {
        @Override
        public HeatChildResponse createFromParcel(Parcel source) {
            return new HeatChildResponse(source);
        }

        @Override
        public HeatChildResponse[] newArray(int size) {
            return new HeatChildResponse[size];
        }
    };
}
