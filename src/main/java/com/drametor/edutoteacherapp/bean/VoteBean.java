/*
 * Holds a vote, one of its questions, or one option in a single shape; each role fills only some
 * of the six fields and leaves the rest at null or 0. It is Parcelable, with writeToParcel and the
 * protected constructor sharing one field order.
 */
package com.drametor.edutoteacherapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A vote (voteTotal: title, content, img, overTime) or one of its questions
 * (content, selectType) or an option (title); each role fills its own keys.
 */
public class VoteBean implements Parcelable {

    private int id;
    private String title;
    private String content;
    private String img;
    private String overTime;
    /**
     * When this value is not sent it stays 0, which means single choice, so an option record also
     * reads as single choice.
     */
    private int selectType;//0 单选 1 多选

    public VoteBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, title, content, img, overTime, selectType, and it must match the
        // constructor's reads. Four strings sit in a row, so a slip among them swaps text silently
        // instead of failing.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.img);
        dest.writeString(this.overTime);
        dest.writeInt(this.selectType);
    }

    protected VoteBean(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.img = in.readString();
        this.overTime = in.readString();
        this.selectType = in.readInt();
    }

    /**
     * CREATOR rebuilds a VoteBean through the protected constructor, and the nested read in
     * VoteSelectAppList relies on it.
     */
    public static final Creator<VoteBean> CREATOR = new Creator<VoteBean>() {
        @Override
        public VoteBean createFromParcel(Parcel source) {
            return new VoteBean(source);
        }

        @Override
        public VoteBean[] newArray(int size) {
            return new VoteBean[size];
        }
    };
}
