package com.drametor.edutoteacherapp.bean.message;

import com.drametor.edutoteacherapp.base.BaseList;

/**
 * BaseList wrapper typed for Msg elements; it has no members of its own.
 */
public class MsgResponse extends BaseList<Msg> {
}
