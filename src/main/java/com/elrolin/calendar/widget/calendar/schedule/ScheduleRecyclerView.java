/*
 * A RecyclerView with only the two-argument constructor, so it is built by layout inflation and
 * cannot be created in code with a context alone.
 */
package com.elrolin.calendar.widget.calendar.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v7.widget.RecyclerView;

/**
 * View of layout_schedule; inflated from XML only.
 */
public class ScheduleRecyclerView extends RecyclerView {

    public ScheduleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
