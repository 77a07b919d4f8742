package com.sybetra.music.training.studentmanager.bean;

/**
 * Response body of an ApiService call that no screen of the app makes yet.
 */
public class CourseRecordBean {
}
