package com.sybetra.music.training;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sybetra.music.training.base.utils.DoubleClickUtil;
import com.sybetra.music.training.base.utils.FastClickUtil;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Test rule: starts the backend stand-in, points the app at it, reads the SMS it sends, and
 * destroys the activities a test started.
 */
public class Backend extends ExternalResource {

    public BackendServer server;
    private final List<String> sms = new CopyOnWriteArrayList<>();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Override
    protected void before() throws Exception {
        server = new BackendServer(sms::add);
        System.setProperty("api.base.url", server.url());
        // Each test is a new start of the app: the fake clock starts anew, so the taps of another
        // test, its polling and its video service login are forgotten.
        for (Class<?> util : new Class<?>[]{FastClickUtil.class, DoubleClickUtil.class}) {
            Field last = util.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, Long.MIN_VALUE / 2);
        }
        Field polling = PollingNotice.class.getDeclaredField("instance");
        polling.setAccessible(true);
        polling.set(null, null);
        Field videoStatus = NIMClient.class.getDeclaredField("status");
        videoStatus.setAccessible(true);
        videoStatus.set(null, StatusCode.UNLOGIN);
    }

    /**
     * Saves the user as a login with this phone would (teacher: id = teacherUserId; manager: id =
     * the institution).
     */
    public void signIn(String phone, String identity) {
        JsonObject user = server.user(phone);
        boolean teacher = "teacher".equals(identity);
        JsonArray mechanisms = new JsonArray();
        JsonObject mechanism = new JsonObject();
        mechanism.add("mechanismId", user.getAsJsonArray(teacher ? "teacherOf" : "managerOf").get(0));
        mechanism.add("userName", user.get("name"));
        mechanisms.add(mechanism);
        JsonObject saved = new JsonObject();
        saved.addProperty("id", teacher ? user.get("teacherUserId").getAsString() : mechanism.get("mechanismId").getAsString());
        saved.addProperty("identity", identity);
        saved.add("name", user.get("name"));
        saved.add("phone", user.get("phone"));
        saved.add(teacher ? "teacherMechanismInfoList" : "managerMechanismInfoList", mechanisms);
        UserUtils.saveUser(RuntimeEnvironment.getApplication(), new Gson().fromJson(saved, User.class));
        UserUtils.saveLongToken(RuntimeEnvironment.getApplication(), "token-" + phone);
    }

    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        // Drops the permission requests a screen makes at start, so only screens it opens remain.
        ShadowActivity shadow = shadowOf(controller.get());
        while (shadow.peekNextStartedActivity() != null && shadow.peekNextStartedActivity().getComponent() == null) {
            shadow.getNextStartedActivity();
        }
        return controller.get();
    }

    /**
     * The code of the last SMS sent to this phone.
     */
    public String codeFor(final String phone) {
        await(() -> sms.stream().anyMatch(line -> line.contains(phone)));
        String code = null;
        for (String line : sms) {
            if (line.contains(phone)) {
                code = line.substring(line.length() - 6);
            }
        }
        return code;
    }

    /**
     * Runs the main looper until the condition holds (5 s at most); answers from the server come
     * from an io thread.
     */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; ; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (i == 250) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public MainActivity startMain(String phone, String identity) {
        signIn(phone, identity);
        return start(MainActivity.class, new Intent());
    }

    /**
     * The screen the activity opened last, which must be of this class.
     */
    public static Intent opened(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Override
    protected void after() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }
}
