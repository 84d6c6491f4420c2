package com.drametor.edutoteacherapp.event;

import com.drametor.edutoteacherapp.bean.reply.Reply;

/**
 * Posted when a comment row is tapped: the reply to answer and its level (1 first, 2 second).
 */
public class CommendEvent {

    private Reply reply;
    private int level;

    public CommendEvent(Reply reply, int level) {
        this.reply = reply;
        this.level = level;
    }

    public Reply getReply() {
        return reply;
    }

    public int getLevel() {
        return level;
    }
}
