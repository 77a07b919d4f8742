package com.sybetra.music.training.base;

/**
 * Holds the view between attach and detach.
 */
public class BasePresenter<V> {

    private V mView;

    public void attach(V view) {
        mView = view;
    }

    public void detach() {
        mView = null;
    }

    public V getView() {
        return mView;
    }
}
