/*
 * Sizes are converted to pixels once, in the constructor. Only the top offset is set; the other
 * sides of outRect are left as they are.
 */
package com.sybetra.music.training.base.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jimmy.common.util.DensityUtils;

/**
 * Top gap above each item: firstTopDp for the first item, topDp for the others.
 */
public class TopDecoration extends RecyclerView.ItemDecoration {

    private final int firstTop;
    private final int top;

    public TopDecoration(Context context, int firstTopDp, int topDp) {
        firstTop = DensityUtils.dp2px(context, firstTopDp);
        top = DensityUtils.dp2px(context, topDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view being removed reports NO_POSITION (-1), so it gets the ordinary top gap, not
        // firstTop.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? firstTop : top;
    }
}
