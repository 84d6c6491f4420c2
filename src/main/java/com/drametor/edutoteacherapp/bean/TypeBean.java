/*
 * Pairs a numeric notice type with its display name; the two-argument constructor builds preset
 * entries, and the empty one lets a parser fill the fields through setters.
 */
package com.drametor.edutoteacherapp.bean;

/**
 * A notice type offered when publishing (1 普通 2 需完成 3 需反馈).
 */
public class TypeBean {

    private int type;
    private String name;

    public TypeBean() {
    }

    public TypeBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
