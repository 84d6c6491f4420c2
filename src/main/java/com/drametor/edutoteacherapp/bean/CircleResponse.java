/*
 * Fixes BaseList's element type to Circle, giving circle lists a concrete class.
 */
package com.drametor.edutoteacherapp.bean;

import com.drametor.edutoteacherapp.base.BaseList;

public class CircleResponse extends BaseList<Circle> {
}
