/*
 * Calls the login, bind and password module methods directly against the `Backend` rule's server
 * and checks what they report back through `OnDataCallback`. `Result` stores the value from each
 * callback. `sendCode` requests a code through `ManagerLoginModule` and reads the code the server
 * issued, which the login and bind calls then spend. Failures from the server surface as toasts,
 * and the callback is left unset, which the tests check with `assertNull`.
 */
package com.sybetra.music.training.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.sybetra.music.training.Backend;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.interfacee.OnDataCallback;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.module.BindPhoneModule;
import com.sybetra.music.training.login.module.LoginModule;
import com.sybetra.music.training.login.module.ManagerLoginModule;
import com.sybetra.music.training.login.util.CryptUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The module calls that no screen makes yet, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleCallsTest {

    /**
     * The phone number of the teacher account, user id 201, as seen through `getTeacherUserId`.
     */
    private static final String TEACHER = "13800000002";
    @Rule
    public final Backend backend = new Backend();
    private final Context context = RuntimeEnvironment.getApplication();
    private final LoginModule loginModule = new LoginModule();
    private final ManagerLoginModule managerLoginModule = new ManagerLoginModule();

    /**
     * Keeps what the module called back with.
     */
    private static class Result<T> implements OnDataCallback<T> {
        /**
         * A non-null value marks the call as done, so a module that calls back with `null` would
         * leave `await` waiting.
         */
        T value;

        @Override
        public void onSuccessResult(T result) {
            value = result;
        }

        @Override
        public void onError(String errMsg) {
            // An `onError` fails the test at once instead of being stored.
            throw new AssertionError("modules never call onError: " + errMsg);
        }

        T await() {
            Backend.await(() -> value != null);
            return value;
        }
    }

    /**
     * "login" is the purpose sent with the request. Each call issues a fresh code that
     * `backend.codeFor` then reports.
     */
    private String sendCode(String phone) {
        Result<Object> sent = new Result<>();
        managerLoginModule.requestGetVerifyCode(context, phone, "login", "", sent);
        assertEquals("验证码已发送", sent.await());
        return backend.codeFor(phone);
    }

    @Test
    public void phoneLoginModulesCallBackWithTheUser() {
        Result<User> user = new Result<>();
        loginModule.loginModuleInfos(context, TEACHER, "", sendCode(TEACHER), user);
        assertEquals(TEACHER, user.await().getUserDetailMessage().getPhone());

        Result<User> bound = new Result<>();
        // Binding the phone also stores the given WeChat id on the server's record for that phone.
        new BindPhoneModule().postBindPhone(context, TEACHER, sendCode(TEACHER), "wx-open-2", bound);
        assertEquals(201, bound.await().getUserDetailMessage().getTeacherUserId());
        assertEquals("wx-open-2", backend.server.user(TEACHER).get("openId").getAsString());
    }

    @Test
    public void codeIsGoodOnlyOnce() {
        String code = sendCode(TEACHER);
        Result<User> first = new Result<>();
        managerLoginModule.loginByPhone(context, TEACHER, code, first);
        first.await();
        Result<User> second = new Result<>();
        managerLoginModule.loginByPhone(context, TEACHER, code, second);
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(second.value);
    }

    @Test
    public void weChatModulesFollowTheBinding() {
        Result<HttpResult<User>> unbound = new Result<>();
        loginModule.getWXAuth(context, "wx-open-3", "u3", unbound);
        // An unbound WeChat id comes back as code 205 inside a successful callback. `weChatLogin`
        // with the same id only toasts and never calls back.
        assertEquals(205, unbound.await().getCode());
        Result<User> refused = new Result<>();
        loginModule.weChatLogin(context, "", "", "wx-open-3", "u3", refused);
        Backend.await(() -> "该微信尚未绑定手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(refused.value);

        Result<HttpResult> binding = new Result<>();
        // After binding, both modules' auth and login calls accept the id and return the teacher's
        // account.
        new BindPhoneModule().managerWeChatBindPhone(context, "wx-open-3", "u3", "微信用户", "", TEACHER, sendCode(TEACHER), binding);
        assertEquals(200, binding.await().getCode());

        Result<HttpResult<User>> auth = new Result<>();
        managerLoginModule.getWXAuth(context, "wx-open-3", "u3", auth);
        assertEquals(200, auth.await().getCode());
        Result<User> user = new Result<>();
        loginModule.weChatLogin(context, "", "", "wx-open-3", "u3", user);
        assertEquals(TEACHER, user.await().getUserDetailMessage().getPhone());
        Result<User> managerUser = new Result<>();
        managerLoginModule.weChatLogin(context, "", "", "wx-open-3", "u3", managerUser);
        assertEquals(TEACHER, managerUser.await().getUserDetailMessage().getPhone());
    }

    @Test
    public void passwordModulesCallBackWithTheServerMessage() {
        Result<Object> changed = new Result<>();
        // The new password goes out RSA-encrypted, and the server record then holds it as plain
        // text.
        managerLoginModule.updatePasswordInfo(context, CryptUtil.rsaEncrypt("new-pass"), TEACHER, "teacher", changed);
        assertEquals("密码修改成功", changed.await());
        assertEquals("new-pass", backend.server.user(TEACHER).get("password").getAsString());

        Result<Object> unknown = new Result<>();
        // An unregistered phone is reported through `onSuccessResult` with the server's message,
        // not through `onError`.
        loginModule.updatePasswordInfo(context, CryptUtil.rsaEncrypt("x"), "13999999999", "teacher", unknown);
        assertEquals("该手机号尚未注册", unknown.await());
    }
}
