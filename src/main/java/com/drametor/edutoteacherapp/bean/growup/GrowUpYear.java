/*
 * Holds a list of GrowUp entries together with an int year and a month string used as the group's
 * label.
 */
package com.drametor.edutoteacherapp.bean.growup;

import java.util.List;

/**
 * One day group of the growth log, built on the client.
 */
public class GrowUpYear {

    private List<GrowUp> list;
    private int year;
    /**
     * month is a String while year is an int, and no month range check exists.
     */
    private String month;

    public GrowUpYear() {
    }

    public List<GrowUp> getList() {
        return list;
    }

    public void setList(List<GrowUp> list) {
        this.list = list;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
