/*
 * Runs the login screen for the teacher and manager identities, with either a verification code or
 * a password in the same input field, or WeChat login through UMShareAPI. The presenter is bound
 * into the layout and calls back through the view methods: it reads the inputs, starts the code
 * countdown and asks for the identity choice. Once an identity is chosen, the user is saved
 * through UserUtils, copied into the LoginHelper singleton, and MainActivity is started. EventBus
 * is registered in initViews and unregistered in onDestroy, so a "weChatLogin" event only reaches
 * the screen while it is alive.
 */
package com.sybetra.music.training.login.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.databinding.ActivityLoginBinding;
import com.sybetra.music.training.homepage.event.CommentCommitEvent;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.login.RegisterCodeTimer;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.contract.LoginContract;
import com.sybetra.music.training.login.presenter.LoginPresenter;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.yunXinSDK.util.VideoUtil;
import com.jimmy.common.util.DensityUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录
 *
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginContract.View, LoginPresenter> implements LoginContract.View {

    /**
     * Built once in initProgressDialog. It is shown only while WeChat authorisation is running.
     */
    private MaterialDialog progressDialog;


    //需要申请的权限
    String[] mPermissionList = new String[]{
            Manifest.permission.READ_LOGS,
            Manifest.permission.SET_DEBUG_APP,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.WRITE_APN_SETTINGS};
    /**
     * Set to this in initViews. In this class it is only used to log the package name.
     */
    LoginActivity av;
    /**
     * 1 为验证码登录   0 为密码登录
     */
    private int typeChoose = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initFieldBeforeMethods() {
        isUseDefaultTitle = false;
    }

    @Override
    protected void setupTitle() {

    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        av = this;
        Log.d("===kkkkk",av.getPackageName());
        mDataBinding.setPresenter(mPresenter);
        // Must be set before the WeChat button or a weChatLogin event can fire. onDestroy releases
        // it.
        mShareAPI = UMShareAPI.get(LoginActivity.this);

        // Runtime permission requests exist only from API 23. The result callback below ignores
        // the outcome.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestMyPermission();
        }
        mDataBinding.btVisitorLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If this screen is the root of its task, MainActivity is started first so that
                // finishing does not leave the task empty. Otherwise finishing just returns to the
                // screen underneath.
                if (isTaskRoot()) {
                    Intent mainIntent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(mainIntent);
                }
                finish();
            }
        });
        // Sets up the teacher/manager look: the header is shown and the logo is hidden. The
        // visitor button is hidden too, even though its listener is set above.
        mDataBinding.llTeacherHeader.setVisibility(View.VISIBLE);
        mDataBinding.ivLogo.setVisibility(View.GONE);
        mDataBinding.btVisitorLogin.setVisibility(View.GONE);
        mDataBinding.btLogin.setBackgroundResource(R.drawable.selector_manager_login_button);
        mDataBinding.checkImg.setTextColor(Color.parseColor("#3F94FF"));
        // The dialog must be built before the WeChat listener, because the auth callback's onStart
        // shows it.
        initProgressDialog();
        initEditTextListener();
        setWXLoginListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void countDownTime() {
        // Each call builds a new timer on the code button.
        RegisterCodeTimer codeTimer = new RegisterCodeTimer(mDataBinding.checkImg);
        codeTimer.startTiming();
    }

    @Override
    public void showChoseIdentifyDialog(final User user) {
        //弹出对话框创建提示用户选择身份
        View choose = View.inflate(getContext(), R.layout.dialog_two_button_layout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this, R.style.ChoseIdentifyAlertDialog);
        builder.setView(choose);

        // The buttons do not dismiss the dialog. userSelectClick ends the whole activity instead.
        final AlertDialog alertDialog = builder.create();
        LinearLayout teacherBtn = choose.findViewById(R.id.btn1_teacher_identify);
        teacherBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用户选择了老师身份
                userSelectClick("teacher", user);
            }
        });

        LinearLayout managerBtn = choose.findViewById(R.id.btn2_manager_identify);
        managerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //用户选择了主管身份
                userSelectClick("manager", user);
            }
        });
        alertDialog.show();
        // The size is applied after show(): a 260dp square, centred. At a density of 2.0 that is
        // 520 by 520 pixels.
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = DensityUtils.dp2px(this, 260);
        lp.width = DensityUtils.dp2px(this, 260);
        alertDialog.getWindow().setAttributes(lp);
    }

    /**
     * 用户选择身份后保存并进入主页
     */
    private void userSelectClick(String identity, User user) {
        //保存 当前选择的身份 和 userId
        user.setId(String.valueOf(identity.equals("teacher") ? user.getTeacherUserId() : user.getManagerMechanismInfoList().get(0).getMechanismId()));
        user.setIdentity(identity);
        user.setBindPhone(user.getBindPhone());
        UserUtils.saveUser(mContext, user);
        //保存到内存
        LoginHelper.getInstance().getUserBean().setIdentity(identity);
        LoginHelper.getInstance().setOnline(true);
        LoginHelper.getInstance().getUserBean().setId(user.getId());
        LoginHelper.getInstance().getUserBean().setName(user.getName());
        LoginHelper.getInstance().getUserBean().setLogin_name(user.getLogin_name());
        LoginHelper.getInstance().getUserBean().setBindPhone(user.getBindPhone());
        LoginHelper.getInstance().getUserBean().setNickName(user.getNickName());

        Intent intent = new Intent(mContext, MainActivity.class);
        // If MainActivity is already in the stack, CLEAR_TOP removes the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Runs only after the user has been saved and copied into memory.
        VideoUtil.initNet(mContext);
        closeActivity();

    }

    @Override
    public String getInputUserName() {
        // Trimmed, so whitespace-only input counts as empty in the text watcher.
        return mDataBinding.inputUserName.getText().toString().trim();
    }

    @Override
    public String getInputPassword() {


            // This field holds the password or the verification code, depending on typeChoose.
            return mDataBinding.inputPassword.getText().toString().trim();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(CommentCommitEvent event) {
        // The constant is put first, so a null message just fails the match.
        if ("weChatLogin".equals(event.getMessage())) {
            weChatLogin();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        //释放资源
        mShareAPI.release();
        // Resets the stored login mode to code login. This class does not read the stored value
        // back.
        SharedPreferencesUtils.setParam(getContext(), "typeChoose", 1);
    }

    /**
     * @param view
     * 登录方式切换
     */
    public void onClickLoginModel(View view) {
        // Switching to password mode clears the field. Switching back to code mode keeps whatever
        // was typed. tvCheckLogin stays hidden either way.
        if (typeChoose == 1) {
            mDataBinding.checkImg.setVisibility(View.GONE);
            mDataBinding.tvCheckLogin.setVisibility(View.GONE);

            mDataBinding.inputPassword.setText("");
            mDataBinding.inputPassword.setHint("密码");
            mDataBinding.tvAccountLogin.setText("验证码登录");
            typeChoose = 0;
        } else if (typeChoose == 0) {
            mDataBinding.inputPassword.setHint("验证码");
            mDataBinding.tvCheckLogin.setVisibility(View.GONE);
            mDataBinding.checkImg.setVisibility(View.VISIBLE);
            mDataBinding.tvAccountLogin.setText("密码登录");
            typeChoose = 1;
        }
    }

    /**
     * 申请权限
     */
    private void requestMyPermission() {
        ActivityCompat.requestPermissions(this, mPermissionList, 123);
    }

    private void initProgressDialog() {
        // Indeterminate spinner, since the WeChat auth gives no progress amount.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .content("登录中，请稍等")
                .progress(true, 0)
                .progressIndeterminateStyle(true);
        progressDialog = builder.build();
    }

//===========微信登陆
    /**
     * 微信登录
     */
    UMShareAPI mShareAPI;

    private void setWXLoginListener() {
        mDataBinding.ivWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weChatLogin();

            }
        });
    }

    public void weChatLogin() {
        // If WeChat is not installed, only a toast is shown and no auth starts.
        if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                    progressDialog.show();
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    // The dialog is dismissed in each of the complete, error and cancel callbacks,
                    // so it never stays open.
                    progressDialog.dismiss();
                    // The platform's user-info map goes to the presenter, which carries on the
                    // login.
                    mPresenter.onClickWxLogin(map);
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    progressDialog.dismiss();
                    Toast.makeText(mContext, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    progressDialog.dismiss();
                }
            });
        } else {
            Toast.makeText(mContext, "请安装微信再登录", Toast.LENGTH_SHORT).show();
        }

    }


    private void initEditTextListener() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String userName = getInputUserName();
                String password = getInputPassword();
                // One watcher is attached to both fields, so editing either one re-checks both.
                // For example, "abc" with a password of "  " leaves the button disabled.
                if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
                    mDataBinding.btLogin.setEnabled(false);
                } else {
                    mDataBinding.btLogin.setEnabled(true);
                }
            }
        };
        mDataBinding.inputUserName.addTextChangedListener(textWatcher);
        mDataBinding.inputPassword.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI, which needs it to finish the WeChat authorisation
        // callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Left empty, so whether the permissions were granted or denied changes nothing on this
     * screen.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

    }
}
