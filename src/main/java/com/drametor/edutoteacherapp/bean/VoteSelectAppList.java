/*
 * Pairs one vote option, held as a VoteBean, with its vote count, and makes the pair Parcelable by
 * nesting the option's own parcel form.
 */
package com.drametor.edutoteacherapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One option of a vote question with its number of votes.
 */
public class VoteSelectAppList implements Parcelable {

    /**
     * count stays 0 when it is not sent.
     */
    private int count;
    private VoteBean voteSelect;

    public VoteSelectAppList() {
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public VoteBean getVoteSelect() {
        return voteSelect;
    }

    public void setVoteSelect(VoteBean voteSelect) {
        this.voteSelect = voteSelect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        // count comes first in both directions. writeParcelable then stores VoteBean's class name
        // followed by its fields; the constructor reads it back with VoteBean's ClassLoader, and a
        // null option survives as null.
        dest.writeParcelable(this.voteSelect, flags);
    }

    protected VoteSelectAppList(Parcel in) {
        this.count = in.readInt();
        this.voteSelect = in.readParcelable(VoteBean.class.getClassLoader());
    }

    public static final Creator<VoteSelectAppList> CREATOR = new Creator<VoteSelectAppList>() {
        @Override
        public VoteSelectAppList createFromParcel(Parcel source) {
            return new VoteSelectAppList(source);
        }

        @Override
        public VoteSelectAppList[] newArray(int size) {
            return new VoteSelectAppList[size];
        }
    };
}
