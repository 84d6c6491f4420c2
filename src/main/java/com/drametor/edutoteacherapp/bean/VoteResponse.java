/*
 * Holds a vote detail reply: the vote itself as a VoteBean and its questions as a list of VoteList
 * entries, with getters and setters only.
 */
package com.drametor.edutoteacherapp.bean;

import java.util.List;

/**
 * Vote detail: the vote and its questions with option counts.
 */
public class VoteResponse {

    private VoteBean voteTotal;
    private List<VoteList> list;

    public VoteResponse() {
    }

    public VoteBean getVoteTotal() {
        return voteTotal;
    }

    public void setVoteTotal(VoteBean voteTotal) {
        this.voteTotal = voteTotal;
    }

    public List<VoteList> getList() {
        return list;
    }

    public void setList(List<VoteList> list) {
        this.list = list;
    }
}
