/*
 * Lists course days, each row showing a date and a nested list of that day's courses built by
 * SubCourseScheduleAdapter. Tapping a course in a nested list sends it to teacherClick when the
 * logged-in identity is "teacher" and to managerClick otherwise. Each of these picks a target
 * screen from the course's type, evaluation status or course status and starts it with the course
 * data as extras. Nothing is kept between binds: each bind builds a new inner layout manager and
 * adapter and captures that day's data in the click listener.
 */
package com.sybetra.music.training.course.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.course.activity.CourseCheckInActivity;
import com.sybetra.music.training.course.activity.ManagerCommentListActivity;
import com.sybetra.music.training.course.activity.ManagerCourseCheckInActivity;
import com.sybetra.music.training.course.activity.TeacherCommentActivity;
import com.sybetra.music.training.course.activity.TeacherCourseCheckInActivity;
import com.sybetra.music.training.course.bean.CourseListData;
import com.sybetra.music.training.homepage.bean.ManagerToDoMessageBean;
import com.sybetra.music.training.homepage.view.CustomLinearLayoutManager;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.yunXinSDK.util.OpenClassPrepareManager;

import java.util.List;

/**
 * Each item is one day; its getCourseList supplies the rows of the nested list.
 */
public class CourseScheduleAdapter extends BaseQuickAdapter<CourseListData.EveryDayCourseListBean, BaseViewHolder> {


    public CourseScheduleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CourseListData.EveryDayCourseListBean courseListData) {
        // The day's header text is set straight from getDateTime, with no formatting.
        helper.setText(R.id.tv_date, courseListData.getDateTime());

        // Runs on every bind, including when a recycled row is reused for another day, so the
        // inner list is rebuilt from that day's courses each time.
        initRecyclerView(helper, courseListData);
    }

    private void initRecyclerView(BaseViewHolder helper, final CourseListData.EveryDayCourseListBean courseListData) {
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        RecyclerView recyclerView = helper.getView(R.id.rv_course_schedule);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A fresh inner adapter per bind means no data or click listener from a previous day
        // carries over to a recycled row.
        SubCourseScheduleAdapter adapter = new SubCourseScheduleAdapter(R.layout.sub_item_course_schedule);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(courseListData.getCourseList());
        // The listener receives the inner adapter, so position is the course's index within its
        // day, not the day's index in the outer list.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the exact identity "teacher" gets the teacher routes; any other identity,
                // including a missing one, goes to managerClick.
                if ("teacher".equals(UserUtils.getUser(mContext).getIdentity())) {
                    teacherClick(view, adapter, position, courseListData);
                } else {
                    managerClick(view, adapter, position, courseListData);
                }
            }
        });
    }

    /**
     * 学生端 点击事件
     */
    private void studentClick(View view, BaseQuickAdapter adapter, int position, CourseListData.EveryDayCourseListBean courseListData) {
        CourseListData.EveryDayCourseListBean.CourseListBean courseListBean = (CourseListData.EveryDayCourseListBean.CourseListBean) adapter.getItem(position);
        List<CourseListData.EveryDayCourseListBean.CourseListBean> arrays = courseListData.getCourseList();
        int evaluationStatus = courseListBean.getEvaluationStatus();
        int courseStatus = courseListBean.getCourseStatus();
        int type = courseListBean.getCourseType();

        if (type == 0) {
            if (courseStatus >= 3 && evaluationStatus != 5) {
                if (evaluationStatus >= 5) {
                    if (evaluationStatus == 6) {
                        Intent intent = new Intent(mContext, TeacherCommentActivity.class);
                        intent.putExtra("COURSE_BEAN", courseListBean);
                        intent.putExtra("ABSENCE", "absence");
                        mContext.startActivity(intent);
                    }
                } else {
                    if (evaluationStatus == 3) {
                        Intent intent = new Intent(mContext, TeacherCommentActivity.class);
                        intent.putExtra("COURSE_BEAN", courseListBean);
                        if (evaluationStatus != 1) {
                            intent.putExtra("SHOW_COMMENT", "showComment");
                            intent.putExtra("RECEIVE_COMMENT", "RECEIVE_COMMENT");
                        }
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, TeacherCommentActivity.class);
                        intent.putExtra("COURSE_BEAN", courseListBean);
                        if (evaluationStatus != 1) {
                            intent.putExtra("SHOW_COMMENT", "showComment");
                        }
                        mContext.startActivity(intent);
                    }
                }
            } else {
                Intent intent = new Intent(mContext, CourseCheckInActivity.class);
                intent.putExtra("DATA_KEY", courseListBean);
                mContext.startActivity(intent);
            }
        } else if (type == 1) {
            if (courseStatus != 3) {
                Activity activity = (Activity) view.getContext();
                OpenClassPrepareManager openClassPrepareManager = new OpenClassPrepareManager();
                openClassPrepareManager.EnterRoom(activity, position, arrays, courseListBean);
            } else {
                Toast.makeText(mContext, "线上课程已结束", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * 老师端 点击事件
     */
    private void teacherClick(View view, BaseQuickAdapter adapter, int position, CourseListData.EveryDayCourseListBean courseListData) {
        CourseListData.EveryDayCourseListBean.CourseListBean courseListBean = (CourseListData.EveryDayCourseListBean.CourseListBean) adapter.getItem(position);
        List<CourseListData.EveryDayCourseListBean.CourseListBean> arrays = courseListData.getCourseList();
        int evaluationStatus = courseListBean.getEvaluationStatus();
        int courseStatus = courseListBean.getCourseStatus();
        // Course type 0 is routed by evaluation status alone and type 1 by course status alone;
        // any other type matches no case and the tap does nothing.
        int type = courseListBean.getCourseType();
        // Stays null unless a branch that launches a screen assigns it.
        Intent intent = null;
        switch (type) {
            case 0:
                // Status 1 opens the teacher check-in screen, while 2 and 3 both open the comment
                // list with the course under COURSE_BEAN. For example, a type 0 course with
                // evaluation status 3 opens ManagerCommentListActivity.
                switch (evaluationStatus) {
                    case 1:
                        intent = new Intent(mContext, TeacherCourseCheckInActivity.class);
                            // Uses the literal key "DATA_KEY", which spells the same string as the
                            // constant on CourseManagerActivity.
                            intent.putExtra("DATA_KEY", courseListBean);
                            mContext.startActivity(intent);
                        return;
                    case 3:
                    case 2:
                        intent = new Intent(mContext, ManagerCommentListActivity.class);
                        intent.putExtra("COURSE_BEAN", courseListBean);
                        mContext.startActivity(intent);
                        return;

                }
                // Reached for evaluation statuses with no case above, such as 0 or 4, so those
                // taps do nothing.
                return;
            case 1:
                // Any course status other than 3 enters the room, so a type 1 course with status 2
                // enters, while status 3 only shows a toast.
                if (courseStatus != 3) {
                    // The cast requires the tapped view's context to be an Activity; any other
                    // context throws ClassCastException.
                    Activity activity = (Activity) view.getContext();
                    OpenClassPrepareManager openClassPrepareManager = new OpenClassPrepareManager();
                    // Hands over the whole day's course list with the tapped index, not just the
                    // tapped course.
                    openClassPrepareManager.EnterRoom(activity, position, arrays, courseListBean);
                } else {
                    Toast.makeText(mContext, "线上课程已结束", Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    /**
     * Routes a non-teacher's tap by evaluation status alone; course type and course status are
     * copied along but not tested. Statuses 2 to 5 open ManagerCourseCheckInActivity with a
     * MessageDataBean built from the course, status 1 opens ManagerCommentListActivity, and any
     * other status is ignored.
     */
    private void managerClick(View view, BaseQuickAdapter adapter, int position, CourseListData.EveryDayCourseListBean courseListData) {
        CourseListData.EveryDayCourseListBean.CourseListBean courseListBean = (CourseListData.EveryDayCourseListBean.CourseListBean) adapter.getItem(position);
        int evaluationStatus = courseListBean.getEvaluationStatus();
        // MSG_TYPE is 9 for statuses 5 and 2 and 3 for statuses 4 and 3, and status 2 also adds an
        // isFromComment extra. For example, a course with status 4 reaches the check-in screen
        // with MSG_TYPE 3.
        switch (evaluationStatus) {
            case 5:
                // The course is copied field by field into the bean the check-in screen receives
                // under "DATA_KEY". Mechanism and class ids become strings through "" +
                // concatenation, and the teacher id through String.valueOf.
                ManagerToDoMessageBean.MessageDataBean dataBean = new ManagerToDoMessageBean.MessageDataBean();
                Intent intent = new Intent(mContext, ManagerCourseCheckInActivity.class);
                dataBean.setMechanismId("" + courseListBean.getMechanismId());
                dataBean.setClassId("" + courseListBean.getClassId());
                dataBean.setCourseId(courseListBean.getCourseId());
                // The bean's course date time comes from getSchooltime, whereas the status 1
                // branch below passes getCourseDetailsTime instead.
                dataBean.setCourseDateTime(courseListBean.getSchooltime());
                dataBean.setTeacherName(courseListBean.getTeacherName());
                dataBean.setCourseName(courseListBean.getCourseName());
                dataBean.setCourseType(courseListBean.getCourseType());
                dataBean.setClassName(courseListBean.getClassName());
                dataBean.setEvaluationStatus(courseListBean.getEvaluationStatus());
                dataBean.setTeacherId(String.valueOf(courseListBean.getTeacherId()));
                dataBean.setClassStudentCount(courseListBean.getStudentNum());
                dataBean.setCourseStatus(courseListBean.getCourseStatus());
                intent.putExtra("DATA_KEY", dataBean);
                intent.putExtra("MSG_TYPE", 9);
                mContext.startActivity(intent);
                return;
            case 4:
                // Builds the same fields as status 5 in a slightly different setter order, which
                // does not change the bean, and differs only in MSG_TYPE 3.
                ManagerToDoMessageBean.MessageDataBean dataBean1 = new ManagerToDoMessageBean.MessageDataBean();
                Intent intent1 = new Intent(mContext, ManagerCourseCheckInActivity.class);
                dataBean1.setMechanismId("" + courseListBean.getMechanismId());
                dataBean1.setClassId("" + courseListBean.getClassId());
                dataBean1.setCourseId(courseListBean.getCourseId());
                dataBean1.setCourseDateTime(courseListBean.getSchooltime());
                dataBean1.setTeacherName(courseListBean.getTeacherName());
                dataBean1.setCourseName(courseListBean.getCourseName());
                dataBean1.setEvaluationStatus(courseListBean.getEvaluationStatus());
                dataBean1.setCourseType(courseListBean.getCourseType());
                dataBean1.setClassName(courseListBean.getClassName());
                dataBean1.setTeacherId(String.valueOf(courseListBean.getTeacherId()));
                dataBean1.setClassStudentCount(courseListBean.getStudentNum());
                dataBean1.setCourseStatus(courseListBean.getCourseStatus());
                intent1.putExtra("DATA_KEY", dataBean1);
                intent1.putExtra("MSG_TYPE", 3);
                mContext.startActivity(intent1);
                return;
            case 3:
                // Identical in content to the status 4 branch, including MSG_TYPE 3, so both
                // statuses reach the check-in screen the same way.
                ManagerToDoMessageBean.MessageDataBean dataBean2 = new ManagerToDoMessageBean.MessageDataBean();
                Intent intent2 = new Intent(mContext, ManagerCourseCheckInActivity.class);
                dataBean2.setMechanismId("" + courseListBean.getMechanismId());
                dataBean2.setClassId("" + courseListBean.getClassId());
                dataBean2.setCourseId(courseListBean.getCourseId());
                dataBean2.setCourseDateTime(courseListBean.getSchooltime());
                dataBean2.setTeacherName(courseListBean.getTeacherName());
                dataBean2.setCourseName(courseListBean.getCourseName());
                dataBean2.setCourseType(courseListBean.getCourseType());
                dataBean2.setEvaluationStatus(courseListBean.getEvaluationStatus());
                dataBean2.setClassName(courseListBean.getClassName());
                dataBean2.setTeacherId(String.valueOf(courseListBean.getTeacherId()));
                dataBean2.setClassStudentCount(courseListBean.getStudentNum());
                dataBean2.setCourseStatus(courseListBean.getCourseStatus());
                intent2.putExtra("DATA_KEY", dataBean2);
                intent2.putExtra("MSG_TYPE", 3);
                mContext.startActivity(intent2);
                return;
            // Opens the comment list with just the class id and the course details time under the
            // keys that activity defines, rather than with a bean.
            case 1:
                Intent intent3 = new Intent(mContext, ManagerCommentListActivity.class);
                intent3.putExtra(ManagerCommentListActivity.CLASS_ID, courseListBean.getClassId());
                intent3.putExtra(ManagerCommentListActivity.SCHOOL_TIME, courseListBean.getCourseDetailsTime());
                mContext.startActivity(intent3);
                return;
            case 2:
                // Builds the same bean as status 5 and also sends MSG_TYPE 9; only the extra
                // isFromComment below tells the two apart.
                ManagerToDoMessageBean.MessageDataBean dataBean3 = new ManagerToDoMessageBean.MessageDataBean();
                Intent intent4 = new Intent(mContext, ManagerCourseCheckInActivity.class);
                dataBean3.setMechanismId("" + courseListBean.getMechanismId());
                dataBean3.setClassId("" + courseListBean.getClassId());
                dataBean3.setCourseId(courseListBean.getCourseId());
                dataBean3.setCourseDateTime(courseListBean.getSchooltime());
                dataBean3.setTeacherName(courseListBean.getTeacherName());
                dataBean3.setCourseName(courseListBean.getCourseName());
                dataBean3.setCourseType(courseListBean.getCourseType());
                dataBean3.setClassName(courseListBean.getClassName());
                dataBean3.setEvaluationStatus(courseListBean.getEvaluationStatus());
                dataBean3.setTeacherId(String.valueOf(courseListBean.getTeacherId()));
                dataBean3.setClassStudentCount(courseListBean.getStudentNum());
                dataBean3.setCourseStatus(courseListBean.getCourseStatus());
                intent4.putExtra("DATA_KEY", dataBean3);
                intent4.putExtra("MSG_TYPE", 9);
                // The extra's value repeats its key.
                intent4.putExtra("isFromComment", "isFromComment");
                mContext.startActivity(intent4);
                return;
        }

    }


}
