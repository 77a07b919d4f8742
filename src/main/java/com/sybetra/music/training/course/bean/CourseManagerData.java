/*
 * Carries a list of ClassListBean entries, each holding a class's names, hour counts, course type
 * label, student count and a list of StudentsBean. ClassListBean and StudentsBean are
 * Serializable, so a class entry together with its students can be passed as an Intent extra,
 * which is how ManagerCourseRecordActivity reads it.
 */
package com.sybetra.music.training.course.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The classes of one teacher.
 */
public class CourseManagerData {

    private List<ClassListBean> classList;

    public List<ClassListBean> getClassList() {
        return classList;
    }

    public static class ClassListBean implements Serializable {
        private String courseName;
        private String className;
        /**
         * Both hour counts are ints that default to 0; nothing here relates leaveClassHours to
         * totalClassHours.
         */
        private int totalClassHours;
        private int leaveClassHours;
        /**
         * "线下" or "线上".
         */
        private String courseType;
        private int studentSum;
        /**
         * Serializing a ClassListBean also writes this list, so its elements must be Serializable,
         * which StudentsBean is.
         */
        private List<StudentsBean> students;

        public String getCourseName() {
            return courseName;
        }

        public String getClassName() {
            return className;
        }

        public int getTotalClassHours() {
            return totalClassHours;
        }

        public int getLeaveClassHours() {
            return leaveClassHours;
        }

        public String getCourseType() {
            return courseType;
        }

        public int getStudentSum() {
            return studentSum;
        }

        public List<StudentsBean> getStudents() {
            return students;
        }

        public static class StudentsBean implements Serializable {
            private String studentName;

            public String getStudentName() {
                return studentName;
            }
        }
    }
}
