/*
 * Combines a list of VoteSelectAppList entries with one VoteBean and parcels the list first, then
 * the vote.
 */
package com.drametor.edutoteacherapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VoteList implements Parcelable {

    private List<VoteSelectAppList> voteSelectApps;
    private VoteBean vote;

    public List<VoteSelectAppList> getVoteSelectApps() {
        return voteSelectApps;
    }

    public void setVoteSelectApps(List<VoteSelectAppList> voteSelectApps) {
        this.voteSelectApps = voteSelectApps;
    }

    public VoteBean getVote() {
        return vote;
    }

    public void setVote(VoteBean vote) {
        this.vote = vote;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list goes through writeTypedList, so the reader needs VoteSelectAppList.CREATOR to
        // rebuild each element; the vote goes through writeParcelable with its class name, so a
        // null vote stays null.
        dest.writeTypedList(this.voteSelectApps);
        dest.writeParcelable(this.vote, flags);
    }

    public VoteList() {
    }

    protected VoteList(Parcel in) {
        // A null list on the sender side comes back as null here, not as an empty list.
        this.voteSelectApps = in.createTypedArrayList(VoteSelectAppList.CREATOR);
        this.vote = in.readParcelable(VoteBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<VoteList> CREATOR = new Parcelable.Creator<VoteList>() {
        @Override
        public VoteList createFromParcel(Parcel source) {
            return new VoteList(source);
        }

        @Override
        public VoteList[] newArray(int size) {
            return new VoteList[size];
        }
    };
}
