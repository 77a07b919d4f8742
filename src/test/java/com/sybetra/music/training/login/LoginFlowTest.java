/*
 * Drives the phone-code login against the backend that the `Backend` rule provides. `requestCode`
 * and `logIn` type into `LoginActivity` and tap it. The tests then wait on `Backend.await` for the
 * asynchronous result: a toast, a started `MainActivity`, or an identity dialog. The phone numbers
 * used here land on a manager, a teacher (id 201), and a person with both identities whose teacher
 * id is 202.
 */
package com.sybetra.music.training.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sybetra.music.training.Backend;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.login.activity.LoginActivity;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest {

    @Rule
    public final Backend backend = new Backend();
    private LoginActivity login;

    @Before
    public void setUp() {
        // Each test starts from a fresh login screen built through the rule.
        login = backend.start(LoginActivity.class, new Intent());
    }

    /**
     * The code arrives asynchronously; callers wait for the success toast or read it through
     * `backend.codeFor`.
     */
    private void requestCode(String phone) {
        ((EditText) login.findViewById(R.id.input_user_name)).setText(phone);
        login.findViewById(R.id.check_img).performClick();
    }

    /**
     * Types the phone and the code the server sent, taps login, and returns the started MainActivity.
     */
    private MainActivity logIn(String phone) {
        requestCode(phone);
        ((EditText) login.findViewById(R.id.input_password)).setText(backend.codeFor(phone));
        login.findViewById(R.id.bt_login).performClick();
        // Login ends either by starting an activity or by opening the identity dialog, so the wait
        // accepts both. In the dialog case nothing was started, and `logIn` returns null.
        Backend.await(() -> shadowOf(login).peekNextStartedActivity() != null || identityDialog() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        return next == null ? null : backend.start(MainActivity.class, next);
    }

    private static Dialog identityDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog counts as the identity chooser only if it holds the teacher button; any other
        // latest dialog yields null.
        return dialog != null && dialog.findViewById(R.id.btn1_teacher_identify) != null ? dialog : null;
    }

    private static int tabCount(MainActivity main) {
        // Tabs are counted as the children of the bottom bar.
        return ((ViewGroup) main.findViewById(R.id.ll_activity_main_bottom)).getChildCount();
    }

    @Test
    public void codeRequestChecksThePhoneAndCountsDown() {
        // "12345" fails the local phone check, so the toast comes at once and no request is sent.
        requestCode("12345");
        assertEquals(login.getString(R.string.login_phone_error), ShadowToast.getTextOfLatestToast());

        requestCode("13800000001");
        Backend.await(() -> login.getString(R.string.login_check_code_send_success).equals(ShadowToast.getTextOfLatestToast()));
        TextView getCode = login.findViewById(R.id.check_img);
        // After a code is sent, the button shows a seconds countdown such as "59s" and ignores
        // taps.
        assertTrue(getCode.getText().toString().matches("\\d+s"));
        assertFalse(getCode.isEnabled());
    }

    @Test
    public void managerLandsOnFiveTabs() {
        MainActivity main = logIn("13800000001");
        assertEquals(5, tabCount(main));
        assertEquals("manager", UserUtils.getUser(login).getIdentity());
        // The login screen finishes itself after starting `MainActivity`.
        assertTrue(login.isFinishing());
    }

    @Test
    public void teacherLandsOnThreeTabs() {
        assertEquals(3, tabCount(logIn("13800000002")));
        assertEquals("201", UserUtils.getUser(login).getId());
        // The login also signs the user in to the video service.
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
    }

    @Test
    public void personWithBothIdentitiesChoosesOne() {
        // This number belongs to both identities, so `logIn` returns null and the chooser is shown
        // instead; picking teacher stores teacher id 202.
        assertNull(logIn("13800000003"));
        identityDialog().findViewById(R.id.btn1_teacher_identify).performClick();
        MainActivity main = backend.start(MainActivity.class, shadowOf(login).getNextStartedActivity());
        assertEquals(3, tabCount(main));
        User user = UserUtils.getUser(login);
        assertEquals("teacher", user.getIdentity());
        assertEquals("202", user.getId());
    }

    @Test
    public void wrongCodeShowsTheServerMessageAndStays() {
        requestCode("13800000001");
        String code = backend.codeFor("13800000001");
        // Changing only the first character guarantees a wrong code of the same length: "1234"
        // becomes "9234", and "9234" becomes "0234".
        String wrong = (code.charAt(0) == '9' ? "0" : "9") + code.substring(1);
        ((EditText) login.findViewById(R.id.input_password)).setText(wrong);
        login.findViewById(R.id.bt_login).performClick();
        Backend.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
