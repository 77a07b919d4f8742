/*
 * Fills one row of a day's course schedule from a CourseListBean: the course name, teacher name,
 * start time and student count go into text views. The course type picks the mode icon, and the
 * course status picks the status label and its colour. The action label is shown only for type 0
 * courses. Its text depends on the identity saved by UserUtils, read on every bind, together with
 * the evaluation and course status.
 */
package com.sybetra.music.training.course.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.course.bean.CourseListData;
import com.sybetra.music.training.login.util.UserUtils;

/**
 * Each item is one course of a day. The caller passes in the row layout, which must contain every
 * view id used in convert.
 */
public class SubCourseScheduleAdapter extends BaseQuickAdapter<CourseListData.EveryDayCourseListBean.CourseListBean, BaseViewHolder> {

    public SubCourseScheduleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListData.EveryDayCourseListBean.CourseListBean courseListBean) {
        // The student count is joined to a fixed suffix, so a count of 12 shows as "12名学生".
        helper.setText(R.id.tv_course,courseListBean.getCourseName())
                .setText(R.id.tv_class_name,courseListBean.getTeacherName())
                .setText(R.id.tv_time,courseListBean.getStartCourseTime())
                .setText(R.id.tv_teacher_name,courseListBean.getStudentNum()+"名学生");

        ImageView tvMode=helper.getView(R.id.tv_mode);
        // Any nonzero course type counts as online and gets the online icon. Type 0 shows none.
        if(courseListBean.getCourseType()!=0){
            tvMode.setImageResource(R.drawable.ic_online_all);
        }else{
            tvMode.setImageDrawable(null);
        }
        TextView tvStatus=helper.getView(R.id.tv_status);
        // Status codes 1, 2 and 3 mean waiting, in class and ended. Any other value shows no text.
        tvStatus.setText("");
        // The text was cleared just above because rows are recycled, so an unknown code shows
        // nothing rather than an earlier row's label. The colour is set only in the three cases
        // below.
        switch (courseListBean.getCourseStatus()){
            case 1:
                tvStatus.setText("等待上课");
                tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.app_base_text_gray_color));
                break;
            case 2:
                tvStatus.setText("上课中");
                tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.app_base_color));
                break;
            case 3:
                tvStatus.setText("已结束");
                tvStatus.setTextColor(ContextCompat.getColor(mContext,R.color.app_base_text_gray_color));
                break;
        }
        TextView tvAction=helper.getView(R.id.tv_action);
        // This is the opposite of the icon test above: a row shows the action label exactly when
        // it shows no online icon.
        if(courseListBean.getCourseType()==0){
            tvAction.setVisibility(View.VISIBLE);
        }else{
            tvAction.setVisibility(View.GONE);
        }
        // Only the saved identities "teacher" and "manager" set the action text; any other case
        // leaves it empty. The same evaluation code means different things for each identity.
        tvAction.setText("");
        // The identity must be non-null here, because equals is called on it.
        String identity= UserUtils.getUser(mContext).getIdentity();
        if(identity.equals("teacher")){
            switch (courseListBean.getEvaluationStatus()){
                case 1:
                    tvAction.setText("点名扣课");
                    break;
                case 2:
                    // While the course is in class (status 2), evaluation status 2 leaves the
                    // text empty.
                    if(courseListBean.getCourseStatus()!=2){
                        tvAction.setText("评价学生");
                    }
                    break;
                case 3:
                    tvAction.setText("已评价");
                    break;
            }
        }else if(identity.equals("manager")){
            // A manager sees nothing for evaluation status 2. Statuses 3 and 4 show text only when
            // the course is not in class.
            switch (courseListBean.getEvaluationStatus()){
                case 1:
                    tvAction.setText("查看评价");
                    break;
                case 3:
                    if(courseListBean.getCourseStatus()!=2){
                        tvAction.setText("等待您扣课");
                    }

                    break;
                case 4:
                    if(courseListBean.getCourseStatus()!=2){
                        tvAction.setText("扣课 ");
                    }

                    break;
            }
        }
    }
}
