/*
 * Checks dialogs, item decorations, an adapter and a data binding against a bare `Activity` that
 * carries the app theme. `signIn` stores a user through `UserUtils`, which is what the dialogs'
 * checks depend on. `lesson` builds the course beans they are shown with. The two listeners log
 * each callback into the shared `calls` list, in order, so a test can assert on the whole
 * sequence. `click` resets ButterKnife's click gate after each tap, so a test may tap several
 * times in a row.
 */
package com.sybetra.music.training.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.afollestad.materialdialogs.MaterialDialog;
import com.elrolin.calendar.library.databinding.LayoutScheduleBinding;
import com.google.gson.Gson;
import com.sybetra.music.training.R;
import com.sybetra.music.training.application.bean.CourseLobbyData.CourseLobbyPerDayBean.CourseLobbyBean;
import com.sybetra.music.training.application.view.ApplicationDecoration;
import com.sybetra.music.training.application.view.CourseLobbyDecoration;
import com.sybetra.music.training.application.view.CourseOptionDialog;
import com.sybetra.music.training.application.view.StudentCourseOptionDialog;
import com.sybetra.music.training.login.adapter.IdentityChooseAdapter;
import com.sybetra.music.training.login.bean.User;
import com.sybetra.music.training.login.util.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Parts that other code is meant to call; nothing in the app opens them yet.
 */
@RunWith(RobolectricTestRunner.class)
public class ReusablePartsTest {

    /**
     * Rebuilt by `setUp` before each test; the dialogs and views below are created against it.
     */
    private Activity activity;
    /**
     * JUnit makes a new instance per test, so the log starts empty in each test.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
    }

    /**
     * Only `id` and `identity` are set on the user. Because it is saved against the activity's
     * context, a later call replaces the earlier signed-in user.
     */
    private void signIn(String id, String identity) {
        User user = new Gson().fromJson("{\"id\":\"" + id + "\",\"identity\":\"" + identity + "\"}", User.class);
        UserUtils.saveUser(activity, user);
    }

    /**
     * `seats` becomes `studentAmount` and each id becomes an enrolled student. For example,
     * lesson(201, 2, 7) is taught by 201, has two seats and has student 7 enrolled, so one seat is
     * free.
     */
    private static CourseLobbyBean lesson(int teacherId, int seats, Integer... studentIds) {
        CourseLobbyBean lesson = new CourseLobbyBean();
        lesson.teacherId = teacherId;
        lesson.studentAmount = seats;
        lesson.studentList = new ArrayList<>();
        for (int id : studentIds) {
            CourseLobbyBean.StudentBean student = new CourseLobbyBean.StudentBean();
            student.studentId = id;
            lesson.studentList.add(student);
        }
        return lesson;
    }

    private final CourseOptionDialog.ClickListener teacherListener = new CourseOptionDialog.ClickListener() {
        public void shareWXFriend() { calls.add("friend"); }
        public void shareWXCircle() { calls.add("circle"); }
        public void confirm() { calls.add("confirm"); }
        public void delete() { calls.add("delete"); }
    };

    private final StudentCourseOptionDialog.ClickListener studentListener = new StudentCourseOptionDialog.ClickListener() {
        public void shareWXFriend() { calls.add("friend"); }
        public void shareWXCircle() { calls.add("circle"); }
        public void join() { calls.add("join"); }
        public void quit() { calls.add("quit"); }
    };

    /**
     * Shows the dialog, then reads the teacher-only row from the latest dialog Robolectric saw,
     * which is this one.
     */
    private static int teacherOnly(CourseOptionDialog dialog) {
        dialog.show();
        return ShadowDialog.getLatestDialog().findViewById(R.id.ll_teacher_only).getVisibility();
    }

    @Test
    public void courseOptionsShowTeacherOnlyOnesToTheCourseTeacher() throws Exception {
        signIn("201", "teacher");
        assertEquals(View.GONE, teacherOnly(new CourseOptionDialog(activity, lesson(202, 5), teacherListener)));
        assertEquals(View.GONE, teacherOnly(new CourseOptionDialog(activity, teacherListener)));
        CourseOptionDialog own = new CourseOptionDialog(activity, lesson(201, 5), teacherListener);
        assertEquals(View.VISIBLE, teacherOnly(own));
        Dialog shown = ShadowDialog.getLatestDialog();
        // The dialog is shown at the bottom of the window.
        assertEquals(Gravity.BOTTOM, shown.getWindow().getAttributes().gravity);
        // Confirming calls `confirm` once and closes the dialog.
        click(shown, R.id.ll_sure_course);
        assertEquals(Arrays.asList("confirm"), calls);
        assertFalse(shown.isShowing());

        signIn("201", "manager");
        assertEquals(View.GONE, teacherOnly(new CourseOptionDialog(activity, lesson(201, 5), teacherListener)));
    }

    private Dialog studentDialog(CourseLobbyBean lesson) {
        new StudentCourseOptionDialog(activity, lesson, studentListener).show();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * ButterKnife takes one click per frame and re-enables clicks through the clicked view, which
     * the dismissed dialog has let go of here; so that is done for it.
     */
    private static void click(Dialog dialog, int id) throws Exception {
        // The idle runs whatever the click posted, such as a dismissal or a follow-up dialog,
        // before the gate is reset.
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // `enabled` is static, so `setBoolean` takes `null` as its receiver. Without this reset,
        // the next click in the same test would be ignored.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * A refused option opens a `MaterialDialog` instead of calling the listener; this returns that
     * dialog's message.
     */
    private static String refusal(Dialog options, int option) throws Exception {
        click(options, option);
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    /**
     * Gives the resource id the icon's drawable was loaded from, which tells an active icon from
     * its "off" variant.
     */
    private static int iconOf(Dialog dialog, int id) {
        return shadowOf(((ImageView) dialog.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void studentJoinAndQuitFollowSeatsAndMembership() throws Exception {
        signIn("7", "student");
        Dialog joined = studentDialog(lesson(201, 2, 7));
        assertEquals(R.drawable.btn_join_off, iconOf(joined, R.id.iv_join));
        assertEquals(R.drawable.btn_exit, iconOf(joined, R.id.iv_quit));
        assertEquals("您已经加入本节课程", refusal(joined, R.id.ll_sure_course));
        // Quitting the joined lesson logs "quit", the first entry of `calls`; the refusals above
        // log nothing.
        click(studentDialog(lesson(201, 2, 7)), R.id.ll_del_course);

        // A full lesson (1 seat taken by student 8) turns both icons off, greys the quit label,
        // and refuses join as well as quit.
        Dialog full = studentDialog(lesson(201, 1, 8));
        assertEquals(R.drawable.btn_join_off, iconOf(full, R.id.iv_join));
        assertEquals(R.drawable.btn_exit_off, iconOf(full, R.id.iv_quit));
        assertEquals(activity.getColor(R.color.app_base_text_gray_color), ((TextView) full.findViewById(R.id.tv_quit)).getCurrentTextColor());
        assertEquals("本节课人数已满", refusal(full, R.id.ll_sure_course));
        assertEquals("您尚未加入本节课程", refusal(studentDialog(lesson(201, 1, 8)), R.id.ll_del_course));

        // With 3 seats and only student 8 in, join is active; tapping it logs "join" and closes
        // the dialog.
        Dialog open = studentDialog(lesson(201, 3, 8));
        assertEquals(R.drawable.btn_join, iconOf(open, R.id.iv_join));
        click(open, R.id.ll_sure_course);
        assertEquals(Arrays.asList("quit", "join"), calls);
        assertFalse(open.isShowing());
    }

    /**
     * Lays out `items` fixed 50×50 views in a `columns`-wide grid inside a 480×800 list. It then
     * asks the layout manager for each child's decoration insets. All the items must fit on
     * screen, since `getChildAt` only reaches views that were laid out.
     */
    private Rect[] offsets(RecyclerView.ItemDecoration decoration, int columns, int items) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, columns));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(activity);
                item.setLayoutParams(new RecyclerView.LayoutParams(50, 50));
                return new RecyclerView.ViewHolder(item) { };
            }

            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            public int getItemCount() {
                return items;
            }
        });
        list.addItemDecoration(decoration);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        Rect[] rects = new Rect[items];
        for (int i = 0; i < items; i++) {
            rects[i] = new Rect();
            list.getLayoutManager().calculateItemDecorationsForChild(list.getChildAt(i), rects[i]);
        }
        return rects;
    }

    @Test
    public void decorationsGiveTheGapsTheirCommentsDescribe() {
        // At the test screen's density 1 dp is 1 px.
        Rect[] lobby = offsets(new CourseLobbyDecoration(activity), 2, 4);
        // In the lobby grid, left-column items (0 and 2) get 20 on the left and 10 on the right,
        // and right-column items (1 and 3) the mirror image. Only the second row gets 20 on top,
        // so the grid's outer edges get 20 and the inner gutter is 10 + 10.
        assertEquals(new Rect(20, 0, 10, 0), lobby[0]);
        assertEquals(new Rect(10, 0, 20, 0), lobby[1]);
        assertEquals(new Rect(20, 20, 10, 0), lobby[2]);
        assertEquals(new Rect(10, 20, 20, 0), lobby[3]);
        Rect[] application = offsets(new ApplicationDecoration(activity), 1, 2);
        // In a single column every item, the first included, gets 20 on top and nothing on the
        // sides.
        assertEquals(new Rect(0, 20, 0, 0), application[0]);
        assertEquals(new Rect(0, 20, 0, 0), application[1]);
    }

    @Test
    public void identityRowsShowTheirLabelAndIcon() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        IdentityChooseAdapter adapter = new IdentityChooseAdapter(R.layout.item_identity_choose);
        list.setAdapter(adapter);
        List<User> users = new ArrayList<>();
        for (String identity : new String[]{"student", "teacher", "manager"}) {
            users.add(new Gson().fromJson("{\"identity\":\"" + identity + "\"}", User.class));
        }
        adapter.setNewData(users);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        String[] labels = {"我是学生", "我是教师", "我是管理员"};
        // The manager row is expected to show the teacher icon.
        int[] icons = {R.drawable.ic_chose_identify_student, R.drawable.ic_chose_identify_teacher, R.drawable.ic_chose_identify_teacher};
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.tv_identity)).getText().toString());
            ImageView icon = row.findViewById(R.id.iv_identity);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void scheduleBindingFindsEveryViewThroughBothRClasses() {
        LayoutScheduleBinding binding = LayoutScheduleBinding.inflate(LayoutInflater.from(activity), new android.widget.FrameLayout(activity), false);
        assertNotNull(binding.slSchedule);
        assertNotNull(binding.rlNoTask);
        assertEquals(com.elrolin.calendar.library.R.id.slSchedule, binding.slSchedule.getId());
        assertEquals(com.sybetra.music.manager.R.id.rlMonthCalendar, binding.rlMonthCalendar.getId());
        assertEquals(com.sybetra.music.manager.R.id.mcvCalendar, binding.mcvCalendar.getId());
        assertEquals(com.sybetra.music.manager.R.id.wcvCalendar, binding.wcvCalendar.getId());
        assertEquals(com.sybetra.music.manager.R.id.rlScheduleList, binding.rlScheduleList.getId());
        assertEquals(com.sybetra.music.manager.R.id.rvScheduleList, binding.rvScheduleList.getId());
        assertEquals(binding, DataBindingUtil.getBinding(binding.getRoot()));
    }
}
