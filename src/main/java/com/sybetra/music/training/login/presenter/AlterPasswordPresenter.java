/*
 * Validates the two new-password fields, RSA-encrypts the password and sends it through
 * LoginModule together with the saved user's phone and identity. On success the server's message
 * is shown and the screen closes; on error the error text is shown. attach must run before
 * onClickSubmitPassword, because attach creates the module.
 */
package com.sybetra.music.training.login.presenter;

import android.content.Context;
import android.util.Log;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.login.contract.AlterPasswordContract;
import com.sybetra.music.training.login.module.LoginModule;
import com.sybetra.music.training.login.util.CryptUtil;
import com.sybetra.music.training.login.util.UserUtils;

public class AlterPasswordPresenter extends BasePresenter<AlterPasswordContract.View> implements AlterPasswordContract.Presenter {

    private LoginModule loginModule;

    @Override
    public void attach(AlterPasswordContract.View view) {
        super.attach(view);
        // Created on each attach, so a submit before attach would find this field null.
        loginModule = new LoginModule();
    }

    //提交密码
    @Override
    public void onClickSubmitPassword() {
        String inputPassword = getView().getInputPassword();
        String inputConfirmPassword = getView().getInputConfirmPassword();

        // Emptiness is checked before equality and without trimming, so a password of only spaces
        // passes both checks.
        if (inputPassword.length() == 0 || inputConfirmPassword.length() == 0) {
            getView().showToast(getView().getContext().getString(R.string.modify_password_new_password_not_null));
        } else if (!inputPassword.equals(inputConfirmPassword)) {
            getView().showToast(getView().getContext().getString(R.string.modify_password_confirm_password_text));

        } else {
            Context mContext = getView().getContext();
            // The identity and phone come from the locally saved user, not from the form, so a
            // user must already be stored.
            String type = UserUtils.getUser(mContext).getIdentity();
            String mobile = UserUtils.getUser(mContext).getPhone();
            // Only the encrypted form of the password is passed on to the module.
            String newPassword = CryptUtil.rsaEncrypt(inputPassword);

            loginModule.updatePasswordInfo(mContext, newPassword, mobile, type, new OnDataCallback() {
                @Override
                public void onSuccessResult(Object message) {
                    Log.d("========>登陆成功", "-----登陆成功--c");
                    // The callback is untyped, so the result arrives as Object and is shown
                    // through toString.
                    getView().showToast(message.toString());
                    getView().closeActivity();
                }

                @Override
                public void onError(String errMsg) {
                    getView().showToast(errMsg);
                }
            });
        }
    }
}
