/*
 * Shows a student's bottom option sheet for one course, with share, join and quit actions. The
 * constructor first works out whether the current user has joined and whether a place is free.
 * initDialog uses those two flags to grey out the join and quit icons and labels. onViewClicked
 * either forwards a tap to the ClickListener or, when the action does not apply, shows a
 * MaterialDialog explaining why. The flags are computed before initDialog because the greyed state
 * is fixed when the view is built.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sybetra.music.training.R;
import com.sybetra.music.training.application.bean.CourseLobbyData;
import com.sybetra.music.training.login.util.UserUtils;

public class StudentCourseOptionDialog {
    final Context mContext;
    CourseLobbyData.CourseLobbyPerDayBean.CourseLobbyBean courseLobbyBean;
    final ClickListener clickListener;
    Dialog dialog;
    /**
     * True while the course has a free place, judged by comparing studentAmount with the joined
     * list.
     */
    boolean canJoin = false;
    /**
     * True when the current user's id matches any studentId in the course list.
     */
    boolean hasJoin = false;

    public StudentCourseOptionDialog(Context context, @NonNull CourseLobbyData.CourseLobbyPerDayBean.CourseLobbyBean courseLobbyBean, @NonNull ClickListener listener) {
        clickListener = listener;
        mContext = context;
        this.courseLobbyBean = courseLobbyBean;
        // An empty user id counts as 0 and is compared with studentId values like any other id.
        int id = TextUtils.isEmpty(UserUtils.getUser(mContext).getId()) ? 0 : Integer.parseInt(UserUtils.getUser(mContext).getId());
        if (courseLobbyBean.studentList != null) {
            for (CourseLobbyData.CourseLobbyPerDayBean.CourseLobbyBean.StudentBean studentBean
                    : courseLobbyBean.studentList) {
                if (studentBean.studentId == id) {
                    hasJoin = true;
                }
            }
            // A free place means studentAmount is larger than the joined count: 6 places with 4
            // students allows joining, 4 with 4 does not.
            if (courseLobbyBean.studentAmount > courseLobbyBean.studentList.size()) {
                canJoin = true;
            }
        } else {
            // With no student list, joining is allowed whenever studentAmount is nonzero, and
            // hasJoin stays false.
            canJoin = courseLobbyBean.studentAmount != 0;
        }
        initDialog();
    }

    private void initDialog() {
        View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_student_course_reservation, null);
        v.setMinimumWidth(10000);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.CustomAlertDialog)
                .setView(v);
        ButterKnife.bind(this, v);
        ImageView ivJoin = v.findViewById(R.id.iv_join);
        ImageView ivQuit = v.findViewById(R.id.iv_quit);
        TextView tvJoin = v.findViewById(R.id.tv_join);
        TextView tvQuit = v.findViewById(R.id.tv_quit);
        // The rows stay clickable when greyed, so joinClick and quitClick explain any refusal.
        if (!canJoin || hasJoin) {
            tvJoin.setTextColor(mContext.getResources().getColor(R.color.app_base_text_gray_color));
            ivJoin.setImageResource(R.drawable.btn_join_off);
        }
        if (!hasJoin) {
            ivQuit.setImageResource(R.drawable.btn_exit_off);
            tvQuit.setTextColor(mContext.getResources().getColor(R.color.app_base_text_gray_color));
        }
        dialog = builder.create();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow != null ? dialogWindow.getAttributes() : null;
        lp.gravity = Gravity.BOTTOM;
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
        // Join and quit go through checks rather than straight to the listener; the sheet closes
        // after every bound tap, so an explanation dialog stands on its own.
        switch (view.getId()) {
            case R.id.ll_share_wx:
                clickListener.shareWXFriend();
                break;
            case R.id.ll_share_friend_circle:
                clickListener.shareWXCircle();
                break;
            case R.id.ll_sure_course:
                joinClick();
                break;
            case R.id.ll_del_course:
                quitClick();
                break;
        }
        dialog.dismiss();
    }

    /**
     * Calls quit only for a joined user; anyone else gets a notice that they have not joined this
     * course.
     */
    private void quitClick() {
        if (hasJoin) {
            clickListener.quit();
        } else {
            new MaterialDialog.Builder(mContext)
                    .content("您尚未加入本节课程")
                    .positiveColor(mContext.getResources().getColor(R.color.app_base_color))
                    .positiveText(R.string.agree)
                    .show();
        }
    }

    /**
     * Calls join only when a place is free and the user has not joined. The "already joined" check
     * runs second, so a full course the user is in shows the joined message.
     */
    private void joinClick() {
        if (canJoin && !hasJoin) {
            clickListener.join();
        } else {
            String msg = "";
            if (!canJoin)
                msg = "本节课人数已满";
            if (hasJoin) {
                msg = "您已经加入本节课程";
            }
            new MaterialDialog.Builder(mContext)
                    .content(msg)
                    .positiveColor(mContext.getResources().getColor(R.color.app_base_color))
                    .positiveText(R.string.agree)
                    .show();
        }
    }

    /**
     * Implemented by the caller; join and quit run only after the checks in joinClick and
     * quitClick pass.
     */
    public interface ClickListener {
        void shareWXFriend();

        void shareWXCircle();

        void join();

        void quit();
    }

}
