package com.netease.nimlib.sdk;

/**
 * Stand-in for the NetEase IM SDK (an IM/video service; not rebuilt): an event observer.
 */
public interface Observer<T> {

    void onEvent(T t);
}
