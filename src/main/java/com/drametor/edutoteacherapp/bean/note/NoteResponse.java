/*
 * Specializes BaseList for Note elements, with no members of its own.
 */
package com.drametor.edutoteacherapp.bean.note;

import com.drametor.edutoteacherapp.base.BaseList;

public class NoteResponse extends BaseList<Note> {
}
