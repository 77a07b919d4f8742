package com.sybetra.music.training.application.bean;

import java.util.List;

/**
 * The course lobby: bookable lessons by day.
 */
public class CourseLobbyData {

    public static class CourseLobbyPerDayBean {

        public static class CourseLobbyBean {
            public int teacherId;
            public List<StudentBean> studentList;
            /**
             * Seats of the lesson.
             */
            public int studentAmount;

            public static class StudentBean {
                public int studentId;
            }
        }
    }
}
