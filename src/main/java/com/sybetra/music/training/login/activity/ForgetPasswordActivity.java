/*
 * Change-password screen acting as the view of AlterPasswordPresenter. The submit click hands
 * control to the presenter. The presenter can then read both password fields back through the two
 * getters.
 */
package com.sybetra.music.training.login.activity;

import android.view.View;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.databinding.ActivityForgetPasswordBinding;
import com.sybetra.music.training.login.contract.AlterPasswordContract;
import com.sybetra.music.training.login.presenter.AlterPasswordPresenter;

/**
 * 修改密码: the new password twice.
 */
public class ForgetPasswordActivity extends BaseActivity<ActivityForgetPasswordBinding, AlterPasswordContract.View, AlterPasswordPresenter>
        implements AlterPasswordContract.View {

    @Override
    protected void setupTitle() {
        setTitleText("修改密码", R.color.white);
        openTitleLeftView(true);
    }

    @Override
    protected void initViews() {
        mDataBinding.btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onClickSubmitPassword();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected AlterPasswordPresenter createPresenter() {
        return new AlterPasswordPresenter();
    }

    @Override
    public String getInputConfirmPassword() {
        // Returns the text untrimmed, so leading or trailing spaces stay part of the value that is
        // compared and sent.
        return mDataBinding.etConfirmPassword.getText().toString();
    }

    @Override
    public String getInputPassword() {
        return mDataBinding.etPassword.getText().toString();
    }
}
