package com.sybetra.music.training.homepage.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * For a list nested in another list: it does not scroll vertically itself.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
