/*
 * View contract for the version page; besides BaseView it adds the dialog for no newer version.
 */
package com.sybetra.music.training.me.contract;

import com.sybetra.music.training.base.BaseView;

public interface MeVersionInfoContract {

    interface view extends BaseView {
        void showNoNeedUpdateDialog();
    }
}
