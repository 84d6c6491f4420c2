package com.lzy.okgo.model;

/**
 * Stands in for OkGo 3's Response: the converted body, or the exception of a failed request.
 */
public class Response<T> {

    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
