/*
 * Shows the signed-in user's name and phone, and lets the name be edited in place. The text_editor
 * button toggles between view and edit mode according to its own current text. Saving sends the
 * name through MeMyMessageModule. On success the new name is written back into the stored user; on
 * error the displayed name is reloaded. The "platform" preference ("0" for WeChat login, as
 * written by LoginPresenter) and the identity decide which name is shown and which user field is
 * updated.
 */
package com.sybetra.music.training.me.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.base.utils.SoftInputUtil;
import com.sybetra.music.training.databinding.ActivityMeMyMessageBinding;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.contract.MeMyMessageContract;
import com.sybetra.music.training.me.module.MeMyMessageModule;
import com.sybetra.music.training.me.presenter.MeMyMessagePresenter;
import com.jimmy.common.util.ToastUtils;

/**
 * 我的页面
 */
public class MeMyMessageActivity extends BaseActivity<ActivityMeMyMessageBinding, MeMyMessageContract.View, MeMyMessagePresenter>
        implements MeMyMessageContract.View, View.OnClickListener {

    private MeMyMessageModule meMyMessageModule;
    /**
     * A snapshot loaded in initViews. Its id and openId are what the save request sends.
     */
    private User user;
    /**
     * "0" for students and "1" for every other identity; sent with the nickname change.
     */
    private String identity;
    private boolean isWeChatLogin = false;

    @Override
    protected void setupTitle() {
    }

    @Override
    protected void initViews() {
        mDataBinding.setPresenter(mPresenter);

        meMyMessageModule = new MeMyMessageModule();
        user = UserUtils.getUser(getContext());
        // A null identity also falls into the "1" branch, because the constant is compared against
        // it.
        if ("student".equals(user.getIdentity())) {
            identity = "0";
        } else {
            identity = "1";
        }

        // Only the exact string "0" counts as WeChat; a missing preference defaults to "" and
        // counts as phone login.
        if ("0".equals(SharedPreferencesUtils.getParam(getContext(), "platform", ""))) {
            isWeChatLogin = true;
        }

        //昵称
        setName();

        // Starts in view mode: the editor button is hidden and the name field is read-only.
        mDataBinding.textEditor.setVisibility(View.GONE);
        mDataBinding.myName.setEnabled(false);
        // Caps the editable name at 10 characters.
        mDataBinding.myName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        mDataBinding.myPhone.setText(user.getPhone());
        mDataBinding.textEditor.setOnClickListener(this);

        mDataBinding.myName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Reads a fresh user from storage instead of the field, so it shows the latest saved name.
     * Managers and teachers read the name from their mechanism list at selectOrganizePosition, so
     * that index must be in range. For a WeChat student no branch matches and the field keeps its
     * text; a phone-login student shows getName.
     */
    private void setName(){

        User user = UserUtils.getUser(getContext());
        if (isWeChatLogin) {//判断微信登陆的用户名
            if ("manager".equals(user.getIdentity())) {
                mDataBinding.myName.setText(user.getManagerMechanismInfoList().get(user.getSelectOrganizePosition()).getUserName());
            } else if ("teacher".equals(user.getIdentity())) {
                mDataBinding.myName.setText(user.getTeacherMechanismInfoList().get(user.getSelectOrganizePosition()).getUserName());
            }
        } else {
            if ("manager".equals(user.getIdentity())) {
                mDataBinding.myName.setText(user.getManagerMechanismInfoList().get(user.getSelectOrganizePosition()).getUserName());
            } else if ("teacher".equals(user.getIdentity())) {
                mDataBinding.myName.setText(user.getTeacherMechanismInfoList().get(user.getSelectOrganizePosition()).getUserName());
            } else {
                mDataBinding.myName.setText(user.getName());
            }
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_my_message;
    }

    @Override
    protected MeMyMessagePresenter createPresenter() {
        return new MeMyMessagePresenter();
    }


    @Override
    public void updateInfo() {
    }

    public void onClickMeMessageBack(View view) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_editor:
                // The mode comes from the button label, so these literals must match exactly the
                // labels set on success and on error.
                if (mDataBinding.textEditor.getText().toString().equals("编辑")) {
                    mDataBinding.textEditor.setText("保存");
                    mDataBinding.textEditor.setTextColor(Color.parseColor("#FF7B58"));
                    mDataBinding.myName.setEnabled(true);
                    // Puts the cursor after the current text before the keyboard opens.
                    mDataBinding.myName.setSelection(mDataBinding.myName.getText().length());
                    SoftInputUtil.showSoftInput(this);
                } else {
                    // Blankness is tested on the trimmed text, but the untrimmed text is what gets
                    // sent.
                    if (mDataBinding.myName.getText().toString().trim().length() == 0) {
                        ToastUtils.showToast(this, "昵称不能为空");
                        return;
                    }
                    meMyMessageModule.changNickName(this, user.getId(), user.getOpenId(), mDataBinding.myName.getText().toString(), identity, new OnDataCallback<String>() {
                        @Override
                        public void onSuccessResult(String result) {
                            ToastUtils.showToast(MeMyMessageActivity.this, result);
                            mDataBinding.textEditor.setText("编辑");
                            mDataBinding.textEditor.setTextColor(Color.parseColor("#202020"));
                            mDataBinding.myName.setEnabled(false);
                            SoftInputUtil.hideSoftInput(MeMyMessageActivity.this);

                            // Reloads the stored user so the save writes onto current data; this
                            // local shadows the field of the same name.
                            User user = UserUtils.getUser(MeMyMessageActivity.this);
                            // A WeChat user with a bound phone gets name updated; an unbound one
                            // only nickName. Phone-login users always get name.
                            if (isWeChatLogin) {
                                if (user.getBindPhone()) {
                                    user.setName(mDataBinding.myName.getText().toString());
                                } else {
                                    user.setNickName(mDataBinding.myName.getText().toString());
                                }
                            } else {
                                user.setName(mDataBinding.myName.getText().toString());
                            }
                            UserUtils.saveUser(MeMyMessageActivity.this, user);
                        }

                        @Override
                        public void onError(String errMsg) {
                            ToastUtils.showToast(MeMyMessageActivity.this, errMsg);
                            // Returns to view mode and reloads the saved name through setName,
                            // which discards the rejected edit.
                            mDataBinding.textEditor.setText("编辑");
                            mDataBinding.textEditor.setTextColor(Color.parseColor("#202020"));
                            mDataBinding.myName.setEnabled(false);
                            //昵称
                            setName();
                            SoftInputUtil.hideSoftInput(MeMyMessageActivity.this);
                        }
                    });
                }

                break;
        }
    }
}
