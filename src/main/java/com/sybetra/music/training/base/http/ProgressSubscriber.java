/*
 * One instance serves one subscription. mDialog is set in onStart only when a dialog can be shown,
 * and it is cleared from the screen by onCompleted or onError. Results are not inspected here;
 * each onNext is forwarded unchanged.
 */
package com.sybetra.music.training.base.http;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import rx.Subscriber;

/**
 * Shows a progress dialog while the request runs (when given an Activity), hands the answer to the
 * RequestImpl and toasts a failed request's message.
 */
public class ProgressSubscriber<T> extends Subscriber<T> {

    private final Context mContext;
    private final RequestImpl<T> mRequest;
    private MaterialDialog mDialog;

    public ProgressSubscriber(Context context, RequestImpl<T> request) {
        mContext = context;
        mRequest = request;
    }

    @Override
    public void onStart() {
        // A non-Activity context, or an Activity already finishing, gets no dialog, because a
        // dialog needs a live activity window.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            mDialog = new MaterialDialog.Builder(mContext)
                    .content("加载中，请稍等")
                    .progress(true, 0)
                    .show();
        }
    }

    @Override
    public void onNext(T result) {
        mRequest.onNext(result);
    }

    @Override
    public void onCompleted() {
        dismissDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        // String.valueOf turns a null message into the text "null" instead of throwing.
        Toast.makeText(mContext, String.valueOf(e.getMessage()), Toast.LENGTH_SHORT).show();
    }

    private void dismissDialog() {
        // mDialog is still null when onStart showed nothing, and the isShowing check skips a
        // dialog that is already gone.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
