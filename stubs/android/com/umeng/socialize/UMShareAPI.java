package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for the UMeng share SDK's WeChat sign-in (a sign-in service; not rebuilt).
 * isInstall asks the device for the WeChat package. getPlatformInfo answers with the account that
 * a test or the start example has set through setPlatformInfo, and with an error otherwise.
 */
public class UMShareAPI {

    private static final int ACTION_GET_INFO = 2;
    private static UMShareAPI instance;
    private static Map<String, String> platformInfo;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * The WeChat account (openid, unionid, name, iconurl) the next sign-in returns; null for none.
     */
    public static void setPlatformInfo(Map<String, String> info) {
        platformInfo = info;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (platformInfo != null) {
            listener.onComplete(platform, ACTION_GET_INFO, new HashMap<>(platformInfo));
        } else {
            listener.onError(platform, ACTION_GET_INFO, new Throwable("微信授权失败"));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
