/*
 * Holds one notice with its creator, a total count, an ok count and a list of per-user entries,
 * and flattens them into an Android Parcel so the group can move between components. writeToParcel
 * and the Parcel constructor must handle the five values in the same order, because the Parcel
 * stores no field names.
 */
package com.drametor.edutoteacherapp.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.edutoteacherapp.bean.User;

import java.util.List;

public class MsgBean implements Parcelable {

    private NoticeAdminBean noticeAdmin;
    private int allCount;
    private int okCount;
    private List<UserListBean> userList;
    private User createUser;

    public User getCreateUser() {
        return createUser;
    }

    public void setCreateUser(User createUser) {
        this.createUser = createUser;
    }

    public NoticeAdminBean getNoticeAdmin() {
        return noticeAdmin;
    }

    public void setNoticeAdmin(NoticeAdminBean noticeAdmin) {
        this.noticeAdmin = noticeAdmin;
    }

    public int getAllCount() {
        return allCount;
    }

    public void setAllCount(int allCount) {
        this.allCount = allCount;
    }

    public int getOkCount() {
        return okCount;
    }

    public void setOkCount(int okCount) {
        this.okCount = okCount;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    public MsgBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nested objects go through their own Parcelable code. A null notice, list or creator is
        // written as a null marker rather than failing.
        dest.writeParcelable(this.noticeAdmin, flags);
        dest.writeInt(this.allCount);
        dest.writeInt(this.okCount);
        dest.writeTypedList(this.userList);
        dest.writeParcelable(this.createUser, flags);
    }

    /**
     * Mirrors writeToParcel read for read. The list is rebuilt through UserListBean.CREATOR, and a
     * list that was null when written comes back null, not empty.
     */
    protected MsgBean(Parcel in) {
        this.noticeAdmin = in.readParcelable(NoticeAdminBean.class.getClassLoader());
        this.allCount = in.readInt();
        this.okCount = in.readInt();
        this.userList = in.createTypedArrayList(UserListBean.CREATOR);
        this.createUser = in.readParcelable(User.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling.
     */
    public static final Creator<MsgBean> CREATOR = new Creator<MsgBean>() {
        @Override
        public MsgBean createFromParcel(Parcel source) {
            return new MsgBean(source);
        }

        @Override
        public MsgBean[] newArray(int size) {
            return new MsgBean[size];
        }
    };
}
