package com.drametor.edutoteacherapp.bean;

/**
 * Home banner: an image key and the news article it opens (0 = none).
 */
public class BannerBean {

    private String img;
    private int newsId;

    public BannerBean() {
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getNewsId() {
        return newsId;
    }

    public void setNewsId(int newsId) {
        this.newsId = newsId;
    }
}
