package com.drametor.edutoteacherapp.bean.student;

/**
 * A hobby tag of a student.
 */
public class CheckHobby {

    private String name;

    public CheckHobby() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
