/*
 * Wraps a list of teachers. Each TeacherListBean pairs a display name with an int id and is
 * Serializable, so a single teacher can be put into an Intent extra.
 */
package com.sybetra.music.training.course.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The teachers of an institution.
 */
public class CourseManagerTeacherListData {

    private List<TeacherListBean> teacherList;

    public List<TeacherListBean> getTeacherList() {
        return teacherList;
    }

    public static class TeacherListBean implements Serializable {
        private String teacherName;
        private int teacherId;

        public String getTeacherName() {
            return teacherName;
        }

        public int getTeacherId() {
            return teacherId;
        }
    }
}
