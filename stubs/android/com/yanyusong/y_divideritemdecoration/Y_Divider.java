package com.yanyusong.y_divideritemdecoration;

/**
 * Stand-in for Y_DividerItemDecoration (no registry serves it): the side lines of one item.
 */
public class Y_Divider {

    final SideLine leftSideLine;
    final SideLine topSideLine;
    final SideLine rightSideLine;

    Y_Divider(SideLine leftSideLine, SideLine topSideLine, SideLine rightSideLine) {
        this.leftSideLine = leftSideLine;
        this.topSideLine = topSideLine;
        this.rightSideLine = rightSideLine;
    }

    /**
     * One line: present or not, its colour, and its width and paddings in dp.
     */
    static class SideLine {
        final boolean isHave;
        final int color;
        final float widthDp;
        final float startPaddingDp;
        final float endPaddingDp;

        SideLine(boolean isHave, int color, float widthDp, float startPaddingDp, float endPaddingDp) {
            this.isHave = isHave;
            this.color = color;
            this.widthDp = widthDp;
            this.startPaddingDp = startPaddingDp;
            this.endPaddingDp = endPaddingDp;
        }
    }
}
