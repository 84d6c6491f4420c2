/*
 * Holds one chat message as three strings (sender id, text and creation time), Parcelable so a
 * message can be passed between Android components.
 */
package com.drametor.edutoteacherapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One message of a private chat (server groupLeave).
 */
public class ChatBean implements Parcelable {

    private String userId;//发送人
    private String content;
    private String createTime;

    /**
     * The empty constructor leaves every field null until setters run.
     */
    public ChatBean() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All three fields are strings, written and read in the same order: userId, content,
        // createTime. Reordering only one side would swap text and sender without any error.
        dest.writeString(this.userId);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
    }

    /**
     * Reads the fields back in write order.
     */
    protected ChatBean(Parcel in) {
        this.userId = in.readString();
        this.content = in.readString();
        this.createTime = in.readString();
    }

    public static final Creator<ChatBean> CREATOR = new Creator<ChatBean>() {
        @Override
        public ChatBean createFromParcel(Parcel source) {
            return new ChatBean(source);
        }

        @Override
        public ChatBean[] newArray(int size) {
            return new ChatBean[size];
        }
    };
}
