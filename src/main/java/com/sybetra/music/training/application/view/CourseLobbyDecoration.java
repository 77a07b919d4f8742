/*
 * Supplies transparent spacing that treats positions in pairs, as the left and right items of a
 * row. Even positions get a left gap of 20 and a right gap of 10, odd ones 10 and 20, so each
 * outer edge is 20 and the middle gap adds up to 20. The constructor builds four fixed dividers,
 * and getDivider picks one by position. Every item after the first two also gets a top gap of 20.
 */
package com.sybetra.music.training.application.view;

import android.content.Context;
import android.graphics.Color;

import com.yanyusong.y_divideritemdecoration.Y_Divider;
import com.yanyusong.y_divideritemdecoration.Y_DividerBuilder;
import com.yanyusong.y_divideritemdecoration.Y_DividerItemDecoration;

public class CourseLobbyDecoration extends Y_DividerItemDecoration {
    private final int color = Color.TRANSPARENT;
    private final Y_Divider headLeftDivider;
    private final Y_Divider headRightDivider;

    private final Y_Divider leftDivider;
    private final Y_Divider rightDivider;

    public CourseLobbyDecoration(Context context) {
        super(context);
        headLeftDivider = new Y_DividerBuilder().
                setLeftSideLine(true, color, 20, 0, 0).
                setRightSideLine(true, color, 10, 0, 0).
                create();

        leftDivider = new Y_DividerBuilder().
                setTopSideLine(true, color, 20, 0, 0).
                setLeftSideLine(true, color, 20, 0, 0).
                setRightSideLine(true, color, 10, 0, 0).
                create();

        headRightDivider = new Y_DividerBuilder().
                setLeftSideLine(true, color, 10, 0, 0).
                setRightSideLine(true, color, 20, 0, 0).
                create();

        rightDivider = new Y_DividerBuilder().
                setTopSideLine(true, color, 20, 0, 0).
                setLeftSideLine(true, color, 10, 0, 0).
                setRightSideLine(true, color, 20, 0, 0).
                create();
    }

    @Override
    public Y_Divider getDivider(int itemPosition) {
        // Position 0 gets headLeftDivider, 1 gets headRightDivider, 4 gets leftDivider and 7 gets
        // rightDivider.
        if (itemPosition < 2) {
            return itemPosition % 2 == 0 ? headLeftDivider : headRightDivider;
        } else {
            return itemPosition % 2 == 0 ? leftDivider : rightDivider;
        }
    }
}
