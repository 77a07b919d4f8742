package com.sybetra.music.training.login;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 60 s countdown on the get-code view ("59s" …); the view is disabled while it counts and gets its
 * text back at the end.
 */
public class RegisterCodeTimer extends CountDownTimer {

    private final TextView mView;
    private final CharSequence mText;

    public RegisterCodeTimer(TextView view) {
        super(60000, 1000);
        mView = view;
        mText = view.getText();
    }

    public void startTiming() {
        mView.setEnabled(false);
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mView.setText((millisUntilFinished / 1000) + "s");
    }

    @Override
    public void onFinish() {
        mView.setText(mText);
        mView.setEnabled(true);
    }
}
