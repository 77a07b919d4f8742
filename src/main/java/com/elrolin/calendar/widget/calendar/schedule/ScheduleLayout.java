package com.elrolin.calendar.widget.calendar.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * View of layout_schedule; inflated from XML only.
 */
public class ScheduleLayout extends FrameLayout {

    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
