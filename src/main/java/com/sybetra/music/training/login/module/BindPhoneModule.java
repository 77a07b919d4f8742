/*
 * Sends the phone-binding requests used after a WeChat sign-in. Each method builds a call from
 * ApiClient.getApiService(), passes it to RetrofitManager.toSubscribe with a ProgressSubscriber
 * wrapping a RequestImpl, and handles the result in onNext. A result that passes the method's test
 * goes to the OnDataCallback; otherwise the server message is shown as a short Toast and the
 * callback is not invoked. The tests differ per method, so a result accepted by one may be refused
 * by another.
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

public class BindPhoneModule {

    public void postBindPhone(Context context, String mobile, String msgCode, String openid,final OnDataCallback<User> callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().logins(mobile, openid, msgCode),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult<User>>() {
                    @Override
                    public void onNext(HttpResult<User> result) {
                        // Only code 200 counts as success here, and the data is forwarded even if
                        // it is null.
                        if (result.getCode() == 200) {
                            callback.onSuccessResult(result.getData());
                        } else {
                            // String.valueOf turns a null message into the text "null", so a Toast
                            // is still shown.
                            Toast.makeText(context, String.valueOf(result.getMsg()), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * 获取微信验证码
     * @param context
     * @param bindMobile
     * @param callback
     */
    public void getWXBindMsgCode(Context context, String bindMobile, final OnDataCallback callback){
        RetrofitManager.toSubscribe(ApiClient.getApiService().getWXBindMsgCode(bindMobile),
                new ProgressSubscriber<HttpResult<String>>(context, new RequestImpl<HttpResult<String>>() {
                    @Override
                    public void onNext(HttpResult<String> result) {
                        // On success the message itself, not any data, is both passed to the
                        // callback and shown as a Toast, so the user sees the text either way.
                        if (result.isSuccess()) {
                            callback.onSuccessResult(result.getMsg());
                            Toast.makeText(context, String.valueOf(result.getMsg()), Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(context, String.valueOf(result.getMsg()), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }

    /**
     * 管理员微信绑定手机号
     * @param context
     * @param openid
     * @param unionid
     * @param nickname
     * @param headimg
     * @param bind_phone
     * @param code
     * @param callback
     */
    public void managerWeChatBindPhone(Context context, String openid, String unionid,String nickname,
                                       String headimg,String bind_phone,String code,
                                       final OnDataCallback<HttpResult> callback){
        RetrofitManager.toSubscribe(ApiClient.getApiService().managerWeChatBindPhone(openid,unionid,nickname,headimg,
                bind_phone,code),new ProgressSubscriber<>(context, new RequestImpl<HttpResult>() {
                        @Override
                        public void onNext(HttpResult result) {
                            // Both a non-null data field and code 200 are required, and the whole
                            // HttpResult, not just its data, reaches the callback.
                            if (result.getData() != null && result.getCode() == 200) {
                                callback.onSuccessResult(result);
                            } else {
                                Toast.makeText(context, String.valueOf(result.getMsg()), Toast.LENGTH_SHORT).show();

                            }
                        }
                    }));
    }


}
