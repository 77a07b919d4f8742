/*
 * Handles the registration screen. getRegisterMsg copies the trimmed phone, password and code from
 * the view into fields. The fields are then validated and either a student or a teacher
 * registration is sent, chosen by the "registerType" preference. It also requests a register code
 * tagged with the matching identity. Each click handler calls getRegisterMsg first, because the
 * fields hold only the last values read.
 */
package com.sybetra.music.training.login.presenter;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.RECheckUtils;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.login.contract.RegisterContract;
import com.sybetra.music.training.login.module.LoginModule;
import com.sybetra.music.training.login.module.RegisterModule;
import com.sybetra.music.training.login.util.CryptUtil;

public class RegisterPresenter extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter {
    /**
     * These three fields are null until getRegisterMsg has run once.
     */
    private String phoneNumber;
    private String passWord;
    private String verifyCode;
    private LoginModule loginModule;
    private RegisterModule registerModule;

    @Override
    public void attach(RegisterContract.View view) {
        super.attach(view);
        loginModule = new LoginModule();
        registerModule = new RegisterModule();
    }

    @Override
    public void onClickGoRegister() {
        getRegisterMsg();
        // The inputs are already trimmed, so an all-space entry counts as empty. The empty check
        // comes before the phone format check.
        if (phoneNumber.length() == 0 || passWord.length() == 0 || verifyCode.length() == 0) {
            getView().showToast(getView().getContext().getString(R.string.register_data_not_null));
        } else if (!RECheckUtils.checkPhoneLegal(phoneNumber)) {
            getView().showToast(getView().getContext().getString(R.string.login_phone_error));
        } else {
            // Defaults to 0 when unset. The stored value must be an Integer, or this cast fails
            // with a ClassCastException.
            int registerType = (Integer) SharedPreferencesUtils.getParam(getView().getContext(), "registerType", 0);
            // 0 registers a student; any other stored value registers a teacher.
            if (registerType == 0) {
                // Both branches encrypt the password the same way before it leaves the presenter.
                String encryptPwd = CryptUtil.rsaEncrypt(passWord);
                registerModule.studentRegisterModuleInfo(getView().getContext(), phoneNumber, encryptPwd, verifyCode, new OnDataCallback() {
                    @Override
                    public void onSuccessResult(Object message) {
                        // Only success closes the screen; the error branch leaves the form as it
                        // is.
                        getView().closeCurrentActivity();
                    }

                    @Override
                    public void onError(String errMsg) {

                    }
                });
            } else {
                String encryptPwd = CryptUtil.rsaEncrypt(passWord);
                registerModule.teacherRegisterModuleInfo(getView().getContext(), phoneNumber, encryptPwd, verifyCode, new OnDataCallback() {
                    @Override
                    public void onSuccessResult(Object message) {
                        getView().closeCurrentActivity();
                    }

                    @Override
                    public void onError(String errMsg) {

                    }
                });
            }
        }
    }

    @Override
    public void onClickGetVerifyCode() {
        getRegisterMsg();
        if (!RECheckUtils.checkPhoneLegal(phoneNumber)) {
            getView().showToast(getView().getContext().getString(R.string.login_phone_error));
        } else {
            int registerType = (Integer) SharedPreferencesUtils.getParam(getView().getContext(), "registerType", 0);
            // Only 0 and 1 map to a flag. A value such as 2 sends "" here, while onClickGoRegister
            // would register that case as a teacher.
            String identifyFlag = "";
            if (registerType == 0) {
                identifyFlag = "student";
            } else if (registerType == 1) {
                identifyFlag = "teacher";
            }
            String type = "register";
            loginModule.requestGetVerifyCode(getView().getContext(), phoneNumber, type, identifyFlag, new OnDataCallback() {
                @Override
                public void onSuccessResult(Object message) {
                    getView().showToast(getView().getContext().getString(R.string.login_check_code_send_success));
                    // The countdown starts only after a successful request.
                    getView().countDownTime();
                }

                @Override
                public void onError(String errMsg) {
                }
            });
        }

    }

    /**
     * Trims each input and stores it in the fields. It is public and has no return value; callers
     * read the fields afterwards.
     */
    public void getRegisterMsg() {

        passWord = getView().getInputPassword().trim();
        phoneNumber = getView().getPhoneNumber().trim();
        verifyCode = getView().getInputCheckMsg().trim();
    }
}
