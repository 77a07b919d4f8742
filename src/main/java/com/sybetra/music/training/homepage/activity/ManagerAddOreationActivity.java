/*
 * Shows a plain screen whose only content is the text 添加, set after the base onCreate runs.
 */
package com.sybetra.music.training.homepage.activity;

import android.os.Bundle;

import com.sybetra.music.training.BActivity;

/**
 * 添加 screen of a manager.
 */
public class ManagerAddOreationActivity extends BActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPlainContent("添加");
    }
}
