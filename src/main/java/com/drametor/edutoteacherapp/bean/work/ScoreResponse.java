/*
 * A BaseList typed with ScoreLog elements, declaring nothing further.
 */
package com.drametor.edutoteacherapp.bean.work;

import com.drametor.edutoteacherapp.base.BaseList;

public class ScoreResponse extends BaseList<ScoreLog> {
}
