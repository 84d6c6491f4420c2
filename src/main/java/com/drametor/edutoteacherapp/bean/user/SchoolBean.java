package com.drametor.edutoteacherapp.bean.user;

/**
 * The teacher's school; AuthManager keeps it as JSON.
 */
public class SchoolBean {

    private String schoolUrl;

    public SchoolBean() {
    }

    public String getSchoolUrl() {
        return schoolUrl;
    }

    public void setSchoolUrl(String schoolUrl) {
        this.schoolUrl = schoolUrl;
    }
}
