/*
 * Checks that `checkPhoneLegal` accepts only 11-digit numbers of the shown mobile form and rejects
 * null.
 */
package com.sybetra.music.training.base.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RECheckUtilsTest {

    @Test
    public void acceptsOnlyElevenDigitMainlandMobiles() {
        assertTrue(RECheckUtils.checkPhoneLegal("13800000001"));
        assertTrue(RECheckUtils.checkPhoneLegal("19912345678"));
        // A second digit of 2 fails, as do 10 or 12 digits and a letter.
        assertFalse(RECheckUtils.checkPhoneLegal("12800000001"));
        assertFalse(RECheckUtils.checkPhoneLegal("1380000000"));
        assertFalse(RECheckUtils.checkPhoneLegal("138000000011"));
        assertFalse(RECheckUtils.checkPhoneLegal("1380000000a"));
        assertFalse(RECheckUtils.checkPhoneLegal(null));
    }
}
