/*
 * Holds one record with two parallel sets of participant fields (a user id string, a user type and
 * a student id for each of "one" and "two"), two per-side read ints, a creation time string and an
 * int id, and moves it across Android Parcels. writeToParcel and the Parcel constructor handle the
 * fields in the same fixed order, which is what lets CREATOR rebuild an equal object on the
 * receiving side.
 */
package com.drametor.edutoteacherapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupBean implements Parcelable {

    private int id;
    /**
     * The two user id fields are Strings while the other ids here are ints, so they go through
     * writeString/readString and a null value round-trips as null.
     */
    private String oneUserId;
    private int oneUserType;
    private int oneStudentId;
    private String twoUserId;
    private int twoUserType;
    private int twoStudentId;
    private int oneRead;
    private int twoRead;
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOneUserId() {
        return oneUserId;
    }

    public void setOneUserId(String oneUserId) {
        this.oneUserId = oneUserId;
    }

    public int getOneUserType() {
        return oneUserType;
    }

    public void setOneUserType(int oneUserType) {
        this.oneUserType = oneUserType;
    }

    public int getOneStudentId() {
        return oneStudentId;
    }

    public void setOneStudentId(int oneStudentId) {
        this.oneStudentId = oneStudentId;
    }

    public String getTwoUserId() {
        return twoUserId;
    }

    public void setTwoUserId(String twoUserId) {
        this.twoUserId = twoUserId;
    }

    public int getTwoUserType() {
        return twoUserType;
    }

    public void setTwoUserType(int twoUserType) {
        this.twoUserType = twoUserType;
    }

    public int getTwoStudentId() {
        return twoStudentId;
    }

    public void setTwoStudentId(int twoStudentId) {
        this.twoStudentId = twoStudentId;
    }

    public int getOneRead() {
        return oneRead;
    }

    public void setOneRead(int oneRead) {
        this.oneRead = oneRead;
    }

    public int getTwoRead() {
        return twoRead;
    }

    public void setTwoRead(int twoRead) {
        this.twoRead = twoRead;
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
        // Writes seven ints and three strings in field declaration order; adding, removing or
        // reordering a field here without making the same change in the Parcel constructor shifts
        // every later read onto the wrong value.
        dest.writeInt(this.id);
        dest.writeString(this.oneUserId);
        dest.writeInt(this.oneUserType);
        dest.writeInt(this.oneStudentId);
        dest.writeString(this.twoUserId);
        dest.writeInt(this.twoUserType);
        dest.writeInt(this.twoStudentId);
        dest.writeInt(this.oneRead);
        dest.writeInt(this.twoRead);
        dest.writeString(this.createTime);
    }

    public GroupBean() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote; for example the third read is
     * oneUserType, matching the third write, and any mismatch misreads every field after it.
     */
    protected GroupBean(Parcel in) {
        this.id = in.readInt();
        this.oneUserId = in.readString();
        this.oneUserType = in.readInt();
        this.oneStudentId = in.readInt();
        this.twoUserId = in.readString();
        this.twoUserType = in.readInt();
        this.twoStudentId = in.readInt();
        this.oneRead = in.readInt();
        this.twoRead = in.readInt();
        this.createTime = in.readString();
    }

    public static final Creator<GroupBean> CREATOR = new Creator<GroupBean>() {
        @Override
        public GroupBean createFromParcel(Parcel source) {
            return new GroupBean(source);
        }

        @Override
        public GroupBean[] newArray(int size) {
            return new GroupBean[size];
        }
    };
}
