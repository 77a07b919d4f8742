/*
 * Reads a CourseListBean from the intent extra "DATA_KEY" in onCreate and shows its course and
 * class names joined by a hyphen, the same display as CourseCheckInActivity.
 */
package com.sybetra.music.training.course.activity;

import android.os.Bundle;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.course.bean.CourseListData;

/**
 * 点名扣课 of a teacher: the course handed in under DATA_KEY.
 */
public class TeacherCourseCheckInActivity extends BActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key and bean type match CourseCheckInActivity, so the same lesson item from a
        // schedule can start either screen; course "Piano" and class "A" show as "Piano-A".
        CourseListData.EveryDayCourseListBean.CourseListBean course =
                (CourseListData.EveryDayCourseListBean.CourseListBean) getIntent().getSerializableExtra("DATA_KEY");
        setPlainContent(course.getCourseName() + "-" + course.getClassName());
    }
}
