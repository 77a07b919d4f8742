package com.sybetra.music.training.application.view;

import android.content.Context;
import android.graphics.Color;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

/**
 * Gives every item the same 20-unit top gap. The color is transparent, so only spacing appears.
 */
public class ApplicationDecoration extends Y_DividerItemDecoration {
    private final Y_Divider divider;

    public ApplicationDecoration(Context context) {
        super(context);
        int color = Color.TRANSPARENT;
        divider = new Y_DividerBuilder().
                setTopSideLine(true, color, 20, 0, 0).
                create();
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        return divider;
    }
}
