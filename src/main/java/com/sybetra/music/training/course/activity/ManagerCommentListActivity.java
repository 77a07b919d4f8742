/*
 * Picks a title in onCreate from one of two intent inputs. A serialized course under "COURSE_BEAN"
 * takes priority; otherwise the SCHOOL_TIME string extra is appended to a fixed label.
 */
package com.sybetra.music.training.course.activity;

import android.os.Bundle;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.course.bean.CourseListData;

/**
 * 评价列表: of the course under COURSE_BEAN, or of the class and time under CLASS_ID and SCHOOL_TIME.
 */
public class ManagerCommentListActivity extends BActivity {
    public static final String CLASS_ID = "CLASS_ID";
    public static final String SCHOOL_TIME = "SCHOOL_TIME";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CourseListData.EveryDayCourseListBean.CourseListBean course =
                (CourseListData.EveryDayCourseListBean.CourseListBean) getIntent().getSerializableExtra("COURSE_BEAN");
        // getSerializableExtra returns null when the key is absent, so whether the course bean is
        // present decides the branch.
        if (course != null) {
            setPlainContent(course.getCourseName() + "-" + course.getClassName());
        } else {
            // With SCHOOL_TIME "10:00" and no course bean, the text is "评价列表 10:00".
            setPlainContent("评价列表 " + getIntent().getStringExtra(SCHOOL_TIME));
        }
    }
}
