package com.sybetra.music.training;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sybetra.music.training.base.utils.FastClickUtil;

import org.robolectric.Robolectric;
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
 * Test helper: starts the backend stand-in, points the app at it, reads the SMS it sends, and
 * destroys the activities a test started.
 */
public class Backend {

    public final BackendServer server;
    private final List<String> sms = new CopyOnWriteArrayList<>();
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    public Backend() throws Exception {
        server = new BackendServer(sms::add);
        System.setProperty("api.base.url", server.url());
        // The fake clock starts anew in each test, so the last login tap of another test is forgotten.
        Field last = FastClickUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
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

    public void close() {
        for (ActivityController<?> controller : controllers) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }
}
