/*
 * Specializes BaseList for Child elements and adds no members.
 */
package com.drametor.edutoteacherapp.bean.student;

import com.drametor.edutoteacherapp.base.BaseList;

public class ChildResponse extends BaseList<Child> {
}
