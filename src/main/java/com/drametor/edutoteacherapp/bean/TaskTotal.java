/*
 * Holds five int counters and one CardBean, and round-trips them through a Parcel. writeToParcel
 * writes the five counters in declaration order and then the CardBean as a nested Parcelable, and
 * the Parcel constructor reads them back in that same order. The counters are plain stored values;
 * nothing here checks that the parts add up to totalNum.
 */
package com.drametor.edutoteacherapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskTotal implements Parcelable {

    private int totalNum;
    private int signInNum;
    private int supplementarySignInNum;
    private int noSignInNum;
    private int waitSignInNum;
    /**
     * Declared last and parcelled last, after the five ints, even though its accessors come first
     * in the class.
     */
    private CardBean dayTask;

    public CardBean getDayTask() {
        return dayTask;
    }

    public void setDayTask(CardBean dayTask) {
        this.dayTask = dayTask;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getSignInNum() {
        return signInNum;
    }

    public void setSignInNum(int signInNum) {
        this.signInNum = signInNum;
    }

    public int getSupplementarySignInNum() {
        return supplementarySignInNum;
    }

    public void setSupplementarySignInNum(int supplementarySignInNum) {
        this.supplementarySignInNum = supplementarySignInNum;
    }

    public int getNoSignInNum() {
        return noSignInNum;
    }

    public void setNoSignInNum(int noSignInNum) {
        this.noSignInNum = noSignInNum;
    }

    public int getWaitSignInNum() {
        return waitSignInNum;
    }

    public void setWaitSignInNum(int waitSignInNum) {
        this.waitSignInNum = waitSignInNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalNum);
        dest.writeInt(this.signInNum);
        dest.writeInt(this.supplementarySignInNum);
        dest.writeInt(this.noSignInNum);
        dest.writeInt(this.waitSignInNum);
        // writeParcelable writes a null marker when dayTask is null, and the reader then leaves
        // dayTask null.
        dest.writeParcelable(this.dayTask, flags);
    }

    public TaskTotal() {
    }

    protected TaskTotal(Parcel in) {
        this.totalNum = in.readInt();
        this.signInNum = in.readInt();
        this.supplementarySignInNum = in.readInt();
        this.noSignInNum = in.readInt();
        this.waitSignInNum = in.readInt();
        // Uses CardBean's class loader so the nested class named in the parcel can be resolved.
        this.dayTask = in.readParcelable(CardBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<TaskTotal> CREATOR = new Parcelable.Creator<TaskTotal>() {
        @Override
        public TaskTotal createFromParcel(Parcel source) {
            return new TaskTotal(source);
        }

        @Override
        public TaskTotal[] newArray(int size) {
            return new TaskTotal[size];
        }
    };
}
