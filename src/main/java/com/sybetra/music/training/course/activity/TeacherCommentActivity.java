/*
 * Reads a CourseListBean from the intent extra "COURSE_BEAN" in onCreate and shows its course and
 * class names joined by a hyphen.
 */
package com.sybetra.music.training.course.activity;

import android.os.Bundle;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.course.bean.CourseListData;

/**
 * 评价: the course handed in under COURSE_BEAN.
 */
public class TeacherCommentActivity extends BActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen reads "COURSE_BEAN", unlike the check-in screens, so a caller that passes
        // the bean under "DATA_KEY" leaves this extra null.
        CourseListData.EveryDayCourseListBean.CourseListBean course =
                (CourseListData.EveryDayCourseListBean.CourseListBean) getIntent().getSerializableExtra("COURSE_BEAN");
        setPlainContent(course.getCourseName() + "-" + course.getClassName());
    }
}
