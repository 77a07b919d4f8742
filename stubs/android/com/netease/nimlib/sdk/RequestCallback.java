package com.netease.nimlib.sdk;

/**
 * Stand-in for the NetEase IM SDK (an IM/video service; not rebuilt): the outcome of a request.
 */
public interface RequestCallback<T> {

    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
