/*
 * Holds three independently settable nested lists of TableItem, each an outer list of inner lists.
 * It is not Parcelable and has the same three fields and accessors as TableParams.
 */
package com.drametor.edutoteacherapp.bean;

import java.util.List;

public class Table {

    private List<List<TableItem>> oneArr;
    private List<List<TableItem>> twoArr;
    private List<List<TableItem>> threeArr;

    public List<List<TableItem>> getOneArr() {
        return oneArr;
    }

    public void setOneArr(List<List<TableItem>> oneArr) {
        this.oneArr = oneArr;
    }

    public List<List<TableItem>> getTwoArr() {
        return twoArr;
    }

    public void setTwoArr(List<List<TableItem>> twoArr) {
        this.twoArr = twoArr;
    }

    public List<List<TableItem>> getThreeArr() {
        return threeArr;
    }

    public void setThreeArr(List<List<TableItem>> threeArr) {
        this.threeArr = threeArr;
    }


}
