package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.RequestCallback;

/**
 * Stand-in for the NetEase IM SDK (an IM/video service; not rebuilt): login.
 */
public interface AuthService {

    void login(LoginInfo info, RequestCallback<LoginInfo> callback);
}
