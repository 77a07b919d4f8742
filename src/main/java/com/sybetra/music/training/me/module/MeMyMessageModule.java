/*
 * Sends a nickname change through the shared Retrofit service and reports the server's message
 * back through an OnDataCallback.
 */
package com.sybetra.music.training.me.module;

import android.content.Context;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;

public class MeMyMessageModule {

    /**
     * 修改昵称. The server message goes to onSuccessResult on success and to onError otherwise.
     */
    public void changNickName(Context context, String userId, String openId, String nickName, String identity, final OnDataCallback<String> callback) {
        // The request runs inside a ProgressSubscriber bound to the given context. Only onNext is
        // overridden here, so the callback hears only about replies that arrive.
        RetrofitManager.toSubscribe(ApiClient.getApiService().changeNickName(userId, openId, nickName, identity),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        // Both branches pass getMsg, so the callback gets the server's text either
                        // way. isSuccess only picks whether that text goes to onSuccessResult or
                        // to onError.
                        if (result.isSuccess()) {
                            callback.onSuccessResult(result.getMsg());
                        } else {
                            callback.onError(result.getMsg());
                        }
                    }
                }));
    }
}
