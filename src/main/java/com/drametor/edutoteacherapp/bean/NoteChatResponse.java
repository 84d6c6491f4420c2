/*
 * Specialises BaseList to ChatListBean elements and adds no members of its own.
 */
package com.drametor.edutoteacherapp.bean;

import com.drametor.edutoteacherapp.base.BaseList;

public class NoteChatResponse extends BaseList<ChatListBean> {
}
