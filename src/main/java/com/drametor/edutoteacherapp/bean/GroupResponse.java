/*
 * Bundles a GroupBean with the User and Child objects of both its sides, a ChatBean and a boolean
 * flag, and passes the whole graph through a Parcel by delegating each nested object to its own
 * Parcelable implementation. Writing and reading follow the same seven-step order.
 */
package com.drametor.edutoteacherapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.edutoteacherapp.bean.student.Child;

public class GroupResponse implements Parcelable {

    private User userOne;
    private Child studentOne;
    private User userTwo;
    private Child studentTwo;
    private GroupBean group;
    private ChatBean groupLeave;
    private boolean isHallow;

    public boolean isHallow() {
        return isHallow;
    }

    public void setHallow(boolean hallow) {
        isHallow = hallow;
    }

    public ChatBean getGroupLeave() {
        return groupLeave;
    }

    public void setGroupLeave(ChatBean groupLeave) {
        this.groupLeave = groupLeave;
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

    public GroupBean getGroup() {
        return group;
    }

    public void setGroup(GroupBean group) {
        this.group = group;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GroupResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records each nested object's class name before its data, so a null field
        // is written as a null marker and comes back as null rather than failing.
        dest.writeParcelable(this.userOne, flags);
        dest.writeParcelable(this.studentOne, flags);
        dest.writeParcelable(this.userTwo, flags);
        dest.writeParcelable(this.studentTwo, flags);
        dest.writeParcelable(this.group, flags);
        dest.writeParcelable(this.groupLeave, flags);
        // The flag is stored as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isHallow ? (byte) 1 : (byte) 0);
    }

    protected GroupResponse(Parcel in) {
        // Each nested read uses the class loader of the expected type so the named class can be
        // found; the reads must stay in the same order as the writes, for instance the fifth read
        // returns the GroupBean written fifth.
        this.userOne = in.readParcelable(User.class.getClassLoader());
        this.studentOne = in.readParcelable(Child.class.getClassLoader());
        this.userTwo = in.readParcelable(User.class.getClassLoader());
        this.studentTwo = in.readParcelable(Child.class.getClassLoader());
        this.group = in.readParcelable(GroupBean.class.getClassLoader());
        this.groupLeave = in.readParcelable(ChatBean.class.getClassLoader());
        this.isHallow = in.readByte() != 0;
    }

    public static final Creator<GroupResponse> CREATOR = new Creator<GroupResponse>() {
        @Override
        public GroupResponse createFromParcel(Parcel source) {
            return new GroupResponse(source);
        }

        @Override
        public GroupResponse[] newArray(int size) {
            return new GroupResponse[size];
        }
    };
}
