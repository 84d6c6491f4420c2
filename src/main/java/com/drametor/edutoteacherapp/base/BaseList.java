package com.drametor.edutoteacherapp.base;

import java.util.List;

/**
 * One page of a paged reply: {records, total, size, current, pages}. The *Response beans extend it
 * with their row type, so fastjson knows the type of records.
 */
public class BaseList<T> {

    private List<T> records;
    private int total;
    private int size;
    private int current;
    private int pages;

    public BaseList() {
    }

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
