package com.drametor.edutoteacherapp.bean;

/**
 * One question of a new vote, sent as JSON in voteJson.
 */
public class VoteParam {

    private String content;
    private int selectType;//-1 未选 0 单选 1 多选
    private Object[] selectArray;//选项

    public VoteParam() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public Object[] getSelectArray() {
        return selectArray;
    }

    public void setSelectArray(Object[] selectArray) {
        this.selectArray = selectArray;
    }
}
