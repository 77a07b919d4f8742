/*
 * Shows or hides the soft keyboard for whichever view currently has focus in the activity. When no
 * view has focus, both methods do nothing.
 */
package com.sybetra.music.training.base.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SoftInputUtil {

    public static void showSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT requests the keyboard rather than forcing it, so the system may
            // decline.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hiding goes through the focused view's window token; flag 0 adds no extra
            // conditions.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
