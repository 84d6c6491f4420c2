/*
 * Holds one teacher-to-class record: ids, int flags, a check selection flag and nested User,
 * TeacherTypeBean and AClassBean objects. It is flattened into a Parcel field by field.
 * writeToParcel and the Parcel constructor, reached through CREATOR, must list the fields in the
 * same order, because the read side takes values by position alone.
 */
package com.drametor.edutoteacherapp.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.drametor.edutoteacherapp.bean.work.TeacherTypeBean;

public class Grade implements Parcelable {

    private boolean check;
    private int id;
    private String classTeacherNum;
    private int schoolId;
    private int classId;
    private int teacherTypeId;
    private int canUse;
    private String userId;
    private int isAdmin;
    private User user;
    private TeacherTypeBean teacherType;
    private AClassBean aClass;


    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClassTeacherNum() {
        return classTeacherNum;
    }

    public void setClassTeacherNum(String classTeacherNum) {
        this.classTeacherNum = classTeacherNum;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getTeacherTypeId() {
        return teacherTypeId;
    }

    public void setTeacherTypeId(int teacherTypeId) {
        this.teacherTypeId = teacherTypeId;
    }

    public int getCanUse() {
        return canUse;
    }

    public void setCanUse(int canUse) {
        this.canUse = canUse;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(int isAdmin) {
        this.isAdmin = isAdmin;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public TeacherTypeBean getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(TeacherTypeBean teacherType) {
        this.teacherType = teacherType;
    }

    public AClassBean getaClass() {
        return aClass;
    }

    public void setaClass(AClassBean aClass) {
        this.aClass = aClass;
    }


    /**
     * Lets an empty record be built and then filled through the setters.
     */
    public Grade() {
    }

    /**
     * Android finds this static field by name to rebuild records from a Parcel.
     */
    public static final Creator<Grade> CREATOR = new Creator<Grade>() {
        @Override
        public Grade createFromParcel(Parcel source) {
            return new Grade(source);
        }

        @Override
        public Grade[] newArray(int size) {
            return new Grade[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // check travels as a byte: it is written as 1 or 0 and read back as true for any nonzero
        // value.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
        dest.writeInt(this.id);
        dest.writeString(this.classTeacherNum);
        dest.writeInt(this.schoolId);
        dest.writeInt(this.classId);
        dest.writeInt(this.teacherTypeId);
        dest.writeInt(this.canUse);
        dest.writeString(this.userId);
        dest.writeInt(this.isAdmin);
        // The nested objects may be null; readParcelable returns null for them on the read side.
        dest.writeParcelable(this.user, flags);
        dest.writeParcelable(this.teacherType, flags);
        dest.writeParcelable(this.aClass, flags);
    }

    /**
     * Reads in exactly the order writeToParcel writes. Reordering either side shifts every later
     * value into the wrong field.
     */
    protected Grade(Parcel in) {
        this.check = in.readByte() != 0;
        this.id = in.readInt();
        this.classTeacherNum = in.readString();
        this.schoolId = in.readInt();
        this.classId = in.readInt();
        this.teacherTypeId = in.readInt();
        this.canUse = in.readInt();
        this.userId = in.readString();
        this.isAdmin = in.readInt();
        this.user = in.readParcelable(User.class.getClassLoader());
        // Each nested type uses its own class loader so that its CREATOR can be resolved.
        this.teacherType = in.readParcelable(TeacherTypeBean.class.getClassLoader());
        this.aClass = in.readParcelable(AClassBean.class.getClassLoader());
    }
}
