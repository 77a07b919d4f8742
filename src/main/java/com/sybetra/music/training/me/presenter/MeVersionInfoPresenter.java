/*
 * Drives the version page. A check runs DownloadManager against the view's context, and download
 * then continues from the version that check stored.
 */
package com.sybetra.music.training.me.presenter;

import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.me.contract.MeVersionInfoContract;
import com.sybetra.music.training.me.widget.DownloadManager;

/**
 * Like the start-up check, but says so when there is nothing newer.
 */
public class MeVersionInfoPresenter extends BasePresenter<MeVersionInfoContract.view> {

    public void onClickCheckUpdate() {
        DownloadManager.getInstance(getView().getContext()).checkVersion(new Runnable() {
            @Override
            public void run() {
                // Runs only when the server has no newer versionCode; the newer case shows
                // DownloadManager's update dialog instead.
                getView().showNoNeedUpdateDialog();
            }
        });
    }

    public void versionUpdate() {
        // getInstance with the same context returns the instance that ran the check, so download
        // sees the stored version. Another context would create a fresh instance with none, and
        // download would then return at once.
        DownloadManager.getInstance(getView().getContext()).download();
    }
}
