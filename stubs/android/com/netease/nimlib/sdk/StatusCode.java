package com.netease.nimlib.sdk;

/**
 * Stand-in for the NetEase IM SDK (an IM/video service; not rebuilt): the online status.
 */
public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED, KICKOUT, PWD_ERROR;

    /**
     * True when the SDK will not log in again by itself.
     */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == PWD_ERROR;
    }
}
