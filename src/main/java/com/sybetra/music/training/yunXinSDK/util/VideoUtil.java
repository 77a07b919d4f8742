/*
 * Logs the locally saved user into the NIM video service, with the user id as account and the
 * stored long token as token. The result is only written to the log under VideoUtil, so callers
 * learn nothing about it.
 */
package com.sybetra.music.training.yunXinSDK.util;

import android.content.Context;
import android.util.Log;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;

public class VideoUtil {

    private static final String TAG = "VideoUtil";

    /**
     * Logs the saved user into the video service: account = user id, token = the long token.
     */
    public static void initNet(Context context) {
        // With nothing saved, the user is a blank User and the token is the empty string. The
        // login is then attempted with those values.
        User user = UserUtils.getUser(context);
        LoginInfo info = new LoginInfo(user.getId(), UserUtils.getLongToken(context));
        // The call is asynchronous, and initNet returns before any of the three callbacks runs.
        NIMClient.getService(AuthService.class).login(info, new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo result) {
                Log.d(TAG, "video service login: " + result.getAccount());
            }

            @Override
            public void onFailed(int code) {
                Log.d(TAG, "video service login failed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.d(TAG, "video service login failed", exception);
            }
        });
    }
}
