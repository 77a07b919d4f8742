/*
 * Holds the manager login server calls. Each builds its request via ApiClient.getApiService(),
 * subscribes it through RetrofitManager.toSubscribe with a ProgressSubscriber around a
 * RequestImpl, and in onNext either hands the result to the OnDataCallback or shows the server
 * message as a short Toast. Which results count as success differs between methods, so each check
 * below must be read on its own. The class has no fields, so calls share no state and may come in
 * any order.
 */
package com.sybetra.music.training.login.module;

import android.content.Context;
import android.widget.Toast;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.login.bean.User;

public class ManagerLoginModule {

    /**
     * 登录
     */
    public void loginByPhone(final Context context, String mobile, String code, final OnDataCallback<User> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().managerLogin(mobile, code),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult<User>>() {
                    @Override
                    public void onNext(HttpResult<User> result) {
                        // Phone login needs both non-null data and code 200; anything else ends in
                        // the Toast and no callback.
                        if (result.getData() != null && result.getCode() == 200) {
                            callback.onSuccessResult(result.getData());
                        } else {
                            Toast.makeText(context, String.valueOf(result.getMsg()), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }


    // 微信登录
    public void weChatLogin(final Context context, String headimgurl, String nickname, String openid, String unionid, final OnDataCallback<User> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().weChatLogin(headimgurl, nickname, openid, unionid),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult<User>>() {
                    @Override
                    public void onNext(HttpResult<User> result) {
                        // Unlike phone login, this WeChat login checks only for non-null data, so
                        // data under any result code reaches the callback.
                        if (result.getData() != null) {
                            callback.onSuccessResult(result.getData());
                        } else {
                            Toast.makeText(context, String.valueOf(result.getMsg()), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    // 获取验证码
    public void requestGetVerifyCode(Context context, String mobile, String type, String operate, final OnDataCallback callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().getWXBindMsgCode(mobile),
                new ProgressSubscriber<HttpResult<String>>(context, new RequestImpl<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        // isSuccess() decides the branch; on success the callback receives the
                        // message text, not any data.
                        if (result.isSuccess()) {
                            callback.onSuccessResult(result.getMsg());
                        } else {
                            Toast.makeText(context, String.valueOf(result.getMsg()), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }


    // 修改密码
    public void updatePasswordInfo(Context context, String password, String mobile, String type, final OnDataCallback callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().alterPassword(password, mobile, type),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        // Every result reaching onNext is forwarded as its message with no success
                        // test, so failure messages arrive through the success callback too.
                        callback.onSuccessResult(result.getMsg());
                    }
                }));
    }

    //获取微信授权
    public void getWXAuth(Context context, String openId, String unionId, final OnDataCallback<HttpResult<User>> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().getWXAuth(openId, unionId),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult<User>>() {
                    @Override
                    public void onNext(HttpResult<User> result) {
                        // The whole HttpResult goes to the callback unchecked; reading its code
                        // and data is left to the caller.
                        callback.onSuccessResult(result);
                    }
                }));
    }

}
