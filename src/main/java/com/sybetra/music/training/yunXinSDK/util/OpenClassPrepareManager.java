/*
 * Joins the AVChat video room of one lesson, named from the lesson's class id and start time, and
 * reports the outcome to the user as a toast.
 */
package com.sybetra.music.training.yunXinSDK.util;

import android.app.Activity;
import android.widget.Toast;

import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.sybetra.music.training.course.bean.CourseListData;

import java.util.List;

/**
 * Joins the video room of an online course and tells the user how it went.
 */
public class OpenClassPrepareManager {

    public void EnterRoom(final Activity activity, int position, List<CourseListData.EveryDayCourseListBean.CourseListBean> courses,
                          CourseListData.EveryDayCourseListBean.CourseListBean course) {
        // One room per lesson: its class and start time.
        String roomName = course.getClassId() + "_" + course.getStartCourseTime();
        // The room name is built by plain concatenation: classId 12 with start time 0900 gives
        // 12_0900. Two lessons of one class at different times therefore get different rooms. The
        // result arrives later through the callback.
        AVChatManager.getInstance().joinRoom(roomName, new RequestCallback<String>() {
            @Override
            public void onSuccess(String room) {
                Toast.makeText(activity, "已进入课堂", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(int code) {
                // onFailed carries the SDK's error code, which is shown to the user. onException
                // covers thrown errors and shows a generic message.
                Toast.makeText(activity, "进入课堂失败：" + code, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onException(Throwable exception) {
                Toast.makeText(activity, "进入课堂失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
