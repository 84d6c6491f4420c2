/*
 * Pairs one Reply with a list of Replies and makes the pair Parcelable, writing the single Reply
 * first and the list second; the Parcel constructor reads them in the same order.
 */
package com.drametor.edutoteacherapp.bean.reply;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReplyEntity implements Parcelable {

    private Reply oneLevel;
    private List<Reply> twoLevel;

    public Reply getOneLevel() {
        return oneLevel;
    }

    public void setOneLevel(Reply oneLevel) {
        this.oneLevel = oneLevel;
    }

    public List<Reply> getTwoLevel() {
        return twoLevel;
    }

    public void setTwoLevel(List<Reply> twoLevel) {
        this.twoLevel = twoLevel;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.oneLevel, flags);
        // writeTypedList writes the element count (or -1 for a null list) followed by each Reply
        // without its class name, which is why the constructor must rebuild elements with
        // Reply.CREATOR.
        dest.writeTypedList(this.twoLevel);
    }

    public ReplyEntity() {
    }

    protected ReplyEntity(Parcel in) {
        this.oneLevel = in.readParcelable(Reply.class.getClassLoader());
        // A null list comes back as null and an empty list as an empty ArrayList.
        this.twoLevel = in.createTypedArrayList(Reply.CREATOR);
    }

    public static final Parcelable.Creator<ReplyEntity> CREATOR = new Parcelable.Creator<ReplyEntity>() {
        @Override
        public ReplyEntity createFromParcel(Parcel source) {
            return new ReplyEntity(source);
        }

        @Override
        public ReplyEntity[] newArray(int size) {
            return new ReplyEntity[size];
        }
    };
}
