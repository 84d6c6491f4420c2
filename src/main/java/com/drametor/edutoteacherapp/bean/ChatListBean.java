/*
 * Holds one chat list entry that pairs two sides. Each side has a user id, user type, student id,
 * read value and nested User and Child objects; the entry also has a creation time and a ChatBean
 * in groupLeave. It implements Parcelable: writeToParcel writes every field in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.drametor.edutoteacherapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.edutoteacherapp.bean.student.Child;

public class ChatListBean implements Parcelable {
    private int id;
    private String oneUserId;
    private int oneUserType;
    private int oneStudentId;
    private String twoUserId;
    private int twoUserType;
    private int twoStudentId;
    private int oneRead;
    private int twoRead;
    private String createTime;
    private User userOne;
    private Child studentOne;
    private User userTwo;
    private Child studentTwo;
    private ChatBean groupLeave;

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

    public User getUserOne() {
        return userOne;
    }

    public void setUserOne(User userOne) {
        this.userOne = userOne;
    }

    public Child getStudentOne() {
        return studentOne;
    }

    public void setStudentOne(Child studentOne) {
        this.studentOne = studentOne;
    }

    public User getUserTwo() {
        return userTwo;
    }

    public void setUserTwo(User userTwo) {
        this.userTwo = userTwo;
    }

    public Child getStudentTwo() {
        return studentTwo;
    }

    public void setStudentTwo(Child studentTwo) {
        this.studentTwo = studentTwo;
    }

    public ChatBean getGroupLeave() {
        return groupLeave;
    }

    public void setGroupLeave(ChatBean groupLeave) {
        this.groupLeave = groupLeave;
    }

    /**
     * Lets an empty entry be built and then filled through the setters.
     */
    public ChatListBean() {
    }

    /**
     * Android finds this static field by name to rebuild entries from a Parcel; newArray creates
     * typed arrays of the requested size.
     */
    public static final Creator<ChatListBean> CREATOR = new Creator<ChatListBean>() {
        @Override
        public ChatListBean createFromParcel(Parcel in) {
            return new ChatListBean(in);
        }

        @Override
        public ChatListBean[] newArray(int size) {
            return new ChatListBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reading is by position only, so this order must match the Parcel constructor exactly. A new
     * field has to be added at the same place in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        // The nested objects may be null, because writeParcelable records a null marker and
        // readParcelable returns null for it.
        dest.writeParcelable(this.userOne, flags);
        dest.writeParcelable(this.studentOne, flags);
        dest.writeParcelable(this.userTwo, flags);
        dest.writeParcelable(this.studentTwo, flags);
        dest.writeParcelable(this.groupLeave, flags);
    }

    /**
     * Each nested type is read with its own class loader so that its CREATOR can be found.
     */
    protected ChatListBean(Parcel in) {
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
        this.userOne = in.readParcelable(User.class.getClassLoader());
        this.studentOne = in.readParcelable(Child.class.getClassLoader());
        this.userTwo = in.readParcelable(User.class.getClassLoader());
        this.studentTwo = in.readParcelable(Child.class.getClassLoader());
        this.groupLeave = in.readParcelable(ChatBean.class.getClassLoader());
    }
}
