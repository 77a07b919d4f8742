/*
 * Runs registration and password change through their activities against the `Backend` rule's
 * server, then checks the user record the server kept. `register` fills the form, requests a code,
 * types the code the server issued and waits until the activity finishes. The role it records
 * depends on the `registerType` value in shared preferences.
 */
package com.sybetra.music.training.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sybetra.music.training.Backend;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.utils.SharedPreferencesUtils;
import com.sybetra.music.training.login.activity.ForgetPasswordActivity;
import com.sybetra.music.training.login.activity.RegisterActivity;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterAndPasswordTest {

    @Rule
    public final Backend backend = new Backend();

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The code is requested before the code field is filled, because `backend.codeFor` returns the
     * code issued for that phone. The server's record is read only after the activity finishes.
     */
    private JsonObject register(String phone) {
        RegisterActivity register = backend.start(RegisterActivity.class, new Intent());
        type(register, R.id.et_phone, phone);
        type(register, R.id.et_password, "piano123");
        register.findViewById(R.id.tv_get_code).performClick();
        type(register, R.id.et_code, backend.codeFor(phone));
        register.findViewById(R.id.bt_register).performClick();
        Backend.await(register::isFinishing);
        return backend.server.user(phone);
    }

    @Test
    public void registersAStudentByDefault() {
        JsonObject user = register("13900000011");
        assertEquals("student", user.get("role").getAsString());
        assertEquals("piano123", user.get("password").getAsString());
    }

    @Test
    public void registersATeacherWhenRegisterTypeSaysSo() {
        // `registerType` 1 makes the next registration a teacher's; without it the role is
        // "student".
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "registerType", 1);
        RegisterActivity refused = backend.start(RegisterActivity.class, new Intent());
        type(refused, R.id.et_phone, "13900000012");
        type(refused, R.id.et_password, "piano123");
        // "123456" was never issued for this phone, so the server refuses it and the screen stays
        // open; the real registration follows.
        type(refused, R.id.et_code, "123456");
        refused.findViewById(R.id.bt_register).performClick();
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(refused.isFinishing());
        assertEquals("teacher", register("13900000012").get("role").getAsString());
    }

    @Test
    public void newPasswordMustBeGivenTwiceAlike() {
        // The activity works on the saved user's phone; the server record for that phone is the
        // one checked at the end.
        User saved = new Gson().fromJson("{\"phone\":\"13800000002\",\"identity\":\"teacher\"}", User.class);
        UserUtils.saveUser(RuntimeEnvironment.getApplication(), saved);
        ForgetPasswordActivity activity = backend.start(ForgetPasswordActivity.class, new Intent());

        // Submitting with an empty password toasts the not-null message before any request is
        // made.
        activity.findViewById(R.id.bt_submit).performClick();
        assertEquals(activity.getString(R.string.modify_password_new_password_not_null), ShadowToast.getTextOfLatestToast());
        type(activity, R.id.et_password, "violin456");
        type(activity, R.id.et_confirm_password, "violin457");
        // Different confirmation text is caught locally, and the screen stays open.
        activity.findViewById(R.id.bt_submit).performClick();
        assertEquals(activity.getString(R.string.modify_password_confirm_password_text), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Matching entries are sent; the activity finishes and the server keeps the new password.
        type(activity, R.id.et_confirm_password, "violin456");
        activity.findViewById(R.id.bt_submit).performClick();
        Backend.await(activity::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("violin456", backend.server.user("13800000002").get("password").getAsString());
    }
}
