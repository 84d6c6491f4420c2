package com.drametor.edutoteacherapp.base;

/**
 * Envelope of every server reply: {code, msg, data}. code below 2000 is success; data is whatever
 * JSON the server sent (JSONObject, JSONArray, String, Integer or null when parsed raw).
 */
public class BaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public BaseResponse() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
