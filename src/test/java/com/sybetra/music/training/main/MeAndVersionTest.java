/*
 * Robolectric tests of the Me tab, nickname editing on the profile page, and the version check and
 * update download. setUp signs each test in as the teacher number before any activity starts.
 * Server answers are awaited with Backend.await, and updateDialog finds the update AlertDialog
 * among Robolectric's shown dialogs. One test edits the server's version data so that a second
 * check gets a different answer.
 */
package com.sybetra.music.training.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.sybetra.music.training.Backend;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.activity.MeMyMessageActivity;
import com.sybetra.music.training.me.activity.MeVersionInfoActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MeAndVersionTest {

    @Rule
    public final Backend backend = new Backend();

    @Before
    public void setUp() {
        backend.signIn("13800000002", "teacher");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The update dialog that DownloadManager shows, once the server has answered.
     */
    private static AlertDialog updateDialog() {
        // A one-element array is used because the lambda can only capture effectively final
        // locals; found[0] is never reset, so once it is set it ends the wait.
        AlertDialog[] found = new AlertDialog[1];
        Backend.await(() -> {
            // When several AlertDialogs are showing, the last one in the shown list is kept.
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof AlertDialog && dialog.isShowing()) {
                    found[0] = (AlertDialog) dialog;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void meTabShowsTheUserAndOpensItsPages() {
        // setUp has already signed in, so an empty Intent is enough; child 2 of the bottom bar is
        // the Me tab.
        MainActivity main = backend.start(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.ll_activity_main_bottom)).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("李老师", text(main, R.id.tv_name));
        assertEquals("13800000002", text(main, R.id.tv_phone));
        main.findViewById(R.id.tv_my_message).performClick();
        Backend.opened(main, MeMyMessageActivity.class);
        main.findViewById(R.id.tv_about).performClick();
        Backend.opened(main, MeVersionInfoActivity.class);
    }

    @Test
    public void nicknameIsSavedOnTheServerOrRestored() {
        MeMyMessageActivity profile = backend.start(MeMyMessageActivity.class, new Intent());
        EditText name = profile.findViewById(R.id.my_name);
        assertEquals("李老师", name.getText().toString());
        assertEquals("13800000002", text(profile, R.id.my_phone));

        // The edit button is hidden on this page; it is tapped here as the page's own code would.
        profile.findViewById(R.id.text_editor).performClick();
        assertEquals("保存", text(profile, R.id.text_editor));
        // A lone space counts as an empty nickname.
        name.setText(" ");
        profile.findViewById(R.id.text_editor).performClick();
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());

        name.setText("李小老师");
        profile.findViewById(R.id.text_editor).performClick();
        // The wait ends when the button reads 编辑 again; the toast, the server's record and the
        // stored user are checked only after that.
        Backend.await(() -> "编辑".equals(text(profile, R.id.text_editor)));
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李小老师", backend.server.user("13800000002").get("name").getAsString());
        // UserUtils must hold the new name too, not only the server.
        assertEquals("李小老师", UserUtils.getUser(profile).getName());

        profile.findViewById(R.id.text_editor).performClick();
        name.setText("王经理");
        profile.findViewById(R.id.text_editor).performClick();
        Backend.await(() -> "编辑".equals(text(profile, R.id.text_editor)));
        assertEquals("该昵称已被使用", ShadowToast.getTextOfLatestToast());
        // After the refusal the field shows 李老师, the name the page opened with, and not 李小老师,
        // which was saved just before.
        assertEquals("李老师", name.getText().toString());
    }

    @Test
    public void aboutShowsTheVersionAndChecksForUpdates() {
        MeVersionInfoActivity about = backend.start(MeVersionInfoActivity.class, new Intent());
        assertEquals("Version:1.2.0", text(about, R.id.tv_version_name));

        about.findViewById(R.id.check_update).performClick();
        updateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The negative button leads to the version_update_confirm_string toast once the main
        // looper is idled.
        assertEquals(about.getString(R.string.version_update_confirm_string), ShadowToast.getTextOfLatestToast());

        // With the server's versionCode under peixueManager set to 3, the second check reports the
        // installed version as the newest.
        backend.server.data().getAsJsonObject("versions").getAsJsonObject("peixueManager").addProperty("versionCode", 3);
        about.findViewById(R.id.check_update).performClick();
        Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(about.getString(R.string.version_info_already_new_string),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void startUpUpdateDownloadsAndInstalls() throws Exception {
        // The permission is granted before the start, so the startup download can write to
        // external storage without asking.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        MainActivity main = backend.start(MainActivity.class, new Intent());
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // peekNextStartedActivity leaves the Intent queued, so getNextStartedActivity can take it
        // next.
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File saved = new File(main.getExternalFilesDir(null), "update.apk");
        // The APK saved in the app's external files dir, read as UTF-8, holds the text version
        // 1.3.0.
        assertTrue(new String(Files.readAllBytes(saved.toPath()), "UTF-8").contains("version 1.3.0"));
    }
}
