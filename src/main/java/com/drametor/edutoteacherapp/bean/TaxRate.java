package com.drametor.edutoteacherapp.bean;

/**
 * A dictionary entry (dictionary/noJwt/getByCode); only value is read.
 */
public class TaxRate {

    private String value;

    public TaxRate() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
