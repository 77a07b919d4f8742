/*
 * Presenter for the profile page; it holds its view through BasePresenter and adds no behaviour of
 * its own.
 */
package com.sybetra.music.training.me.presenter;

import com.sybetra.music.training.base.BasePresenter;
import com.sybetra.music.training.me.contract.MeMyMessageContract;

public class MeMyMessagePresenter extends BasePresenter<MeMyMessageContract.View> {
}
