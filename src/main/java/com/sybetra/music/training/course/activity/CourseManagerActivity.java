/*
 * Shows the classes of one teacher. onCreate binds the views, sets up the list and its adapter,
 * then asks the server for that teacher's classes and fills the adapter when the reply arrives.
 * Whose classes are fetched depends on the logged-in user's identity: a "manager" sees the teacher
 * passed in through the launching intent, and any other identity sees its own classes. Tapping a
 * class opens ManagerCourseRecordActivity with that class. The adapter is shared by setup, the
 * request callback and the click handler, so setup has to run before the request.
 */
package com.sybetra.music.training.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sybetra.music.training.BActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.base.widget.TopDecoration;
import com.sybetra.music.training.course.adapter.CourseManagerAdapter;
import com.sybetra.music.training.course.bean.CourseManagerData;
import com.sybetra.music.training.course.bean.CourseManagerTeacherListData;
import com.sybetra.music.training.login.util.UserUtils;

public class CourseManagerActivity extends BActivity {
    @BindView(R.id.rvCourse)
    RecyclerView rvCourse;
    CourseManagerAdapter courseManagerAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Serves as the extra key twice: once for the teacher read when this screen starts, and once
     * for the class handed to ManagerCourseRecordActivity on a tap.
     */
    public final static String DATA_KEY = "DATA_KEY";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_manager);
        // Binding has to come before initRecyclerView and the request, because both use rvCourse
        // and tvTitle.
        ButterKnife.bind(this);

        // Creates courseManagerAdapter, which the request's onNext writes into, so this call has
        // to stay ahead of the request.
        initRecyclerView();
        requestTeacherCourseManagerList();
    }

    private void requestCourseManagerList() {
        String userId = UserUtils.getUser(this).getId();
        RetrofitManager.toSubscribe(ApiClient.getApiService().courseManagerList(userId), new ProgressSubscriber<>(this, new RequestImpl<HttpResult<CourseManagerData>>() {
            @Override
            public void onNext(HttpResult<CourseManagerData> result) {
                CourseManagerData data = result.getData();
                if (data != null) {
                    courseManagerAdapter.setNewData(data.getClassList());
                }
            }
        }));
    }
    /**
     * Picks a teacher id and an identity code, then sends both with the user's selected mechanism
     * id. The code is 2 when a manager views the teacher passed in and 1 when the user views their
     * own classes.
     */
    private void requestTeacherCourseManagerList() {
        int teacherId;
        int identity;
        if ("manager".equals(UserUtils.getUser(this).getIdentity())){
            Intent intent = getIntent();
            // A manager has to be started with a TeacherListBean under DATA_KEY, because its name
            // and id are read straight from it on the next lines.
            final CourseManagerTeacherListData.TeacherListBean teacherListBean = (CourseManagerTeacherListData.TeacherListBean) intent.getSerializableExtra(DATA_KEY);
            tvTitle.setText(teacherListBean.getTeacherName());
            teacherId = teacherListBean.getTeacherId();
            identity = 2;
        } else {
            // The user id arrives as a String, so it has to hold a decimal integer or parseInt
            // throws NumberFormatException.
            teacherId = Integer.parseInt(UserUtils.getUser(this).getId());
            identity = 1;
        }
        RetrofitManager.toSubscribe(ApiClient.getApiService().teacherCourseManagerList(teacherId,identity,UserUtils.getUser(this).getSelectMechanismId()), new ProgressSubscriber<>(this, new RequestImpl<HttpResult<CourseManagerData>>() {
            @Override
            public void onNext(HttpResult<CourseManagerData> result) {
                CourseManagerData data = result.getData();
                // A null payload leaves the adapter's list as it was, which on first load is
                // empty, so the empty view stays shown.
                if (data != null) {
                    courseManagerAdapter.setNewData(data.getClassList());
                }
            }
        }));
    }
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCourse.setLayoutManager(linearLayoutManager);
        rvCourse.addItemDecoration(new TopDecoration(this, 0, 10));

        // Each row is inflated from item_course_manager; the inflated empty_course_manager layout
        // is shown while the list has no data.
        courseManagerAdapter = new CourseManagerAdapter(R.layout.item_course_manager);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_course_manager, null);
        courseManagerAdapter.setEmptyView(emptyView);
        rvCourse.setAdapter(courseManagerAdapter);
        // A tap takes the ClassListBean from the adapter at the tapped position and hands it to
        // the record screen under DATA_KEY.
        courseManagerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseManagerData.ClassListBean classListBean = (CourseManagerData.ClassListBean) adapter.getItem(position);
                Intent intent = new Intent(CourseManagerActivity.this, ManagerCourseRecordActivity.class);
                intent.putExtra(DATA_KEY, classListBean);
                startActivity(intent);
            }
        });
    }

    /**
     * Tapping the back area closes this screen.
     */
    @OnClick(R.id.llBack)
    public void onViewClicked() {
        finish();
    }
}
