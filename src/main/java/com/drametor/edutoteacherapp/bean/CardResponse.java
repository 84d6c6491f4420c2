/*
 * Fixes BaseList's element type to CardBean, giving card lists a concrete class.
 */
package com.drametor.edutoteacherapp.bean;

import com.drametor.edutoteacherapp.base.BaseList;

public class CardResponse extends BaseList<CardBean> {

}
