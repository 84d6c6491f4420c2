/*
 * Fixes BaseList's element type to ChatBean, giving chat lists a concrete class.
 */
package com.drametor.edutoteacherapp.bean;

import com.drametor.edutoteacherapp.base.BaseList;

public class ChatResponse extends BaseList<ChatBean> {
}
