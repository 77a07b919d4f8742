/*
 * Covers WeChat login from `LoginActivity`: without WeChat installed it only toasts. With WeChat
 * installed and an account supplied through `UMShareAPI.setPlatformInfo`, an unbound account is
 * sent to `BindPhoneActivity`. Binding a phone there leads the login screen to start
 * `MainActivity`. The platform info set by a test is cleared afterwards in `tearDown`.
 */
package com.sybetra.music.training.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sybetra.music.training.Backend;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.login.activity.BindPhoneActivity;
import com.sybetra.music.training.login.activity.LoginActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    @Rule
    public final Backend backend = new Backend();
    private LoginActivity login;

    @Before
    public void setUp() {
        login = backend.start(LoginActivity.class, new Intent());
    }

    @After
    public void tearDown() {
        // The platform info is process-wide, so it is cleared to keep it from reaching later
        // tests.
        UMShareAPI.setPlatformInfo(null);
    }

    @Test
    public void withoutWeChatOnlyToasts() {
        // No package is installed here, so tapping the WeChat icon only shows the install prompt.
        login.findViewById(R.id.iv_wx).performClick();
        assertEquals("请安装微信再登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unboundAccountBindsItsPhoneThenLogsIn() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering a package named "com.tencent.mm" makes WeChat count as installed.
        shadowOf(login.getPackageManager()).installPackage(weChat);
        Map<String, String> account = new HashMap<>();
        account.put("openid", "wx-open-1");
        account.put("unionid", "wx-union-1");
        account.put("name", "微信用户");
        account.put("iconurl", "http://127.0.0.1/icon.png");
        // This map is the account the login receives; "wx-open-1" is not yet bound to any phone on
        // the server.
        UMShareAPI.setPlatformInfo(account);

        // The unbound account opens the bind screen instead of logging in.
        login.findViewById(R.id.iv_wx).performClick();
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bindIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bindIntent.getComponent().getClassName());

        BindPhoneActivity bind = backend.start(BindPhoneActivity.class, bindIntent);
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800000001");
        bind.findViewById(R.id.tv_get_code).performClick();
        ((EditText) bind.findViewById(R.id.et_code)).setText(backend.codeFor("13800000001"));
        // The bind stores "wx-open-1" on the record for the manager's phone.
        bind.findViewById(R.id.bt_submit).performClick();
        Backend.await(bind::isFinishing);
        assertEquals("wx-open-1", backend.server.user("13800000001").get("openId").getAsString());

        // The bind screen tells the login screen to sign in again, now with a bound account.
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        MainActivity main = backend.start(MainActivity.class, shadowOf(login).getNextStartedActivity());
        // That phone belongs to the manager, so the started `MainActivity` shows 5 tabs.
        assertEquals(5, ((ViewGroup) main.findViewById(R.id.ll_activity_main_bottom)).getChildCount());
    }
}
