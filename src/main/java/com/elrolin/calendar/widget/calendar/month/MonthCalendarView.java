package com.elrolin.calendar.widget.calendar.month;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v4.view.ViewPager;

/**
 * View of layout_schedule; inflated from XML only.
 */
public class MonthCalendarView extends ViewPager {

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
