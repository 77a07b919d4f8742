package com.sybetra.music.training.base.utils;

public class DoubleClickUtil {

    private static long lastClickTime;

    /**
     * True when this call comes within 500 ms of the previous one.
     */
    public static synchronized boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean isDouble = now - lastClickTime < 500;
        lastClickTime = now;
        return isDouble;
    }
}
