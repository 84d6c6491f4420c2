/*
 * Describes one collected wrong question: its image, creation time, subject and class. It is not
 * Parcelable, so it cannot be put into an Intent extra as it stands. teacherType and aClass are
 * nested objects.
 */
package com.drametor.edutoteacherapp.bean.work;

import com.drametor.edutoteacherapp.bean.AClassBean;

/**
 * A collected wrong question (错题). Shadows java.lang.Error in this package, as ErrorResponse needs.
 */
public class Error {

    private int id;
    private String img;
    private String createTime;
    private TeacherTypeBean teacherType;
    private AClassBean aClass;

    public Error() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public TeacherTypeBean getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(TeacherTypeBean teacherType) {
        this.teacherType = teacherType;
    }

    /**
     * The accessors keep the lowercase a after get and set, so bean-based mapping sees the
     * property as aClass.
     */
    public AClassBean getaClass() {
        return aClass;
    }

    public void setaClass(AClassBean aClass) {
        this.aClass = aClass;
    }
}
