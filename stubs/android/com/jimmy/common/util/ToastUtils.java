package com.jimmy.common.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for the calendar module's common utilities (no registry serves them). Called members
 * only.
 */
public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
