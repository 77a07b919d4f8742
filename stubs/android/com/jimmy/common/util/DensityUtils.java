package com.jimmy.common.util;

import android.content.Context;

/**
 * Stand-in for the calendar module's common utilities (no registry serves them). Called members
 * only.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
