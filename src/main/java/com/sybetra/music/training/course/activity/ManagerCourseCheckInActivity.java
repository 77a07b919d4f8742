/*
 * Reads a MessageDataBean from the intent extra "DATA_KEY" in onCreate and shows its course and
 * class names, joined by a hyphen, through the BActivity content setter.
 */
package com.sybetra.music.training.course.activity;

import android.os.Bundle;

import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.homepage.bean.ManagerToDoMessageBean;

/**
 * 扣课 of the lesson handed in under DATA_KEY (MSG_TYPE 3 or 9).
 */
public class ManagerCourseCheckInActivity extends BActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A to-do message bean is expected here, not a CourseListBean, so callers must pass the
        // message item itself under this key.
        ManagerToDoMessageBean.MessageDataBean message =
                (ManagerToDoMessageBean.MessageDataBean) getIntent().getSerializableExtra("DATA_KEY");
        setPlainContent(message.getCourseName() + "-" + message.getClassName());
    }
}
