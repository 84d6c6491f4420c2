/*
 * Receives the login reply: the access token, the account id and the user record, each filled by
 * the setters and read back through the getters. The accessors keep the underscore, so the bean
 * property names stay access_token and access_id.
 */
package com.drametor.edutoteacherapp.bean.user;

import com.drametor.edutoteacherapp.bean.Auth;

/**
 * Login reply: token, account id and the user record.
 */
public class Login {

    private String access_token;
    private String access_id;
    private Auth user;

    public Login() {
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getAccess_id() {
        return access_id;
    }

    public void setAccess_id(String access_id) {
        this.access_id = access_id;
    }

    public Auth getUser() {
        return user;
    }

    public void setUser(Auth user) {
        this.user = user;
    }
}
