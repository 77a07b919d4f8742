/*
 * The main screen's view contract: a BaseView that can also be switched to a tab position.
 */
package com.sybetra.music.training;

import com.sybetra.music.training.base.BaseView;

public interface MainContract {

    interface View extends BaseView {
        void changeCurrentItem(int position);
    }
}
