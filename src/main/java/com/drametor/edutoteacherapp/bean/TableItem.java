/*
 * Wraps a single name string and parcels it as one writeString, read back by readString.
 */
package com.drametor.edutoteacherapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TableItem implements Parcelable {

    private String name;

    /**
     * Sets the name directly; the no-arg constructor below leaves name null.
     */
    public TableItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null name is written as a null string and comes back as null, so getName can return
        // null after a round trip.
        dest.writeString(this.name);
    }

    public TableItem() {
    }

    protected TableItem(Parcel in) {
        this.name = in.readString();
    }

    public static final Parcelable.Creator<TableItem> CREATOR = new Parcelable.Creator<TableItem>() {
        @Override
        public TableItem createFromParcel(Parcel source) {
            return new TableItem(source);
        }

        @Override
        public TableItem[] newArray(int size) {
            return new TableItem[size];
        }
    };
}
