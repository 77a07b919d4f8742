/*
 * Pairs a view that supplies the typed password and its confirmation with a presenter that submits
 * them.
 */
package com.sybetra.music.training.login.contract;

import com.sybetra.music.training.base.BaseView;

public interface AlterPasswordContract {

    interface View extends BaseView {
        String getInputConfirmPassword();

        String getInputPassword();
    }

    interface Presenter {
        // 提交密码
        void onClickSubmitPassword();
    }

}
