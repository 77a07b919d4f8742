/*
 * A process-wide singleton that drives a self-rescheduling runnable on the main looper. Nothing
 * shown removes the callback, so once started the loop runs for the life of the process.
 */
package com.sybetra.music.training;

import android.os.Handler;
import android.os.Looper;

import com.sybetra.music.training.course.events.RefreshHomeFragmentEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Once registered, posts RefreshHomeFragmentEvent on the main thread every 60 s.
 */
public class PollingNotice {

    /**
     * 60 * 1000 ms = 60 s. The first post also waits a full interval after registered().
     */
    private static final long INTERVAL = 60 * 1000;
    private static PollingNotice instance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isRegistered;

    private final Runnable mPoll = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new RefreshHomeFragmentEvent());
            // Each run schedules the next, which is what keeps the loop going.
            mHandler.postDelayed(this, INTERVAL);
        }
    };

    public static synchronized PollingNotice getInstance() {
        if (instance == null) {
            instance = new PollingNotice();
        }
        return instance;
    }

    /**
     * Starts the polling; later calls do nothing.
     */
    public void registered() {
        // The flag keeps a second call from starting a second chain of runnables, which would post
        // the event twice a minute.
        if (!isRegistered) {
            isRegistered = true;
            mHandler.postDelayed(mPoll, INTERVAL);
        }
    }
}
