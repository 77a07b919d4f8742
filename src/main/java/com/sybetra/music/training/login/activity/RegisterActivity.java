/*
 * Register screen acting as the view of RegisterPresenter. Both clicks hand control to the
 * presenter. The presenter reads phone, password and SMS code through the getters and calls back
 * countDownTime after a code request and closeCurrentActivity to leave. The screen itself makes no
 * requests.
 */
package com.sybetra.music.training.login.activity;

import android.view.View;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.databinding.ActivityRegisterBinding;
import com.sybetra.music.training.login.RegisterCodeTimer;
import com.sybetra.music.training.login.contract.RegisterContract;
import com.sybetra.music.training.login.presenter.RegisterPresenter;

/**
 * 注册: phone, password and SMS code.
 */
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding, RegisterContract.View, RegisterPresenter>
        implements RegisterContract.View {

    @Override
    protected void setupTitle() {
        setTitleText("注册", R.color.white);
        openTitleLeftView(true);
    }

    @Override
    protected void initViews() {
        mDataBinding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onClickGetVerifyCode();
            }
        });
        mDataBinding.btRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onClickGoRegister();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void closeCurrentActivity() {
        // Closes only this screen; the screen beneath it on the stack shows again.
        finish();
    }

    @Override
    public String getPhoneNumber() {
        // Untrimmed, unlike the phone in BindPhoneActivity, so spaces reach the presenter as
        // typed.
        return mDataBinding.etPhone.getText().toString();
    }

    @Override
    public String getInputPassword() {
        return mDataBinding.etPassword.getText().toString();
    }

    @Override
    public void countDownTime() {
        // A new timer per call disables the get-code view for 60 s and then restores its text.
        new RegisterCodeTimer(mDataBinding.tvGetCode).startTiming();
    }

    @Override
    public String getInputCheckMsg() {
        return mDataBinding.etCode.getText().toString();
    }
}
