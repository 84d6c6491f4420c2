package com.drametor.edutoteacherapp.bean;

/**
 * A stored timetable: json holds the List<Table> text, desc the note.
 */
public class TableResult {

    private String json;
    private String desc;

    public TableResult() {
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
