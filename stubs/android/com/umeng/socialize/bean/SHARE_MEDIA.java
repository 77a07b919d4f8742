package com.umeng.socialize.bean;

/**
 * Stand-in for the UMeng share SDK's platform list (a sign-in service; not rebuilt).
 */
public enum SHARE_MEDIA {
    WEIXIN
}
