/*
 * Shows the course and class names, joined by a hyphen, of a ClassListBean read in onCreate from
 * the intent extra keyed by CourseManagerActivity.DATA_KEY.
 */
package com.sybetra.music.training.course.activity;

import android.os.Bundle;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.course.bean.CourseManagerData;

/**
 * 上课记录 of the class handed in under DATA_KEY.
 */
public class ManagerCourseRecordActivity extends BActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key is CourseManagerActivity's constant, not a literal, so the sender and this
        // receiver always use the same value.
        CourseManagerData.ClassListBean classBean =
                (CourseManagerData.ClassListBean) getIntent().getSerializableExtra(CourseManagerActivity.DATA_KEY);
        setPlainContent(classBean.getCourseName() + "-" + classBean.getClassName());
    }
}
