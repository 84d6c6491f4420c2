package com.umeng.socialize;

// Stands in for Umeng share's UMShareConfig: the app builds one but never applies it.
public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
