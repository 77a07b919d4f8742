package com.sybetra.music.training;

import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.me.widget.DownloadManager;

/**
 * Checks for a newer version at start; DownloadManager shows the update dialog.
 */
public class MainPresenter extends BasePresenter<MainContract.View> {

    public void checkVersion() {
        DownloadManager.getInstance(getView().getContext()).checkVersion(null);
    }

    public void versionUpdate() {
        DownloadManager.getInstance(getView().getContext()).download();
    }
}
