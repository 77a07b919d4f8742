/*
 * Launches the app the way its launcher would and dumps the first screen as text, against a local
 * backend. `start` starts `BackendServer`, points the `api.base.url` property at it, and builds
 * the manifest's launcher activity with Robolectric. It then drains the main looper and hands the
 * window's view tree to `print`, which walks it depth first. The server is stopped only after
 * printing, and only if nothing before that throws.
 */
package com.sybetra.music.training;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/**
 * README's start command: starts the backend stand-in, launches the manifest's launcher activity
 * and prints what its screen shows. Not part of the test suite (surefire runs *Test classes only).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Every line the server hands to this consumer is echoed to standard output, next to the
        // screen dump.
        BackendServer server = new BackendServer(System.out::println);
        // The property is set before the activity is built, so anything that reads it during
        // launch already sees this server's address.
        System.setProperty("api.base.url", server.url());
        System.out.println("backend stand-in at " + server.url());
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent is the one the manifest declares for the launcher; without such an
        // entry this is null and the next statement fails.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        android.app.Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(android.app.Activity.class), launch)
                .setup().get();
        // Runs the tasks the activity posted while starting, so the printed screen includes what
        // they set.
        ShadowLooper.idleMainLooper();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    /**
     * Skips a view that is `GONE` or `INVISIBLE` together with its whole subtree. A `TextView`
     * prints its text, or its hint in brackets when the text is empty (hint "Phone" prints
     * "[Phone]"), and nothing when both are empty.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().toString();
            String hint = textView.getHint() == null ? "" : textView.getHint().toString();
            if (!text.isEmpty() || !hint.isEmpty()) {
                System.out.println(text.isEmpty() ? "[" + hint + "]" : text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
