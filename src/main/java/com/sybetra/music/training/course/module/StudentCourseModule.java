package com.sybetra.music.training.course.module;

/**
 * Response body of an ApiService call that no screen of the app makes yet.
 */
public class StudentCourseModule {
}
