/*
 * Binds one class per row: a title of course and class name, total and remaining hours, a mode tag
 * styled by course type, and a block colour picked from a fixed palette by position. The lower
 * part depends on the logged-in user: a "manager" sees the student count, and any other identity
 * sees the names of the class's students.
 */
package com.sybetra.music.training.course.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.course.bean.CourseManagerData;
import com.sybetra.music.training.login.util.UserUtils;

public class CourseManagerAdapter extends BaseQuickAdapter<CourseManagerData.ClassListBean, BaseViewHolder> {
    /**
     * Color.parseColor throws IllegalArgumentException on an entry it can't parse. Adding or
     * removing entries changes the colour of every row except the first, which always takes index
     * 0.
     */
    private String[] background = new String[]{"#97d37a", "#56acfb", "#fbca56", "#ff7488", "#d477ff", "#ff85b6", "#60cffe", "#749bff", "#d67058", "#ffb274", "#67c780", "#ff7b58"};
    public CourseManagerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseManagerData.ClassListBean classListBean) {
        helper.setText(R.id.tv_course, classListBean.getCourseName()+"-"+classListBean.getClassName());
        helper.setText(R.id.tv_course_number, "共" + classListBean.getTotalClassHours() + "课时");
        helper.setText(R.id.leaveCourseNum, "(剩余" + classListBean.getLeaveClassHours() + "课时)");

        TextView tvMode = helper.getView(R.id.tv_mode);
        // Only an exact "线下" course type gets the first style. Any other value, null included,
        // falls to the else branch and its drawable.
        boolean isOffLine = "线下".equals(classListBean.getCourseType());
        if (isOffLine) {
            tvMode.setText("线下");
            tvMode.setTextColor(ContextCompat.getColor(mContext, R.color.app_base_color));
            tvMode.setBackgroundResource(R.drawable.corner_offline);
        } else {
            tvMode.setText("线上");
            tvMode.setTextColor(ContextCompat.getColor(mContext, R.color.app_base_text_dark_gray_color));
            tvMode.setBackgroundResource(R.drawable.corner_online);
        }
        if ("manager".equals(UserUtils.getUser(mContext).getIdentity())) {
            // In this adapter setVisible(id, true) makes a view VISIBLE, while setGone(id, false)
            // sets it to GONE, so relmanager is removed from the layout for managers.
            helper.setText(R.id.peopleNum, "共" + classListBean.getStudentSum() + "人");
            helper.setVisible(R.id.peopleNum, true);
            helper.setGone(R.id.relmanager, false);
        } else {
            // Non-manager rows hide the teacher name and reuse organizaName to list the students.
            helper.setGone(R.id.tv_teacher_name, false);
            helper.setVisible(R.id.organizaName, true);
            TextView tvStudentsName = helper.getView(R.id.organizaName);
            // The text is cleared before appending because rows are recycled; without this, names
            // from an earlier class would stay. Two students A and B give "A B ", with a trailing
            // space.
            tvStudentsName.setText("");
            for (CourseManagerData.ClassListBean.StudentsBean studentsBean : classListBean.getStudents()) {
                tvStudentsName.append(studentsBean.getStudentName());
                tvStudentsName.append(" ");
            }
        }
        FrameLayout flMore = helper.getView(R.id.fl_more);
        // Colours cycle by position, so position 13 gives 13 % 12 = 1, which is "#56acfb".
        String color = background[helper.getAdapterPosition()%background.length];
        flMore.setBackgroundColor(Color.parseColor(color));
    }
}
