/*
 * Wraps the login-related server calls. Every method follows one path: build the call via
 * ApiClient.getApiService(), hand it to RetrofitManager.toSubscribe with a ProgressSubscriber
 * around a RequestImpl, and decide in onNext whether to call the OnDataCallback or show the server
 * message in a Toast. The acceptance test varies per method: non-null data, non-null data plus
 * code 200, isSuccess(), or none at all. The class has no fields, so calls share no state.
 */
package com.sybetra.music.training.login.module;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.login.activity.BindPhoneActivity;
import com.sybetra.music.training.login.bean.User;

import java.io.Serializable;
import java.util.Map;

public class LoginModule {

    /**
     * 登录
     */
    public void loginModuleInfos(Context context, String account, String password, String verifyCode, final OnDataCallback<User> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().logins(account, password, verifyCode),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult<User>>() {
                    @Override
                    public void onNext(HttpResult<User> result) {
                        // Success is judged only by non-null data; the result code is not checked,
                        // so data under any code reaches the callback.
                        if (result.getData() != null) {
                            callback.onSuccessResult(result.getData());
                        } else {
                            Toast.makeText(context, String.valueOf(result.getMsg()), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    // 微信登录
    public void weChatLogin(Context context, String bind_headimg, String bind_nickname, String bind_openid, String bind_unionid, final OnDataCallback<User> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().weChatLogin(bind_headimg, bind_nickname, bind_openid, bind_unionid),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult<User>>() {
                    @Override
                    public void onNext(HttpResult<User> result) {
                        // Both non-null data and code 200 are needed; data under another code, or
                        // code 200 without data, ends in the Toast.
                        if (result.getData() != null && result.getCode() == 200) {
                            callback.onSuccessResult(result.getData());
                        } else {
                            Toast.makeText(context, String.valueOf(result.getMsg()), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    public void managerWeChatLogin(final Context context, final Map<String, String> toMap, final OnDataCallback<User> callback) {
        // Only the openid entry is sent; a map without that key passes null to the request.
        RetrofitManager.toSubscribe(ApiClient.getApiService().managerWeChatLogin(toMap.get("openid")),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult<User>>() {
                    @Override
                    public void onNext(HttpResult<User> result) {
                        // Branches are tested in order: code 200 with data goes to the callback,
                        // then code 205 with or without data opens the binding screen, and
                        // anything else shows a Toast. For example, code 205 with null data fails
                        // the first test and reaches the second.
                        if (result.getData() != null && result.getCode() == 200) {
                            callback.onSuccessResult(result.getData());
                        } else if (result.getCode() == 205) {
                            // 未绑定手机号，跳转绑定页面
                            Intent intent = new Intent(context, BindPhoneActivity.class);
                            // The whole WeChat map goes to BindPhoneActivity under WECHAT_MESSAGE;
                            // the cast throws ClassCastException here if the caller's map is not
                            // Serializable, as a HashMap is. The callback is not invoked on this
                            // path.
                            intent.putExtra(BindPhoneActivity.WECHAT_MESSAGE, (Serializable) toMap);
                            context.startActivity(intent);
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
                        // On success the callback receives the message text, not any data; failure
                        // only shows the Toast.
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
                        // The message is forwarded for every result reaching onNext, with no code
                        // or success check, so the caller must tell success from failure itself.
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
                        // The full HttpResult is forwarded unchecked, leaving its code and data
                        // for the caller to read.
                        callback.onSuccessResult(result);
                    }
                }));
    }

}
