package com.elrolin.calendar.widget.calendar.week;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v4.view.ViewPager;

/**
 * View of layout_schedule; inflated from XML only.
 */
public class WeekCalendarView extends ViewPager {

    public WeekCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
