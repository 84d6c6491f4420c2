/*
 * Holds a news article's title, image key, author name and HTML body as four strings, with getters
 * and setters only.
 */
package com.drametor.edutoteacherapp.bean;

/**
 * A news article opened from a banner; content is HTML.
 */
public class Know {

    private String title;
    private String img;
    private String createUserName;
    /**
     * Kept exactly as received, with no escaping or parsing here, so whatever displays it decides
     * how the HTML is rendered.
     */
    private String content;

    public Know() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
