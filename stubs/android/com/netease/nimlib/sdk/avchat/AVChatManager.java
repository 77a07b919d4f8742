package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;

/**
 * Plain stand-in for the NetEase video SDK (an IM/video service; not rebuilt): a room can be
 * joined once the account is logged in; otherwise the join fails with code 403.
 */
public class AVChatManager {

    private static final AVChatManager instance = new AVChatManager();

    public static AVChatManager getInstance() {
        return instance;
    }

    public void joinRoom(String roomName, RequestCallback<String> callback) {
        if (roomName == null || roomName.isEmpty()) {
            callback.onFailed(404);
        } else if (NIMClient.getStatus() != StatusCode.LOGINED) {
            callback.onFailed(403);
        } else {
            callback.onSuccess(roomName);
        }
    }
}
