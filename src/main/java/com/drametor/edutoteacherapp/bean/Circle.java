/*
 * Holds one circle post: the author id and an embedded User, an optional Child student, text, a
 * comma-separated photo string, creation time, like and reply counts, and an isLick flag. It has
 * plain getters and setters only and is not Parcelable, so it cannot be put into a Bundle
 * directly.
 */
package com.drametor.edutoteacherapp.bean;

import com.drametor.edutoteacherapp.bean.student.Child;

/**
 * A circle post (server dynamic): author, optional student, text, photo keys and counts.
 */
public class Circle {

    private int id;
    private String userId;
    private String content;
    private String photo;//逗号分隔的图片
    private String createTime;
    /**
     * goodNum and countReply are counts as received; nothing here keeps them in step with isLick
     * when a like is toggled.
     */
    private int goodNum;
    private int countReply;
    private int isLick;//0 未点赞
    private User user;
    /**
     * student is a Child, not a User, and may be absent for posts not tied to a student.
     */
    private Child student;

    public Circle() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    public int getCountReply() {
        return countReply;
    }

    public void setCountReply(int countReply) {
        this.countReply = countReply;
    }

    public int getIsLick() {
        return isLick;
    }

    public void setIsLick(int isLick) {
        this.isLick = isLick;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Child getStudent() {
        return student;
    }

    public void setStudent(Child student) {
        this.student = student;
    }
}
