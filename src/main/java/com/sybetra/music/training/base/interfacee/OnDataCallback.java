package com.sybetra.music.training.base.interfacee;

/**
 * Result of a module call.
 */
public interface OnDataCallback<T> {

    void onSuccessResult(T result);

    void onError(String errMsg);
}
