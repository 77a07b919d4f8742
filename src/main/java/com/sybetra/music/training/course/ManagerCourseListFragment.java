/*
 * Sets up a list with CourseScheduleAdapter and fires one schedule request each time the view is
 * created. A response with data replaces the adapter's contents with its day-by-day list. The
 * stored user's identity chooses between two endpoints, and both are passed the user id and the
 * selected mechanism id.
 */
package com.sybetra.music.training.course;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.course.adapter.CourseScheduleAdapter;
import com.sybetra.music.training.course.bean.CourseListData;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;

import rx.Observable;

/**
 * 课程: the day-by-day schedule; a teacher's own (identity 1), or a manager's institution
 * (identity 2).
 */
public class ManagerCourseListFragment extends Fragment {

    private CourseScheduleAdapter mAdapter;

    public static ManagerCourseListFragment newInstance() {
        return new ManagerCourseListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_list, container, false);
        RecyclerView rvCourseList = (RecyclerView) view.findViewById(R.id.rv_course_list);
        rvCourseList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter exists before the request is sent, so the answer always has somewhere to go.
        mAdapter = new CourseScheduleAdapter(R.layout.item_course_schedule);
        rvCourseList.setAdapter(mAdapter);
        // Runs on every onCreateView, so the list reloads whenever the view is recreated.
        requestCourseList();
        return view;
    }

    private void requestCourseList() {
        User user = UserUtils.getUser(getActivity());
        // An empty id becomes 0; an id that is not numeric throws NumberFormatException here.
        int userId = TextUtils.isEmpty(user.getId()) ? 0 : Integer.parseInt(user.getId());
        // Only the exact text "teacher" picks the teacher endpoint with 1. Any other identity,
        // including null, picks the manager endpoint with 2.
        Observable<HttpResult<CourseListData>> request = "teacher".equals(user.getIdentity())
                ? ApiClient.getApiService().managerTeacherCourseHomePage(1, userId, user.getSelectMechanismId())
                : ApiClient.getApiService().managerCourseHomePage(2, userId, user.getSelectMechanismId());
        // Passes getActivity() as the context, so the progress dialog shows while the fragment is
        // attached to a running activity.
        RetrofitManager.toSubscribe(request, new ProgressSubscriber<>(getActivity(), new RequestImpl<HttpResult<CourseListData>>() {
            @Override
            public void onNext(HttpResult<CourseListData> result) {
                // Null data leaves the previous list in place. The code is not checked, so a
                // non-200 answer that carries data still fills the list.
                if (result.getData() != null) {
                    mAdapter.setNewData(result.getData().getEveryDayCourseList());
                }
            }
        }));
    }
}
