/*
 * Declares the registration screen's view, which supplies phone, password and message code and can
 * start a countdown or close itself, plus its presenter's click handlers.
 */
package com.sybetra.music.training.login.contract;

import com.sybetra.music.training.base.BaseView;

public interface RegisterContract {

    interface View extends BaseView {
        void closeCurrentActivity();

        String getPhoneNumber();

        String getInputPassword();

        void countDownTime();

        String getInputCheckMsg();
    }

    interface Presenter {
        //注册
        void onClickGoRegister();

        // 请求获取信息的验证码
        void onClickGetVerifyCode();
    }

}
