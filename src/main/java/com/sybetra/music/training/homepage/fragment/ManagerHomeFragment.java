/*
 * Builds the home view: a class-manager entry and a to-do list. onCreateView wires the adapter,
 * registers on EventBus and loads the messages. Each RefreshHomeFragmentEvent, delivered on the
 * main thread, reloads them until onDestroyView unregisters. Tapping a row opens the check-in
 * screen with that item. The class-manager entry checks the stored user's identity: anyone but a
 * manager goes straight to CourseManagerActivity, while a manager first loads the institution's
 * teachers and picks one in a dialog.
 */
package com.sybetra.music.training.homepage.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.course.activity.CourseManagerActivity;
import com.sybetra.music.training.course.activity.ManagerCourseCheckInActivity;
import com.sybetra.music.training.course.bean.CourseManagerTeacherListData;
import com.sybetra.music.training.course.events.RefreshHomeFragmentEvent;
import com.sybetra.music.training.homepage.bean.ManagerToDoMessageBean;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页: the class-management entry and the to-do messages, reloaded on RefreshHomeFragmentEvent.
 */
public class ManagerHomeFragment extends Fragment {

    /**
     * Rebuilt each time onCreateView runs; the request callback writes to whichever adapter the
     * field holds when the answer arrives.
     */
    private BaseQuickAdapter<ManagerToDoMessageBean.MessageDataBean, BaseViewHolder> mAdapter;

    public static ManagerHomeFragment newInstance() {
        return new ManagerHomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manager_home, container, false);
        view.findViewById(R.id.tv_class_manager).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openClassManager();
            }
        });
        RecyclerView rvToDo = (RecyclerView) view.findViewById(R.id.rv_to_do);
        rvToDo.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseQuickAdapter<ManagerToDoMessageBean.MessageDataBean, BaseViewHolder>(R.layout.item_to_do_message) {
            @Override
            protected void convert(BaseViewHolder helper, ManagerToDoMessageBean.MessageDataBean item) {
                // Each row copies three strings straight from the item, in the order course,
                // class, time.
                helper.setText(R.id.tv_course, item.getCourseName())
                        .setText(R.id.tv_class_name, item.getClassName())
                        .setText(R.id.tv_time, item.getCourseDateTime());
            }
        };
        // The empty view shows while the adapter holds no rows, which includes the time before the
        // first answer arrives.
        mAdapter.setEmptyView(inflater.inflate(R.layout.empty_to_do_message, null));
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item comes from the adapter at the tapped position, so it is the one shown
                // in that row.
                ManagerToDoMessageBean.MessageDataBean message = (ManagerToDoMessageBean.MessageDataBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), ManagerCourseCheckInActivity.class);
                intent.putExtra("DATA_KEY", message);
                // The type travels both inside the serialized item and as its own MSG_TYPE int
                // extra.
                intent.putExtra("MSG_TYPE", message.getMsgType());
                startActivity(intent);
            }
        });
        rvToDo.setAdapter(mAdapter);
        // Paired with unregister in onDestroyView, so each created view registers once; EventBus
        // throws if the same subscriber registers twice without unregistering.
        EventBus.getDefault().register(this);
        requestToDoMessages();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshHomeFragmentEvent event) {
        requestToDoMessages();
    }

    private void requestToDoMessages() {
        User user = UserUtils.getUser(getActivity());
        // Sends the user id, identity and the selected mechanism id as text; with no institution
        // selected that id is 0, so "0" is sent.
        RetrofitManager.toSubscribe(ApiClient.getApiService().managerToDoMessageList(user.getId(), user.getIdentity(),
                String.valueOf(user.getSelectMechanismId())),
                new ProgressSubscriber<>(getActivity(), new RequestImpl<HttpResult<ManagerToDoMessageBean>>() {
                    @Override
                    public void onNext(HttpResult<ManagerToDoMessageBean> result) {
                        // A null data payload leaves the current rows as they are; otherwise the
                        // new list replaces them all.
                        if (result.getData() != null) {
                            mAdapter.setNewData(result.getData().getData());
                        }
                    }
                }));
    }

    /**
     * A teacher opens the own classes; a manager first picks a teacher of the institution.
     */
    private void openClassManager() {
        User user = UserUtils.getUser(getActivity());
        // Any identity other than exactly "manager", null included, opens CourseManagerActivity
        // with no teacher extra.
        if (!"manager".equals(user.getIdentity())) {
            startActivity(new Intent(getActivity(), CourseManagerActivity.class));
            return;
        }
        RetrofitManager.toSubscribe(ApiClient.getApiService().courseManagerTeacherList(user.getSelectMechanismId()),
                new ProgressSubscriber<>(getActivity(), new RequestImpl<HttpResult<CourseManagerTeacherListData>>() {
                    @Override
                    public void onNext(HttpResult<CourseManagerTeacherListData> result) {
                        // If the answer has no data or no teacher list, nothing is shown and
                        // nothing opens.
                        if (result.getData() != null && result.getData().getTeacherList() != null) {
                            showTeacherDialog(result.getData().getTeacherList());
                        }
                    }
                }));
    }

    private void showTeacherDialog(final List<CourseManagerTeacherListData.TeacherListBean> teachers) {
        // names keeps the teachers' order, so the dialog position indexes teachers directly:
        // tapping the second name sends teachers.get(1).
        List<String> names = new ArrayList<>();
        for (CourseManagerTeacherListData.TeacherListBean teacher : teachers) {
            names.add(teacher.getTeacherName());
        }
        new MaterialDialog.Builder(getActivity())
                .title("选择老师")
                .items(names)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        Intent intent = new Intent(getActivity(), CourseManagerActivity.class);
                        intent.putExtra(CourseManagerActivity.DATA_KEY, teachers.get(position));
                        startActivity(intent);
                    }
                })
                .show();
    }
}
