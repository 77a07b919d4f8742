package com.sybetra.music.training.base.http;

/**
 * Receives the answer of one request on the main thread.
 */
public abstract class RequestImpl<T> {

    public abstract void onNext(T result);
}
