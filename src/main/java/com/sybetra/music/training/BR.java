package com.sybetra.music.training;

/**
 * Ids of the binding variables.
 */
public class BR {
    public static final int _all = 0;
    public static final int presenter = 1;
}
