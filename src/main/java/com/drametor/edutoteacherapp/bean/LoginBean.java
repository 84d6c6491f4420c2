/*
 * Holds a phone number and password pair as two plain strings, built either empty and filled by
 * setters or in one step by the two-argument constructor.
 */
package com.drametor.edutoteacherapp.bean;

/**
 * Saved phone and password that pre-fill the login form.
 */
public class LoginBean {

    private String phone;
    private String password;

    public LoginBean() {
    }

    public LoginBean(String phone, String password) {
        this.phone = phone;
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
