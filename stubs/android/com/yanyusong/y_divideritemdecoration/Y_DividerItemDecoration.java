package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for Y_DividerItemDecoration (no registry serves it): offsets each item by the side lines
 * of the divider that getDivider returns for its position, and paints those lines.
 */
public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final float density;
    private final Paint paint = new Paint();

    public Y_DividerItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public abstract Y_Divider getDivider(int itemPosition);

    private int px(Y_Divider.SideLine line) {
        return line != null && line.isHave ? (int) (line.widthDp * density + 0.5f) : 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Y_Divider divider = getDivider(parent.getChildAdapterPosition(view));
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // The bottom offset is always 0 and onDraw paints no bottom line, whereas the library also
        // offsets and draws a bottom side line.
        outRect.set(px(divider.leftSideLine), px(divider.topSideLine), px(divider.rightSideLine), 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Y_Divider divider = getDivider(parent.getChildAdapterPosition(child));
            if (divider == null) {
                continue;
            }
            Y_Divider.SideLine left = divider.leftSideLine;
            if (px(left) > 0) {
                draw(c, left, child.getLeft() - px(left), child.getTop() + dp(left.startPaddingDp),
                        child.getLeft(), child.getBottom() - dp(left.endPaddingDp));
            }
            Y_Divider.SideLine top = divider.topSideLine;
            if (px(top) > 0) {
                draw(c, top, child.getLeft() + dp(top.startPaddingDp), child.getTop() - px(top),
                        child.getRight() - dp(top.endPaddingDp), child.getTop());
            }
            Y_Divider.SideLine right = divider.rightSideLine;
            if (px(right) > 0) {
                draw(c, right, child.getRight(), child.getTop() + dp(right.startPaddingDp),
                        child.getRight() + px(right), child.getBottom() - dp(right.endPaddingDp));
            }
        }
    }

    private int dp(float value) {
        return (int) (value * density + 0.5f);
    }

    private void draw(Canvas c, Y_Divider.SideLine line, int left, int top, int right, int bottom) {
        paint.setColor(line.color);
        c.drawRect(left, top, right, bottom, paint);
    }
}
