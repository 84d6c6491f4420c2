/*
 * Specialises BaseList to VoteBean elements and declares nothing further.
 */
package com.drametor.edutoteacherapp.bean;

import com.drametor.edutoteacherapp.base.BaseList;

public class VoteRecordResponse extends BaseList<VoteBean> {
}
