/*
 * View contract for the profile page; besides BaseView it adds only updateInfo.
 */
package com.sybetra.music.training.me.contract;

import com.sybetra.music.training.base.BaseView;

public interface MeMyMessageContract {

    interface View extends BaseView {
        void updateInfo();
    }
}
