/*
 * Holds one check-in task, made of an id, a title and four time strings, and makes it Parcelable
 * so it can be passed between components. The time fields stay raw strings with no parsing here;
 * writeToParcel and the protected constructor move all six fields in one shared order.
 */
package com.drametor.edutoteacherapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A check-in task (打卡任务, server dayTask). startTime/endTime carry the first and last day
 * and the daily window; taskStartTime/taskEndTime are the task dates.
 */
public class CardBean implements Parcelable {

    private int id;
    private String title;
    /**
     * Nothing here checks that startTime comes before endTime or that either is present; a null
     * passes through the parcel as null.
     */
    private String startTime;
    private String endTime;
    private String taskStartTime;
    private String taskEndTime;

    public CardBean() {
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

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTaskStartTime() {
        return taskStartTime;
    }

    public void setTaskStartTime(String taskStartTime) {
        this.taskStartTime = taskStartTime;
    }

    public String getTaskEndTime() {
        return taskEndTime;
    }

    public void setTaskEndTime(String taskEndTime) {
        this.taskEndTime = taskEndTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, title, startTime, endTime, taskStartTime, taskEndTime, and it
        // must match the reads in the constructor. Because these are all strings, swapping two of
        // them would silently exchange their values rather than fail.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeString(this.taskStartTime);
        dest.writeString(this.taskEndTime);
    }

    protected CardBean(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.taskStartTime = in.readString();
        this.taskEndTime = in.readString();
    }

    /**
     * CREATOR lets the platform rebuild a CardBean from a parcel through the protected
     * constructor.
     */
    public static final Creator<CardBean> CREATOR = new Creator<CardBean>() {
        @Override
        public CardBean createFromParcel(Parcel source) {
            return new CardBean(source);
        }

        @Override
        public CardBean[] newArray(int size) {
            return new CardBean[size];
        }
    };
}
