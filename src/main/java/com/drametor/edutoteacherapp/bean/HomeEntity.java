/*
 * Describes one entry by an int resource value, a display name and a tag string, with a separate
 * label field that only setLable fills. It is not Parcelable and is built in memory through its
 * three-argument constructor.
 */
package com.drametor.edutoteacherapp.bean;

public class HomeEntity {
    private int res;
    private String name;
    private String tag;
    private String lable;

    /**
     * Each tag constant's value equals its own field name, so a tag read back from getTag can be
     * compared with these constants by equals.
     */
    public final static String KCB = "KCB";
    public final static String WDDT = "WDDT";
    public final static String PGZY = "PGZY";
    public final static String BJGL = "BJGL";
    public final static String FBTZ = "FBTZ";
    public final static String XSLB = "XSLB";
    public final static String TWTJ = "TWTJ";
    public final static String XXGW = "XXGW";
    public final static String QTSZ = "QTSZ";
    public final static String LYGN = "LYGN";
    public final static String CTSC = "CTSC";
    public final static String FQTP = "FQTP";
    public final static String KFZX = "KFZX";
    public final static String YQHY = "YQHY";
    public final static String JXGJ = "JXGJ";
    public final static String DKRW = "DKRW";
    public final static String VIPXS = "VIPXS";
    public final static String BZZY = "BZZY";


    /**
     * lable is not a constructor argument and stays null until setLable is called.
     */
    public HomeEntity(int res, String name, String tag) {
        this.res = res;
        this.name = name;
        this.tag = tag;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getLable() {
        return lable;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }
}
