package com.lzy.okgo.convert;

/**
 * Stands in for OkGo 3's Converter: turns the OkHttp response into the callback's type
 * (runs on the OkHttp thread).
 */
public interface Converter<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;
}
