/*
 * Builds a full-width option sheet anchored at the bottom of the screen from
 * dialog_course_reservation and forwards its share, confirm and delete taps to a ClickListener.
 * Each constructor stores its arguments and then calls initDialog. initDialog inflates the view,
 * binds the click handler with ButterKnife, hides the teacher-only row and divider unless the
 * current user teaches this course, and creates the Dialog that show and dismiss use. The
 * constructor without a course always hides that row.
 */
package com.sybetra.music.training.application.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sybetra.music.training.R;
import com.sybetra.music.training.application.bean.CourseLobbyData;
import com.sybetra.music.training.login.util.UserUtils;

public class CourseOptionDialog {
    final Context mContext;
    /**
     * Null when the two-argument constructor is used. initDialog reads it to decide on the
     * teacher-only row, so it must be set before initDialog runs.
     */
    CourseLobbyData.CourseLobbyPerDayBean.CourseLobbyBean courseLobbyBean;
    final ClickListener clickListener;
    Dialog dialog;

    public CourseOptionDialog(Context context, @NonNull CourseLobbyData.CourseLobbyPerDayBean.CourseLobbyBean courseLobbyBean, @NonNull ClickListener listener) {
        clickListener = listener;
        mContext = context;
        this.courseLobbyBean = courseLobbyBean;
        initDialog();
    }

    public CourseOptionDialog(Context context, @NonNull ClickListener listener) {
        clickListener = listener;
        mContext = context;
        initDialog();
    }

    private void initDialog() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_course_reservation, null);
        v.setMinimumWidth(10000);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setView(v);
        ButterKnife.bind(this, v);
        String identity = UserUtils.getUser(mContext).getIdentity();
        // An empty user id counts as 0, and a non-numeric one makes Integer.parseInt throw
        // NumberFormatException.
        int id = TextUtils.isEmpty(UserUtils.getUser(mContext).getId()) ? 0 : Integer.parseInt(UserUtils.getUser(mContext).getId());
        // Teacher-only options are shown only to the teacher of this course
        if (courseLobbyBean != null) {
            // For example, identity "teacher" with id 12 and a course teacherId of 15 hides the
            // row; so does any identity other than "teacher".
            if (TextUtils.isEmpty(identity) || !identity.equals("teacher") || courseLobbyBean.teacherId != id) {
                v.findViewById(R.id.ll_teacher_only).setVisibility(View.GONE);
                v.findViewById(R.id.divider_line).setVisibility(View.GONE);
            }
        } else {
            v.findViewById(R.id.ll_teacher_only).setVisibility(View.GONE);
            v.findViewById(R.id.divider_line).setVisibility(View.GONE);
        }
        dialog = builder.create();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow != null ? dialogWindow.getAttributes() : null;
        // Gravity BOTTOM anchors the window at the screen bottom.
        lp.gravity = Gravity.BOTTOM;
        // Full width and content height make the dialog a strip across the bottom of the screen,
        // and BottomDialogStyle supplies its window animations.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.BottomDialogStyle);
        dialog.setCancelable(true);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    @OnClick({R.id.ll_share_wx, R.id.ll_share_friend_circle, R.id.ll_sure_course, R.id.ll_del_course, R.id.ll_course_detail})
    public void onViewClicked(View view) {
        // Each handled tap calls one listener method, and the dialog is dismissed after every
        // bound tap.
        switch (view.getId()) {
            case R.id.ll_share_wx:
                clickListener.shareWXFriend();
                break;
            case R.id.ll_share_friend_circle:
                clickListener.shareWXCircle();
                break;
            case R.id.ll_sure_course:
                clickListener.confirm();
                break;
            case R.id.ll_del_course:
                clickListener.delete();
                break;
        }
        dialog.dismiss();
    }

    /**
     * Implemented by the caller; each method runs once per matching tap, before the dialog closes.
     */
    public interface ClickListener {
        void shareWXFriend();

        void shareWXCircle();

        void confirm();

        void delete();
    }

}
