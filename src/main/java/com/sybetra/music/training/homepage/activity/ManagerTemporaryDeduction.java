/*
 * Shows a plain screen whose only content is the text 临时扣课, set after the base onCreate runs.
 */
package com.sybetra.music.training.homepage.activity;

import android.os.Bundle;

import com.sybetra.music.training.BActivity;

/**
 * 临时扣课 screen.
 */
public class ManagerTemporaryDeduction extends BActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPlainContent("临时扣课");
    }
}
