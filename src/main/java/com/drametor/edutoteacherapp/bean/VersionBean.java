/*
 * Holds update info: a numeric version code, a status flag, release notes text and a download url.
 * The class only stores these values and does no comparing or checking.
 */
package com.drametor.edutoteacherapp.bean;

/**
 * App update info: code above the built-in one means newer; status 1 forces it.
 */
public class VersionBean {

    /**
     * code is an int, so newer means numerically larger; for example, 12 is newer than 9.
     */
    private int code;
    private int status;//0 可选更新 1 强制更新
    private String content;
    private String url;

    public VersionBean() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
