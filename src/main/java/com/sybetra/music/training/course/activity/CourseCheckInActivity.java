/*
 * Reads one lesson from the starting intent in onCreate and hands its course and class names,
 * joined by a hyphen, to the BActivity content setter.
 */
package com.sybetra.music.training.course.activity;

import android.os.Bundle;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.course.bean.CourseListData;

/**
 * 签到: the course handed in under DATA_KEY.
 */
public class CourseCheckInActivity extends BActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Callers must put a CourseListBean under the literal key "DATA_KEY", because the cast and
        // the getter calls below expect one.
        CourseListData.EveryDayCourseListBean.CourseListBean course =
                (CourseListData.EveryDayCourseListBean.CourseListBean) getIntent().getSerializableExtra("DATA_KEY");
        setPlainContent(course.getCourseName() + "-" + course.getClassName());
    }
}
