/*
 * Holds one per-user notice entry: ids, flags, text fields and three nested objects (two users and
 * a student). It can be written to and rebuilt from an Android Parcel, so lists of these travel
 * inside MsgBean. writeToParcel and the Parcel constructor share one fixed sequence, and any new
 * field must go at the same position in both.
 */
package com.drametor.edutoteacherapp.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.edutoteacherapp.bean.User;
import com.drametor.edutoteacherapp.bean.student.Child;

public class UserListBean implements Parcelable {

    /**
     * Numeric ids and flags are ints and default to 0 when never set. The string and object fields
     * default to null, and both kinds survive a parcel round trip unchanged.
     */
    private int id;
    private String title;
    private String log;
    private int objId;
    private int noticeType;
    private String createUserId;
    private int isRed;
    private String createTime;
    private String createUserName;
    private String noticeUserId;
    private int isOver;
    private String img;
    /**
     * The three nested objects are written last, after all ints and strings, and their types must
     * be Parcelable themselves.
     */
    private User createUser;
    private User noticeUser;
    private Child student;

    public Child getStudent() {
        return student;
    }

    public void setStudent(Child student) {
        this.student = student;
    }

    public User getCreateUser() {
        return createUser;
    }

    public void setCreateUser(User createUser) {
        this.createUser = createUser;
    }

    public User getNoticeUser() {
        return noticeUser;
    }

    public void setNoticeUser(User noticeUser) {
        this.noticeUser = noticeUser;
    }

    /**
     * Static accessor that returns the same Creator instance held in CREATOR.
     */
    public static Creator<UserListBean> getCREATOR() {
        return CREATOR;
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

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public int getObjId() {
        return objId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public int getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(int noticeType) {
        this.noticeType = noticeType;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public int getIsRed() {
        return isRed;
    }

    public void setIsRed(int isRed) {
        this.isRed = isRed;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getNoticeUserId() {
        return noticeUserId;
    }

    public void setNoticeUserId(String noticeUserId) {
        this.noticeUserId = noticeUserId;
    }

    public int getIsOver() {
        return isOver;
    }

    public void setIsOver(int isOver) {
        this.isOver = isOver;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }


    public UserListBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fifteen values: the twelve scalars in field-declaration order, then createUser,
        // noticeUser and student. Null strings are recorded as such, and readString returns null
        // for them again.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.log);
        dest.writeInt(this.objId);
        dest.writeInt(this.noticeType);
        dest.writeString(this.createUserId);
        dest.writeInt(this.isRed);
        dest.writeString(this.createTime);
        dest.writeString(this.createUserName);
        dest.writeString(this.noticeUserId);
        dest.writeInt(this.isOver);
        dest.writeString(this.img);
        dest.writeParcelable(this.createUser, flags);
        dest.writeParcelable(this.noticeUser, flags);
        dest.writeParcelable(this.student, flags);
    }

    /**
     * Reads in exactly the writeToParcel sequence. createUser and noticeUser both use User's class
     * loader, while student uses Child's. Each loader must be able to load the class that
     * writeParcelable named in the stream.
     */
    protected UserListBean(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.log = in.readString();
        this.objId = in.readInt();
        this.noticeType = in.readInt();
        this.createUserId = in.readString();
        this.isRed = in.readInt();
        this.createTime = in.readString();
        this.createUserName = in.readString();
        this.noticeUserId = in.readString();
        this.isOver = in.readInt();
        this.img = in.readString();
        this.createUser = in.readParcelable(User.class.getClassLoader());
        this.noticeUser = in.readParcelable(User.class.getClassLoader());
        this.student = in.readParcelable(Child.class.getClassLoader());

    }

    @Override
    public int describeContents() {
        // 0 because none of the written values is a file descriptor.
        return 0;
    }

    /**
     * Used by MsgBean to rebuild its typed list and by the framework for any parcelled
     * UserListBean. createFromParcel delegates to the protected constructor, and newArray returns
     * an array of nulls of the given size.
     */
    public static final Parcelable.Creator<UserListBean> CREATOR = new Parcelable.Creator<UserListBean>() {
        @Override
        public UserListBean createFromParcel(Parcel source) {
            return new UserListBean(source);
        }

        @Override
        public UserListBean[] newArray(int size) {
            return new UserListBean[size];
        }
    };
}
