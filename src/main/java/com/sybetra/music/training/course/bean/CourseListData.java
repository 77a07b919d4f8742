/*
 * Holds a schedule as private fields with getters only. CourseListData carries the day list, each
 * EveryDayCourseListBean holds a date string and that day's lessons, and each CourseListBean holds
 * one lesson's names, times, ids and status codes. Only the innermost lesson type implements
 * Serializable, which lets a single lesson travel as an Intent extra to the course screens while
 * the day and schedule wrappers cannot.
 */
package com.sybetra.music.training.course.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A schedule: one entry per day, each with that day's courses.
 */
public class CourseListData {

    private List<EveryDayCourseListBean> everyDayCourseList;

    public List<EveryDayCourseListBean> getEveryDayCourseList() {
        return everyDayCourseList;
    }

    /**
     * Not Serializable, so a whole day cannot be put into an Intent extra; only its individual
     * lessons can.
     */
    public static class EveryDayCourseListBean {
        /**
         * Kept as a string exactly as received; nothing in this class parses or validates it.
         */
        private String dateTime;
        private List<CourseListBean> courseList;

        public String getDateTime() {
            return dateTime;
        }

        public List<CourseListBean> getCourseList() {
            return courseList;
        }

        /**
         * One lesson. courseType 0 is offline, 1 online; courseStatus 1 waiting, 2 in class,
         * 3 ended.
         */
        public static class CourseListBean implements Serializable {
            private String courseName;
            private String teacherName;
            private String startCourseTime;
            private int studentNum;
            private int courseType;
            private int courseStatus;
            private int evaluationStatus;
            /**
             * The numeric ids are plain ints, so an id that was never assigned reads as 0 and
             * cannot be told apart from a real id of 0.
             */
            private int mechanismId;
            private int classId;
            private int courseId;
            /**
             * schooltime and courseDetailsTime are strings separate from startCourseTime; none of
             * them is parsed here or checked against the others.
             */
            private String schooltime;
            private String className;
            private int teacherId;
            private String courseDetailsTime;

            public String getCourseName() {
                return courseName;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getStartCourseTime() {
                return startCourseTime;
            }

            public int getStudentNum() {
                return studentNum;
            }

            public int getCourseType() {
                return courseType;
            }

            public int getCourseStatus() {
                return courseStatus;
            }

            public int getEvaluationStatus() {
                return evaluationStatus;
            }

            public int getMechanismId() {
                return mechanismId;
            }

            public int getClassId() {
                return classId;
            }

            public int getCourseId() {
                return courseId;
            }

            public String getSchooltime() {
                return schooltime;
            }

            public String getClassName() {
                return className;
            }

            public int getTeacherId() {
                return teacherId;
            }

            public String getCourseDetailsTime() {
                return courseDetailsTime;
            }
        }
    }
}
