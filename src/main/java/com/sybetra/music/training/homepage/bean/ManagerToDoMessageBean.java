/*
 * Holds the to-do list returned for the home tab. ManagerHomeFragment shows each MessageDataBean's
 * course name, class name and date-time in a row. On a tap it sends the whole item plus its
 * msgType to the check-in screen. Most fields of the nested type have only setters; the four with
 * getters are the ones the list and the tap handler read.
 */
package com.sybetra.music.training.homepage.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The to-do messages of the home tab.
 */
public class ManagerToDoMessageBean {

    /**
     * Has no setter; getData returns the list exactly as held, which can be null, and the home
     * fragment passes it to setNewData without a check.
     */
    private List<MessageDataBean> data;

    public List<MessageDataBean> getData() {
        return data;
    }

    /**
     * One lesson waiting for the user; msgType says what the check-in screen does with it.
     */
    public static class MessageDataBean implements Serializable {
        /**
         * Every field is a String or an int, so the whole item can go into an Intent as a
         * Serializable extra; mechanismId is text here, while User keeps it as an int.
         */
        private String mechanismId;
        private String classId;
        private int courseId;
        /**
         * Kept as the text the server sent; the home list shows it in tv_time without parsing or
         * formatting it.
         */
        private String courseDateTime;
        private String teacherName;
        private String courseName;
        private int courseType;
        private String className;
        private int evaluationStatus;
        private String teacherId;
        private int classStudentCount;
        private int courseStatus;
        /**
         * Read through getMsgType and sent as a separate MSG_TYPE extra, next to the item itself,
         * when a row is tapped.
         */
        private int msgType;

        public void setMechanismId(String mechanismId) {
            this.mechanismId = mechanismId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getCourseDateTime() {
            return courseDateTime;
        }

        public void setCourseDateTime(String courseDateTime) {
            this.courseDateTime = courseDateTime;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public void setCourseType(int courseType) {
            this.courseType = courseType;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setEvaluationStatus(int evaluationStatus) {
            this.evaluationStatus = evaluationStatus;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public void setClassStudentCount(int classStudentCount) {
            this.classStudentCount = classStudentCount;
        }

        public void setCourseStatus(int courseStatus) {
            this.courseStatus = courseStatus;
        }

        public int getMsgType() {
            return msgType;
        }
    }
}
