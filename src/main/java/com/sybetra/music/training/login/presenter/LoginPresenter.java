/*
 * Drives the login screen: phone plus code login, requesting a login code, WeChat login, and jumps
 * to the register and forget-password screens. Both login paths end in dealData, which stores the
 * long token and a "platform" preference ("0" for WeChat, "1" for phone). It then either asks the
 * view to pick an identity or derives the identity and id, saves the user, copies it into the
 * LoginHelper singleton, opens MainActivity and closes this screen. headImg carries the WeChat
 * avatar from onClickWxLogin to dealData.
 */
package com.sybetra.music.training.login.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.FastClickUtil;
import com.sybetra.music.training.base.utils.RECheckUtils;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.login.activity.ForgetPasswordActivity;
import com.sybetra.music.training.login.activity.RegisterActivity;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.contract.LoginContract;
import com.sybetra.music.training.login.module.LoginModule;
import com.sybetra.music.training.login.module.ManagerLoginModule;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.yunXinSDK.util.VideoUtil;

import java.util.Map;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private LoginModule loginModule;
    private ManagerLoginModule managerLoginModule;
    /**
     * Set in onClickWxLogin before the request starts and read in dealData only on the WeChat path
     * ("0").
     */
    private String headImg;

    @Override
    public void attach(LoginContract.View view) {
        super.attach(view);
        loginModule = new LoginModule();
        managerLoginModule = new ManagerLoginModule();
    }

    @Override
    public void onClickLogin() {
        // Drops taps that FastClickUtil judges too close together, so one tap sends one login
        // request.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        String userName = getView().getInputUserName();
        // The password field's text is sent to loginByPhone as the verification code.
        String verifyCode = getView().getInputPassword();

        // Only the phone format is checked here; an empty code is still sent.
        if (!RECheckUtils.checkPhoneLegal(userName)) {
            getView().showToast(getView().getContext().getString(R.string.login_phone_error));
        } else {
            managerLoginModule.loginByPhone(getView().getContext(), userName, verifyCode, new OnDataCallback<User>() {

                @Override
                public void onSuccessResult(User result) {
                    dealData(result, "1");
                }

                @Override
                public void onError(String errMsg) {
                }
            });

        }

    }

    @Override
    public void onClickGoRegister() {
        getView().actionStartActivity(RegisterActivity.class);
    }

    @Override
    public void onClickForgetPassword() {
        getView().actionStartActivity(ForgetPasswordActivity.class);
    }

    @Override
    public void onClickCheckImg() {

        String phoneNumber = getView().getInputUserName();
        if (!RECheckUtils.checkPhoneLegal(phoneNumber)) {
            getView().showToast(getView().getContext().getString(R.string.login_phone_error));
        } else {
            // Uses type "login" with an empty identity flag; RegisterPresenter sends "register"
            // with "student" or "teacher".
            String type = "login";
            loginModule.requestGetVerifyCode(getView().getContext(), phoneNumber, type, "", new OnDataCallback() {
                @Override
                public void onSuccessResult(Object o) {
                    getView().showToast(getView().getContext().getString(R.string.login_check_code_send_success));
                    // The resend countdown starts only after the server accepts the request.
                    getView().countDownTime();
                }

                @Override
                public void onError(String errMsg) {
                }
            });
        }
    }

    @Override
    public void onClickWxLogin(Map<String, String> infoMap) {

        Context context = getView().getContext();
        // Taken from the "iconurl" key; if the map has no such key, headImg is null and later
        // overwrites the user's head image.
        headImg = infoMap.get("iconurl");
        loginModule.managerWeChatLogin(context, infoMap, new OnDataCallback<User>() {
            @Override
            public void onSuccessResult(User result) {
                dealData(result, "0");
            }

            @Override
            public void onError(String errMsg) {

            }
        });
    }

    /**
     * result wraps the detailed user. The long token is saved before any branch, so it is stored
     * even when the identity dialog is shown.
     */
    private void dealData(User result, String platform) {
        User user = result.getUserDetailMessage();
        UserUtils.saveLongToken(getView().getContext(), user.getSsltoken());

        // Only "0" counts as WeChat and copies headImg onto the user; any other value, including
        // "1", stores "1".
        if (!TextUtils.isEmpty(platform) && "0".equals(platform)) {
            SharedPreferencesUtils.setParam(getView().getContext(), "platform", "0");
            user.setHeadimg(headImg);
        } else {
            SharedPreferencesUtils.setParam(getView().getContext(), "platform", "1");
        }

        // Users with several roles go to the identity dialog; nothing below runs for them, so they
        // are not saved and MainActivity is not opened here.
        if (user.isMultipleFlag()) {
            getView().showChoseIdentifyDialog(user);
        } else {
            String identity;
            // A roleFlag of 1 means teacher; every other value is treated as manager.
            if (user.getRoleFlag() == 1) {
                identity = "teacher";
            } else {
                identity = "manager";
            }

            // Teachers get their teacherUserId. Managers get the first mechanism's id, so their
            // mechanism list must be non-empty. Example: roleFlag 2 with mechanisms [7, 9] gives
            // id "7".
            user.setId(String.valueOf(user.getRoleFlag() == 1 ? user.getTeacherUserId() : user.getManagerMechanismInfoList().get(0).getMechanismId()));
            user.setIdentity(identity);
            // The bind flag is read from the outer result, not from the detailed user.
            user.setBindPhone(result.getBindPhone());

            // The user is persisted first, then the same fields are mirrored into the in-memory
            // LoginHelper user.
            UserUtils.saveUser(getView().getContext(), user);
            LoginHelper.getInstance().setOnline(true);
            LoginHelper.getInstance().getUserBean().setIdentity(identity);
            LoginHelper.getInstance().getUserBean().setId(user.getId());
            LoginHelper.getInstance().getUserBean().setName(user.getName());
            LoginHelper.getInstance().getUserBean().setLogin_name(user.getLogin_name());
            LoginHelper.getInstance().getUserBean().setBindPhone(user.getBindPhone());
            LoginHelper.getInstance().getUserBean().setNickName(user.getNickName());

            Intent intent = new Intent(getView().getContext(), MainActivity.class);
            // CLEAR_TOP removes activities above an existing MainActivity; NEW_TASK allows the
            // start from whatever context the view returns.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            getView().getContext().startActivity(intent);
            // Runs while the view is still attached, before closeActivity ends this screen.
            VideoUtil.initNet(getView().getContext());
            getView().closeActivity();

        }
    }

}
