package com.sybetra.music.training.base;

import android.content.Context;

/**
 * What every presenter may ask of its screen.
 */
public interface BaseView {

    void showToast(String msg);

    Context getContext();

    void actionStartActivity(Class<?> cls);

    void closeActivity();
}
