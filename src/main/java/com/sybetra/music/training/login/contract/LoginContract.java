/*
 * Defines the login screen's view and presenter: the presenter reacts to clicks and reads the user
 * name and password back from the view, which can show an identity-choice dialog for a User and
 * run a countdown.
 */
package com.sybetra.music.training.login.contract;

import com.sybetra.music.training.base.BaseView;
import com.sybetra.music.training.login.bean.User;

import java.util.Map;

public interface LoginContract {

    interface View extends BaseView {

        /**
         * 显示选择身份的 dialog
         */
        void showChoseIdentifyDialog(User user);

        void countDownTime();

        String getInputUserName();

        String getInputPassword();
    }

    interface Presenter {

        void onClickLogin();

        void onClickGoRegister();

        void onClickCheckImg();

        void onClickForgetPassword();

        /**
         * data holds the WeChat authorization fields; LoginModule.managerWeChatLogin reads its
         * "openid" entry.
         */
        void onClickWxLogin(Map<String, String> data);
    }

}
