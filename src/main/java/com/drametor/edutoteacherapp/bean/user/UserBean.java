/*
 * Pairs the user record and the school record of one reply, so a caller can take each one
 * separately through its getter.
 */
package com.drametor.edutoteacherapp.bean.user;

import com.drametor.edutoteacherapp.bean.Auth;

/**
 * Reply of user/noJwt/getMeInfo.
 */
public class UserBean {

    private Auth user;
    private SchoolBean school;

    public UserBean() {
    }

    public Auth getUser() {
        return user;
    }

    public void setUser(Auth user) {
        this.user = user;
    }

    public SchoolBean getSchool() {
        return school;
    }

    public void setSchool(SchoolBean school) {
        this.school = school;
    }
}
