/*
 * Represents one subject or position that screens can list and mark as chosen, and passes it
 * between them as a Parcelable. id and typeName are written first, then check as a single byte.
 */
package com.drametor.edutoteacherapp.bean.work;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A subject or teacher position; check is the client's selection state.
 */
public class TeacherTypeBean implements Parcelable {

    private int id;
    private String typeName;
    /**
     * check is client state, but it is carried through the Parcel too, so a selection survives
     * handing the object to another screen.
     */
    private boolean check;

    public TeacherTypeBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.typeName);
        // check is packed into one byte, 1 for true and 0 for false; the constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    protected TeacherTypeBean(Parcel in) {
        this.id = in.readInt();
        this.typeName = in.readString();
        this.check = in.readByte() != 0;
    }

    public static final Creator<TeacherTypeBean> CREATOR = new Creator<TeacherTypeBean>() {
        @Override
        public TeacherTypeBean createFromParcel(Parcel source) {
            return new TeacherTypeBean(source);
        }

        @Override
        public TeacherTypeBean[] newArray(int size) {
            return new TeacherTypeBean[size];
        }
    };
}
