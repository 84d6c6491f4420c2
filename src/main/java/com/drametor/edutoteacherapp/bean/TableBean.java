/*
 * Binds five EditText fields and reports their current text through getOne to getFive, so each
 * getter call reads the live view content rather than a stored copy.
 */
package com.drametor.edutoteacherapp.bean;

import android.widget.EditText;

public class TableBean {

    private String one;
    private String two;
    private String three;
    private String four;
    private String five;

    private EditText etOne;
    private EditText etTwo;
    private EditText etThree;
    private EditText etFour;
    private EditText etFive;

    /**
     * Requires etOne to be non-null when called; the text is read fresh each time, so an edit made
     * after construction is reflected on the next call.
     */
    public String getOne() {
        return etOne.getText().toString();
    }


    public String getTwo() {
        return etTwo.getText().toString();
    }

    public String getThree() {
        return etThree.getText().toString();
    }

    public String getFour() {
        return etFour.getText().toString();
    }

    public String getFive() {
        return etFive.getText().toString();
    }

    public TableBean(EditText etOne, EditText etTwo, EditText etThree, EditText etFour, EditText etFive) {
        this.etOne = etOne;
        this.etTwo = etTwo;
        this.etThree = etThree;
        this.etFour = etFour;
        this.etFive = etFive;
    }

    /**
     * Replacing a bound EditText changes what the matching getter reads from then on.
     */
    public void setEtOne(EditText etOne) {
        this.etOne = etOne;
    }

    public void setEtTwo(EditText etTwo) {
        this.etTwo = etTwo;
    }

    public void setEtThree(EditText etThree) {
        this.etThree = etThree;
    }

    public void setEtFour(EditText etFour) {
        this.etFour = etFour;
    }

    public void setEtFive(EditText etFive) {
        this.etFive = etFive;
    }


}
