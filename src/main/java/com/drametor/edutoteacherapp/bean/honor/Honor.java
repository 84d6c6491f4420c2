/*
 * Holds one honour: its name and creation time as plain strings, with getters and setters only;
 * the time is not parsed.
 */
package com.drametor.edutoteacherapp.bean.honor;

/**
 * A student honour.
 */
public class Honor {

    private String honourName;
    private String createTime;

    public Honor() {
    }

    public String getHonourName() {
        return honourName;
    }

    public void setHonourName(String honourName) {
        this.honourName = honourName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
