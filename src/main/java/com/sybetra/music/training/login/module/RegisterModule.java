/*
 * Sends student and teacher registration requests built from mobile, password and verification
 * code. Each goes through RetrofitManager.toSubscribe with a ProgressSubscriber around a
 * RequestImpl, and onNext tests isSuccess() on the result. Both methods show the server message as
 * a Toast on success and failure alike, and pass the message, not the RegisterBean data, to the
 * callback only on success.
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
import com.sybetra.music.training.login.bean.RegisterBean;

public class RegisterModule {

    /**
     * Student
     */
    public void studentRegisterModuleInfo(final Context context, String mobile, String password, String verifyCode, final OnDataCallback callback) {
        // The raw OnDataCallback receives a String, the server message, so the caller cannot get
        // the RegisterBean through it.
        RetrofitManager.toSubscribe(ApiClient.getApiService().studentRegister(mobile, password, verifyCode),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult<RegisterBean>>() {
                    @Override
                    public void onNext(HttpResult<RegisterBean> result) {
                        // A Toast appears in both branches, so the user sees the server message
                        // whatever the outcome; the callback fires only on the success branch,
                        // after its Toast.
                        if (result.isSuccess()) {
                            Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                            callback.onSuccessResult(result.getMsg());
                        } else {
                            Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }


    /**
     * 老师
     */
    public void teacherRegisterModuleInfo(final Context context, String mobile, String password, String verifyCode, final OnDataCallback callback) {
        RetrofitManager.toSubscribe(ApiClient.getApiService().teacherRegister(mobile, password, verifyCode),
                new ProgressSubscriber<>(context, new RequestImpl<HttpResult<RegisterBean>>() {
                    @Override
                    public void onNext(HttpResult<RegisterBean> result) {
                        // Teacher registration toasts the message and, like the student one,
                        // calls back only when isSuccess() holds.
                        Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                        if (result.isSuccess()) {
                            callback.onSuccessResult(result.getMsg());
                        }
                    }
                }));
    }
}
