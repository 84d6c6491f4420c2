/*
 * Carries one published notice between screens: the server reply fills it through the setters, and
 * writeToParcel with the Parcel constructor lets it travel inside an Intent. The write and the
 * read must list the fields in the same order and types, id and type as ints, then title, log and
 * createTime as strings. If one side changes without the other, every later field is read out of
 * place.
 */
package com.drametor.edutoteacherapp.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A notice the teacher published (server noticeAdmin), a row of "我的发布".
 * Msg extends it, so MessageInfoActivity can read either one from its "extra".
 */
public class Message implements Parcelable {

    private int id;
    private int type;//1 普通 2 需完成 3 需反馈
    private String title;
    private String log;
    private String createTime;

    public Message() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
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
        // Msg calls this first and appends its own ints after it, so a field added here shifts
        // Msg's layout too; change this method and the constructor below together.
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        dest.writeString(this.log);
        dest.writeString(this.createTime);
    }

    protected Message(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.title = in.readString();
        this.log = in.readString();
        this.createTime = in.readString();
    }

    /**
     * Parcelable requires this: createFromParcel rebuilds a Message through the protected
     * constructor, and newArray gives typed arrays for Parcel array reads.
     */
    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) {
            return new Message(source);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
