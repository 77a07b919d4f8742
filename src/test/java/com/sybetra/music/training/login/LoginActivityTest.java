/*
 * Finds the manifest's launcher activity and checks that it opens the login form in code mode:
 * hints, labels, which headers show, and a login button that stays disabled until both fields are
 * filled.
 */
package com.sybetra.music.training.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.sybetra.music.training.R;
import com.sybetra.music.training.login.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void launcherShowsCodeLoginForm() {
        Context context = RuntimeEnvironment.getApplication();
        // This asserts that `LoginActivity` is the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        // Built from the launch intent so the activity sees what a real launch would hand it.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

        EditText phone = activity.findViewById(R.id.input_user_name);
        EditText code = activity.findViewById(R.id.input_password);
        TextView getCode = activity.findViewById(R.id.check_img);
        View login = activity.findViewById(R.id.bt_login);
        assertEquals("验证码", code.getHint().toString());
        assertEquals("获取验证码", getCode.getText().toString());
        assertEquals(View.VISIBLE, getCode.getVisibility());
        assertEquals("密码登录", ((TextView) activity.findViewById(R.id.tv_account_login)).getText().toString());
        // The teacher header shows and the visitor login stays hidden.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_teacher_header).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.bt_visitor_login).getVisibility());

        // The login button waits for both fields.
        assertFalse(login.isEnabled());
        // A phone number alone is not enough; the button enables only after the code field is
        // filled too.
        phone.setText("13800000001");
        assertFalse(login.isEnabled());
        code.setText("1234");
        assertTrue(login.isEnabled());
    }
}
