package com.sybetra.music.training.me.dialog;

/**
 * Button of the update dialog: 0 update, -1 later.
 */
public interface OnButtonClickListener {

    void onButtonClick(int id);
}
