/*
 * Carries one reply record between Android components: plain int and String fields set through
 * setters, plus two nested User objects and two nested Child objects. writeToParcel flattens every
 * field in a fixed sequence, and the protected Parcel constructor reads them back in exactly that
 * sequence, so the two lists must always be changed together. CREATOR connects that constructor to
 * Android's Parcelable machinery. No field is validated or derived; each value is stored and
 * returned as given.
 */
package com.drametor.edutoteacherapp.bean.reply;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.edutoteacherapp.bean.User;
import com.drametor.edutoteacherapp.bean.student.Child;

public class Reply implements Parcelable {
    /**
     * id
     * title
     * content
     * photo
     * userId
     * dynamicId
     * replyDynamicId
     * isDel
     * createTime
     * status
     * address
     * goodNum
     * readNum
     * returnNum
     * oneId
     */
    private User userInfo;
    /**
     * Second User reference, held separately from userInfo and flattened right after it; either
     * may be null.
     */
    private User beRestoredUserInfo;
    private int id;
    private String title;
    private String content;
    private String photo;
    private String userId;
    private int dynamicId;
    private int replyDynamicId;
    private int isDel;
    private String createTime;
    private int status;
    private String address;
    private int goodNum;
    private int readNum;
    private int returnNum;
    private int oneId;
    /**
     * The two Child references are the last values in the parcel layout, after all scalar fields.
     */
    private Child student;
    private Child studentBe;

    public Child getStudentBe() {
        return studentBe;
    }

    public void setStudentBe(Child studentBe) {
        this.studentBe = studentBe;
    }

    public Child getStudent() {
        return student;
    }

    public void setStudent(Child student) {
        this.student = student;
    }

    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    public User getBeRestoredUserInfo() {
        return beRestoredUserInfo;
    }

    public void setBeRestoredUserInfo(User beRestoredUserInfo) {
        this.beRestoredUserInfo = beRestoredUserInfo;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public int getReplyDynamicId() {
        return replyDynamicId;
    }

    public void setReplyDynamicId(int replyDynamicId) {
        this.replyDynamicId = replyDynamicId;
    }

    public int getIsDel() {
        return isDel;
    }

    public void setIsDel(int isDel) {
        this.isDel = isDel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public int getReturnNum() {
        return returnNum;
    }

    public void setReturnNum(int returnNum) {
        this.returnNum = returnNum;
    }

    public int getOneId() {
        return oneId;
    }

    public void setOneId(int oneId) {
        this.oneId = oneId;
    }

    /**
     * Returning 0 declares that the flattened form holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeParcelable records the nested object's class name before its data and writes a null
        // marker for a null field, so a missing user comes back as null rather than failing; User
        // must itself implement Parcelable for this to compile.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.beRestoredUserInfo, flags);
        // Scalars are written positionally with no field names; writeString accepts null and
        // readString later returns null for it.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.photo);
        dest.writeString(this.userId);
        dest.writeInt(this.dynamicId);
        dest.writeInt(this.replyDynamicId);
        dest.writeInt(this.isDel);
        dest.writeString(this.createTime);
        dest.writeInt(this.status);
        dest.writeString(this.address);
        dest.writeInt(this.goodNum);
        dest.writeInt(this.readNum);
        dest.writeInt(this.returnNum);
        dest.writeInt(this.oneId);
        // Any new field must be appended at the same position here and in the Parcel constructor,
        // or every value after it is misread.
        dest.writeParcelable(this.student,flags);
        dest.writeParcelable(this.studentBe,flags);
    }

    /**
     * Leaves every int at 0 and every reference null, for code that fills the object through
     * setters.
     */
    public Reply() {
    }

    protected Reply(Parcel in) {
        // Reads mirror writeToParcel one for one. Swapping dynamicId and replyDynamicId in only
        // one place would silently exchange their values, since both are ints, while an int/String
        // mismatch would corrupt everything read after it. User's class loader is passed so the
        // recorded class name can be resolved.
        this.userInfo = in.readParcelable(User.class.getClassLoader());
        this.beRestoredUserInfo = in.readParcelable(User.class.getClassLoader());
        this.id = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.photo = in.readString();
        this.userId = in.readString();
        this.dynamicId = in.readInt();
        this.replyDynamicId = in.readInt();
        this.isDel = in.readInt();
        this.createTime = in.readString();
        this.status = in.readInt();
        this.address = in.readString();
        this.goodNum = in.readInt();
        this.readNum = in.readInt();
        this.returnNum = in.readInt();
        this.oneId = in.readInt();
        // Child's class loader resolves the class names written for student and studentBe.
        this.student = in.readParcelable(Child.class.getClassLoader());
        this.studentBe = in.readParcelable(Child.class.getClassLoader());
    }

    /**
     * Android looks up this static field by the name CREATOR when unparceling; newArray only
     * allocates an array of nulls for typed array reads.
     */
    public static final Creator<Reply> CREATOR = new Creator<Reply>() {
        @Override
        public Reply createFromParcel(Parcel source) {
            return new Reply(source);
        }

        @Override
        public Reply[] newArray(int size) {
            return new Reply[size];
        }
    };
}
