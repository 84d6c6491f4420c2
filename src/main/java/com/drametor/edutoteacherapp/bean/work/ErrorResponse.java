/*
 * A BaseList typed with Error elements; it adds no fields or methods of its own.
 */
package com.drametor.edutoteacherapp.bean.work;

import com.drametor.edutoteacherapp.base.BaseList;

public class ErrorResponse extends BaseList<Error> {

}
