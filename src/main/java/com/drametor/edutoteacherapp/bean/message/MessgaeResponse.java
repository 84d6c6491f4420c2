/*
 * Specializes BaseList for Message elements and declares no members of its own.
 */
package com.drametor.edutoteacherapp.bean.message;

import com.drametor.edutoteacherapp.base.BaseList;

public class MessgaeResponse extends BaseList<Message> {
}
