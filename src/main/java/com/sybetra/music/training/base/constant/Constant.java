package com.sybetra.music.training.base.constant;

/**
 * Tab positions of the main screen. HOMEH and APPLICATION mean the same tab in every set; a
 * teacher's three tabs have no APPLICATION.
 */
public class Constant {

    public enum AppModel {
        HOMEH(0), APPLICATION(3);

        private final int value;

        AppModel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum TeacherAppModel {
        HOMEH(0), COURSE(1), ME(2);

        private final int value;

        TeacherAppModel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum ManagerAppModel {
        HOMEH(0), COURSE(1), ADD(2), APPLICATION(3), ME(4);

        private final int value;

        ManagerAppModel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
