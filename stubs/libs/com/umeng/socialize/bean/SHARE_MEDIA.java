package com.umeng.socialize.bean;

// Stands in for Umeng share's bean.SHARE_MEDIA: the share targets offered.
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
