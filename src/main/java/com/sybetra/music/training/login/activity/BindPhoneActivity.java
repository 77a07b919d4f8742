/*
 * Binds a phone number to a WeChat account. The get-code view asks BindPhoneModule for an SMS code
 * for the trimmed phone and starts the 60 s countdown only on success. Submit sends the WeChat map
 * from the starting intent together with the trimmed phone and code. On success it posts
 * CommentCommitEvent("weChatLogin") and closes. Both onError bodies do nothing.
 */
package com.sybetra.music.training.login.activity;

import android.view.View;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.base.BaseView;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.databinding.ActivityBindPhoneBinding;
import com.sybetra.music.training.homepage.event.CommentCommitEvent;
import com.sybetra.music.training.login.RegisterCodeTimer;
import com.sybetra.music.training.login.module.BindPhoneModule;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 绑定手机号 for a WeChat account that has none yet. Once bound, the login screen is told to run
 * the WeChat login again.
 */
public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding, BaseView, BasePresenter<BaseView>> {

    /**
     * The WeChat account map (openid, unionid, name, iconurl).
     */
    public static final String WECHAT_MESSAGE = "WECHAT_MESSAGE";
    /**
     * One module instance serves both the code request and the bind request.
     */
    private final BindPhoneModule bindPhoneModule = new BindPhoneModule();

    @Override
    protected void setupTitle() {
        setTitleText("绑定手机号", R.color.white);
        openTitleLeftView(true);
    }

    @Override
    protected void initViews() {
        mDataBinding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindPhoneModule.getWXBindMsgCode(BindPhoneActivity.this, mDataBinding.etPhone.getText().toString().trim(), new OnDataCallback() {
                    @Override
                    public void onSuccessResult(Object result) {
                        // A new timer starts for each successful request; it disables the view
                        // until onFinish, so no second request can start while it counts.
                        new RegisterCodeTimer(mDataBinding.tvGetCode).startTiming();
                    }

                    @Override
                    public void onError(String errMsg) {
                    }
                });
            }
        });
        mDataBinding.btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindPhone();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void bindPhone() {
        // The starting intent must carry WECHAT_MESSAGE as a map; without it weChat is null and
        // the next call throws NullPointerException.
        Map<String, String> weChat = (Map<String, String>) getIntent().getSerializableExtra(WECHAT_MESSAGE);
        bindPhoneModule.managerWeChatBindPhone(this, weChat.get("openid"), weChat.get("unionid"), weChat.get("name"),
                weChat.get("iconurl"), mDataBinding.etPhone.getText().toString().trim(),
                mDataBinding.etCode.getText().toString().trim(), new OnDataCallback<HttpResult>() {
                    @Override
                    public void onSuccessResult(HttpResult result) {
                        // Posted before finish; the message text is the value the event's
                        // receivers compare against.
                        EventBus.getDefault().post(new CommentCommitEvent("weChatLogin"));
                        finish();
                    }

                    @Override
                    public void onError(String errMsg) {
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected BasePresenter<BaseView> createPresenter() {
        // A plain BasePresenter is enough because this screen calls the module directly.
        return new BasePresenter<>();
    }
}
