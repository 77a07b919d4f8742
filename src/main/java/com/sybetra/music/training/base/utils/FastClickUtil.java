package com.sybetra.music.training.base.utils;

public class FastClickUtil {

    private static long lastClickTime;

    /**
     * True when this call comes within 1000 ms of the previous one.
     */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean isFast = now - lastClickTime < 1000;
        lastClickTime = now;
        return isFast;
    }
}
