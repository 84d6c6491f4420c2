package com.drametor.edutoteacherapp.ui.adapter;

/**
 * Growth-log comments; shown the same way as Comment1Adapter.
 */
public class ReplyNoteAdapter extends Comment1Adapter {
}
