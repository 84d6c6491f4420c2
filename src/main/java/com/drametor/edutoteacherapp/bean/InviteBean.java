/*
 * Holds two int totals, userIntegralAll and userCount, and round-trips them through a Parcel.
 */
package com.drametor.edutoteacherapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class InviteBean implements Parcelable {

    private int userIntegralAll;
    private int userCount;

    public int getUserIntegralAll() {
        return userIntegralAll;
    }

    public void setUserIntegralAll(int userIntegralAll) {
        this.userIntegralAll = userIntegralAll;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as two ints in declaration order; the Parcel constructor reads them back in the
        // same order, so swapping either side would swap the two values.
        dest.writeInt(this.userIntegralAll);
        dest.writeInt(this.userCount);
    }

    public InviteBean() {
    }

    /**
     * Both fields are primitive ints, so an instance made with the no-arg constructor and never
     * set parcels and restores both as 0.
     */
    protected InviteBean(Parcel in) {
        this.userIntegralAll = in.readInt();
        this.userCount = in.readInt();
    }

    public static final Parcelable.Creator<InviteBean> CREATOR = new Parcelable.Creator<InviteBean>() {
        @Override
        public InviteBean createFromParcel(Parcel source) {
            return new InviteBean(source);
        }

        @Override
        public InviteBean[] newArray(int size) {
            return new InviteBean[size];
        }
    };
}
