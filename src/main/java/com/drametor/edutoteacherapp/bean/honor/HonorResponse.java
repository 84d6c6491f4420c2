/*
 * Specializes BaseList with Honor as its element type, adding no members.
 */
package com.drametor.edutoteacherapp.bean.honor;

import com.drametor.edutoteacherapp.base.BaseList;

public class HonorResponse extends BaseList<Honor> {

}
