/*
 * Holds the summary of a user embedded in other records (id, avatar key, nickname, school id and
 * user type) and makes it Parcelable. writeToParcel and the protected constructor share one field
 * order, and CREATOR exposes that constructor to the platform.
 */
package com.drametor.edutoteacherapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user embedded in other records (author, creator, chat side).
 */
public class User implements Parcelable {

    private String userId;
    private String headImg;
    private String nickName;
    private int schoolId;//0 校外老师
    private int userType;//1 家长 2 老师

    /**
     * The empty constructor leaves schoolId and userType at 0; a userType of 0 matches neither
     * value listed on the field.
     */
    public User() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is userId, headImg, nickName, then the two ints schoolId and userType. The
        // constructor must read in this order, or schoolId and userType would swap values with no
        // error.
        dest.writeString(this.userId);
        dest.writeString(this.headImg);
        dest.writeString(this.nickName);
        dest.writeInt(this.schoolId);
        dest.writeInt(this.userType);
    }

    protected User(Parcel in) {
        this.userId = in.readString();
        this.headImg = in.readString();
        this.nickName = in.readString();
        this.schoolId = in.readInt();
        this.userType = in.readInt();
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
