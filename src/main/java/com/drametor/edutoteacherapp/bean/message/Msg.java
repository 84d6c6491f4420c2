/*
 * Extends the published-notice record with the inbox fields and carries all of them through one
 * Parcel. writeToParcel and the constructor each call the parent first. The parcel therefore holds
 * the five Message fields, then noticeType, objId, studentId, isRed and isOver as five ints.
 */
package com.drametor.edutoteacherapp.bean.message;

import android.os.Parcel;

/**
 * A row of the teacher's inbox; noticeType says which screen objId opens.
 */
public class Msg extends Message {

    private int noticeType;
    private int objId;
    private int studentId;
    private int isRed;//0 未读
    private int isOver;//0 未处理

    public Msg() {
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public int getObjId() {
        return objId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getIsRed() {
        return isRed;
    }

    public void setIsRed(int isRed) {
        this.isRed = isRed;
    }

    public int getIsOver() {
        return isOver;
    }

    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super must run before the extra ints, both here and in the constructor below; any other
        // order misaligns every field that follows.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.noticeType);
        dest.writeInt(this.objId);
        dest.writeInt(this.studentId);
        dest.writeInt(this.isRed);
        dest.writeInt(this.isOver);
    }

    protected Msg(Parcel in) {
        super(in);
        this.noticeType = in.readInt();
        this.objId = in.readInt();
        this.studentId = in.readInt();
        this.isRed = in.readInt();
        this.isOver = in.readInt();
    }

    /**
     * Hides Message.CREATOR, so a parcel rebuilt through Msg keeps the five inbox ints instead of
     * stopping at the Message part.
     */
    public static final Creator<Msg> CREATOR = new Creator<Msg>() {
        @Override
        public Msg createFromParcel(Parcel source) {
            return new Msg(source);
        }

        @Override
        public Msg[] newArray(int size) {
            return new Msg[size];
        }
    };
}
