/*
 * Holds one note, made up of its text, photo, chat ids, read flags and the users and student it
 * concerns, and lets it be passed between Android components as a Parcel. writeToParcel flattens
 * the fields in one fixed sequence, and the protected constructor, reached through CREATOR, reads
 * them back in that same sequence. Nested users, the student and the teacher info are parcelled
 * through their own Parcelable code. Besides the nested objects, each party is also identified by
 * a plain id field. The setters never keep the ids and the objects in step with each other.
 */
package com.drametor.edutoteacherapp.bean.note;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.edutoteacherapp.bean.User;
import com.drametor.edutoteacherapp.bean.student.Child;
import com.drametor.edutoteacherapp.bean.work.TeacherTypeBean;

/**
 * Description :  便签实体
 */
public class Note implements Parcelable {

    private int id;//便签id

    private String title;//标题

    private String content;//便签内容

    private String photo;//图片

    private String userId;//用户id

    private int leavemessageId;//微聊id

    private int replyLeavemessageId;//回复的微聊id

    private int isDel;//是否删除

    private String createTime;//创建时间

    private int oneId; // 学生id

    private String doUserId; //家长id

    private String doTeacherId;//教师id

    // 0 未读 1 已读(用户查看后 该字段改为已读)
    private int readUser;

    // 0 未读 1 已读(教师查看后 该字段改为已读)
    private int readTeacher;

    // 便签创建时 的用户身份 1 用户 2 教师
    private int createType;

    /**
     * user, doUser and doTeacher are all User objects, alongside the string ids userId, doUserId
     * and doTeacherId. Setting one of them leaves the matching id or object unchanged.
     */
    private User user;

    private User doUser;

    private User doTeacher;

    private Child student;

    private TeacherTypeBean teacherType;//老师信息

    public TeacherTypeBean getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(TeacherTypeBean teacherType) {
        this.teacherType = teacherType;
    }

    public int getReadTeacher() {
        return readTeacher;
    }

    public void setReadTeacher(int readTeacher) {
        this.readTeacher = readTeacher;
    }

    public int getReadUser() {
        return readUser;
    }

    public void setReadUser(int readUser) {
        this.readUser = readUser;
    }

    public Child getStudent() {
        return student;
    }

    public void setStudent(Child student) {
        this.student = student;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getDoUser() {
        return doUser;
    }

    public void setDoUser(User doUser) {
        this.doUser = doUser;
    }

    public User getDoTeacher() {
        return doTeacher;
    }

    public void setDoTeacher(User doTeacher) {
        this.doTeacher = doTeacher;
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

    public int getLeavemessageId() {
        return leavemessageId;
    }

    public void setLeavemessageId(int leavemessageId) {
        this.leavemessageId = leavemessageId;
    }

    public int getReplyLeavemessageId() {
        return replyLeavemessageId;
    }

    public void setReplyLeavemessageId(int replyLeavemessageId) {
        this.replyLeavemessageId = replyLeavemessageId;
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

    public int getOneId() {
        return oneId;
    }

    public void setOneId(int oneId) {
        this.oneId = oneId;
    }

    public String getDoUserId() {
        return doUserId;
    }

    public void setDoUserId(String doUserId) {
        this.doUserId = doUserId;
    }

    public String getDoTeacherId() {
        return doTeacherId;
    }

    public void setDoTeacherId(String doTeacherId) {
        this.doTeacherId = doTeacherId;
    }

    public int getCreateType() {
        return createType;
    }

    public void setCreateType(int createType) {
        this.createType = createType;
    }

    public Note() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes twenty values, and the order is not the declaration order. createType comes right
        // after doTeacherId, followed by the four nested objects, then readUser and readTeacher,
        // with teacherType last. The constructor must follow this write sequence, not the field
        // list.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.photo);
        dest.writeString(this.userId);
        dest.writeInt(this.leavemessageId);
        dest.writeInt(this.replyLeavemessageId);
        dest.writeInt(this.isDel);
        dest.writeString(this.createTime);
        dest.writeInt(this.oneId);
        dest.writeString(this.doUserId);
        dest.writeString(this.doTeacherId);
        dest.writeInt(this.createType);
        // A null nested object is written as a null marker and read back as null, so a note
        // without a student or teacher info still parcels.
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.doUser, flags);
        dest.writeParcelable(this.doTeacher, flags);
        dest.writeParcelable(this.student, flags);
        // readUser and readTeacher sit between student and teacherType in the stream. A new value
        // inserted here must be read at the same point in the constructor.
        dest.writeInt(this.readUser);
        dest.writeInt(this.readTeacher);
        dest.writeParcelable(this.teacherType, flags);
    }

    /**
     * Reads in the writeToParcel sequence. The Parcel carries no field names, so a swapped or
     * missing read misaligns every later value.
     */
    protected Note(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.content = in.readString();
        this.photo = in.readString();
        this.userId = in.readString();
        this.leavemessageId = in.readInt();
        this.replyLeavemessageId = in.readInt();
        this.isDel = in.readInt();
        this.createTime = in.readString();
        this.oneId = in.readInt();
        this.doUserId = in.readString();
        this.doTeacherId = in.readString();
        this.createType = in.readInt();
        // Each nested read passes the class loader of its declared type so the class named in the
        // stream can be loaded. Three reads share User's loader.
        this.user = in.readParcelable(User.class.getClassLoader());
        this.doUser = in.readParcelable(User.class.getClassLoader());
        this.doTeacher = in.readParcelable(User.class.getClassLoader());
        this.student = in.readParcelable(Child.class.getClassLoader());
        this.readUser = in.readInt();
        this.readTeacher = in.readInt();
        this.teacherType = in.readParcelable(TeacherTypeBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 because none of the written values is a file descriptor.
        return 0;
    }

    /**
     * The framework finds this public static field by the name CREATOR. newArray returns an array
     * of nulls of the requested size.
     */
    public static final Creator<Note> CREATOR = new Creator<Note>() {
        @Override
        public Note createFromParcel(Parcel source) {
            return new Note(source);
        }

        @Override
        public Note[] newArray(int size) {
            return new Note[size];
        }
    };
}
