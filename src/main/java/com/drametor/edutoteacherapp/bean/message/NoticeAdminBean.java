/*
 * Holds the published notice shown on the notice detail screen, including its image and the
 * publisher's position, and passes it between screens as a Parcelable. The fields are written as
 * five strings followed by the type int. The Parcel constructor reads them back in exactly that
 * sequence, so the two methods must change together.
 */
package com.drametor.edutoteacherapp.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The published notice inside the notice detail reply.
 */
public class NoticeAdminBean implements Parcelable {

    private String title;
    private String log;
    /**
     * img is kept as the raw string from the reply; nothing here splits it or builds an address
     * from it.
     */
    private String img;
    private String createTime;
    private String teacherType;//发布人职务
    private int type;//1 普通 2 需完成 3 需反馈

    public NoticeAdminBean() {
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

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(String teacherType) {
        this.teacherType = teacherType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.log);
        dest.writeString(this.img);
        dest.writeString(this.createTime);
        dest.writeString(this.teacherType);
        // type goes last here, after teacherType, while a Message parcel holds its type second.
        // The two layouts are not interchangeable even though both carry a title, log, createTime
        // and type.
        dest.writeInt(this.type);
    }

    protected NoticeAdminBean(Parcel in) {
        this.title = in.readString();
        this.log = in.readString();
        this.img = in.readString();
        this.createTime = in.readString();
        this.teacherType = in.readString();
        this.type = in.readInt();
    }

    /**
     * Parcelable requires this: createFromParcel rebuilds the notice through the protected
     * constructor, and newArray gives typed arrays for Parcel array reads.
     */
    public static final Creator<NoticeAdminBean> CREATOR = new Creator<NoticeAdminBean>() {
        @Override
        public NoticeAdminBean createFromParcel(Parcel source) {
            return new NoticeAdminBean(source);
        }

        @Override
        public NoticeAdminBean[] newArray(int size) {
            return new NoticeAdminBean[size];
        }
    };
}
