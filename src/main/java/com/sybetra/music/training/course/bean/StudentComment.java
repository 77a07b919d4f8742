package com.sybetra.music.training.course.bean;

/**
 * Response body of an ApiService call that no screen of the app makes yet.
 */
public class StudentComment {
}
