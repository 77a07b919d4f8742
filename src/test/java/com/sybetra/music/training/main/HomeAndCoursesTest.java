/*
 * Robolectric tests of the main screen's to-do list, the class lists and the day-by-day course
 * schedule. Each test signs in as the manager or teacher number against the Backend rule's server,
 * and some edit that server's data first. rows passes Backend.await a condition on a list's item
 * count and layout, and row, text and lesson then read views from the holders it has confirmed.
 * Most tests tap a row, take the Intent that Backend.opened gives for the expected screen and
 * check its extras, and some then start that screen with the same Intent.
 */
package com.sybetra.music.training.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.sybetra.music.training.Backend;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.course.activity.CourseManagerActivity;
import com.sybetra.music.training.course.activity.ManagerCommentListActivity;
import com.sybetra.music.training.course.activity.ManagerCourseCheckInActivity;
import com.sybetra.music.training.course.activity.ManagerCourseRecordActivity;
import com.sybetra.music.training.course.activity.TeacherCourseCheckInActivity;
import com.sybetra.music.training.course.bean.CourseListData;
import com.sybetra.music.training.yunXinSDK.util.VideoUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Type;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

// A tall screen, so that every row of the lists is laid out.
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner.class)
public class HomeAndCoursesTest {

    /**
     * JUnit makes a new instance of this class for each test, so each test has its own Backend and
     * edits only that Backend's server data.
     */
    @Rule
    public final Backend backend = new Backend();

    /**
     * The rows of a list once it shows count of them.
     */
    private static RecyclerView rows(Activity activity, int listId, int count) {
        // Both the exact item count and a holder at the last position are required, because a
        // matching count alone can hold before layout has bound the rows, which would leave row
        // with a null holder.
        Backend.await(() -> {
            RecyclerView list = activity.findViewById(listId);
            return list != null && list.getAdapter().getItemCount() == count
                    && list.findViewHolderForAdapterPosition(count - 1) != null;
        });
        return activity.findViewById(listId);
    }

    /**
     * Throws NullPointerException when the position has no holder yet, so callers first go through
     * rows or an await on that holder.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Casts whatever view has that id to TextView; in schedule rows tv_mode is an ImageView and is
     * read with its own cast.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void managerToDoMessagesOpenTheCheckInScreen() {
        MainActivity main = backend.startMain("13800000001", "manager");
        RecyclerView list = rows(main, R.id.rv_to_do, 3);
        assertEquals("小提琴", text(row(list, 0), R.id.tv_course));
        assertEquals("2026-12-15 10:00", text(row(list, 0), R.id.tv_time));

        row(list, 1).performClick();
        Intent intent = Backend.opened(main, ManagerCourseCheckInActivity.class);
        // getIntExtra falls back to 0 when the extra is missing, so a missing MSG_TYPE fails here
        // instead of throwing.
        assertEquals(3, intent.getIntExtra("MSG_TYPE", 0));
        Activity checkIn = backend.start(ManagerCourseCheckInActivity.class, intent);
        assertEquals("小提琴-提高班", ((TextView) checkIn.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void teacherToDoMessagesReloadEveryMinute() {
        MainActivity main = backend.startMain("13800000002", "teacher");
        rows(main, R.id.rv_to_do, 1);
        // Every lesson in the server data gets evaluationStatus 2 while the screen is showing, so
        // reaching four rows takes a new request made after this edit.
        for (JsonElement lesson : backend.server.data().getAsJsonArray("lessons")) {
            lesson.getAsJsonObject().addProperty("evaluationStatus", 2);
        }
        // Moves the main looper's clock a second past one minute, which runs every task due within
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        rows(main, R.id.rv_to_do, 4);
    }

    @Test
    public void teacherClassesListAndOpenTheRecord() {
        MainActivity main = backend.startMain("13800000002", "teacher");
        main.findViewById(R.id.tv_class_manager).performClick();
        Activity classes = backend.start(CourseManagerActivity.class, Backend.opened(main, CourseManagerActivity.class));
        RecyclerView list = rows(classes, R.id.rvCourse, 2);
        View card = row(list, 0);
        assertEquals("钢琴-初级一班", text(card, R.id.tv_course));
        assertEquals("线下", text(card, R.id.tv_mode));
        // Each student name is followed by a space, hence the trailing one.
        assertEquals("小明 小红 ", text(card, R.id.organizaName));
        // The colour is compared as an ARGB int, and the cast fails if the background is anything
        // but a ColorDrawable.
        assertEquals(0xff97d37a, ((ColorDrawable) card.findViewById(R.id.fl_more).getBackground()).getColor());
        assertEquals("线上", text(row(list, 1), R.id.tv_mode));

        card.performClick();
        Activity record = backend.start(ManagerCourseRecordActivity.class, Backend.opened(classes, ManagerCourseRecordActivity.class));
        assertEquals("钢琴-初级一班", ((TextView) record.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void managerPicksATeacherFirst() {
        MainActivity main = backend.startMain("13800000001", "manager");
        main.findViewById(R.id.tv_class_manager).performClick();
        // The items must be set as well as the dialog shown, so a MaterialDialog without its list
        // does not end the wait.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getItems() != null);
        MaterialDialog teachers = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("赵校长", teachers.getItems().get(1).toString());
        ViewGroup items = teachers.getRecyclerView();
        // measure(0, 0) passes UNSPECIFIED specs of size 0, and the fixed 1000 by 1000 px layout
        // after it gives the dialog's list its child views; child 1 is the teacher checked above.
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        items.getChildAt(1).performClick();

        Activity classes = backend.start(CourseManagerActivity.class, Backend.opened(main, CourseManagerActivity.class));
        assertEquals("赵校长", ((TextView) classes.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = rows(classes, R.id.rvCourse, 1);
        assertEquals("共3人", text(row(list, 0), R.id.peopleNum));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.relmanager).getVisibility());
    }

    @Test
    public void classListWithoutClassesShowsTheEmptyView() {
        // Removing index 0 twice drops the first two classes, because the second class moves to
        // index 0 after the first removal.
        backend.server.data().getAsJsonArray("classes").remove(0);
        backend.server.data().getAsJsonArray("classes").remove(0);
        backend.signIn("13800000002", "teacher");
        Activity classes = backend.start(CourseManagerActivity.class, new Intent());
        RecyclerView list = rows(classes, R.id.rvCourse, 1);
        // The adapter wraps its empty view in a FrameLayout, so the single row is that wrapper and
        // its child 0 is the empty view, which this cast needs to be a TextView.
        assertEquals("暂无班级", ((TextView) ((ViewGroup) row(list, 0)).getChildAt(0)).getText().toString());
    }

    /**
     * The course rows of the schedule, day after day.
     */
    private static View lesson(MainActivity main, int day, int index) {
        // Each day row holds its own course RecyclerView, and courseTab waits only for the day
        // rows, so the inner holder can still be null.
        RecyclerView days = main.findViewById(R.id.rv_course_list);
        RecyclerView courses = row(days, day).findViewById(R.id.rv_course_schedule);
        return courses.findViewHolderForAdapterPosition(index).itemView;
    }

    private static MainActivity courseTab(MainActivity main, int days) {
        ((ViewGroup) main.findViewById(R.id.ll_activity_main_bottom)).getChildAt(1).performClick();
        rows(main, R.id.rv_course_list, days);
        return main;
    }

    @Test
    public void teacherScheduleLabelsAndRoutesTaps() {
        MainActivity main = courseTab(backend.startMain("13800000002", "teacher"), 3);
        // 2026-12-16: 声乐 online, ended; 2026-12-17: 钢琴 ended, 声乐 in class; 2026-12-18: 钢琴 waiting.
        assertEquals("已结束", text(lesson(main, 0, 0), R.id.tv_status));
        assertEquals("评价学生", text(lesson(main, 1, 0), R.id.tv_action));
        assertEquals("上课中", text(lesson(main, 1, 1), R.id.tv_status));
        assertEquals(View.GONE, lesson(main, 1, 1).findViewById(R.id.tv_action).getVisibility());
        assertEquals("点名扣课", text(lesson(main, 2, 0), R.id.tv_action));
        assertEquals("2名学生", text(lesson(main, 2, 0), R.id.tv_teacher_name));

        lesson(main, 0, 0).performClick();
        assertEquals("线上课程已结束", ShadowToast.getTextOfLatestToast());
        lesson(main, 1, 0).performClick();
        Backend.opened(main, ManagerCommentListActivity.class);
        lesson(main, 2, 0).performClick();
        Backend.opened(main, TeacherCourseCheckInActivity.class);

        // The same tap gives the 403 failure toast before VideoUtil.initNet has run with this
        // activity and the success toast after it, so the taps must stay on either side of that
        // call.
        lesson(main, 1, 1).performClick();
        assertEquals("进入课堂失败：403", ShadowToast.getTextOfLatestToast());
        VideoUtil.initNet(main);
        lesson(main, 1, 1).performClick();
        assertEquals("已进入课堂", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reusedRowsShowOnlyTheirNewCourse() {
        MainActivity main = courseTab(backend.startMain("13800000002", "teacher"), 3);
        RecyclerView courses = row(main.findViewById(R.id.rv_course_list), 1).findViewById(R.id.rv_course_schedule);
        // Row 0 showed an offline course to evaluate, row 1 an online one; both now get offline
        // courses, the first with codes that no label is for.
        Type type = new TypeToken<List<CourseListData.EveryDayCourseListBean.CourseListBean>>() {}.getType();
        ((BaseQuickAdapter) courses.getAdapter()).setNewData(new Gson().fromJson("[{courseType:0,courseStatus:4,evaluationStatus:5},"
                + "{courseType:0,courseStatus:1,evaluationStatus:1}]", type));
        // Waits for the rebind to reach row 1, so the row 0 checks below see the new data.
        Backend.await(() -> "点名扣课".equals(text(courses.findViewHolderForAdapterPosition(1).itemView, R.id.tv_action)));
        View first = courses.findViewHolderForAdapterPosition(0).itemView;
        // courseStatus 4 with evaluationStatus 5 matches no label, so both texts must be cleared
        // rather than keep what the reused row showed before.
        assertEquals("", text(first, R.id.tv_status));
        assertEquals("", text(first, R.id.tv_action));
        // Row 1 changed from online to offline, and its mode image must lose its drawable.
        assertNull(((ImageView) courses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_mode)).getDrawable());

        Activity classes = backend.start(CourseManagerActivity.class, new Intent());
        RecyclerView list = rows(classes, R.id.rvCourse, 2);
        String second = text(row(list, 1), R.id.organizaName);
        BaseQuickAdapter cards = (BaseQuickAdapter) list.getAdapter();
        // The raw adapter type makes this call unchecked; getItem reads both cards before the new
        // list replaces the old one.
        cards.setNewData(Arrays.asList(cards.getItem(1), cards.getItem(0)));
        Backend.await(() -> second.equals(text(row(list, 0), R.id.organizaName)));
    }

    @Test
    public void managerScheduleRoutesTapsByEvaluationStatus() {
        MainActivity main = courseTab(backend.startMain("13800000001", "manager"), 4);
        lesson(main, 0, 0).performClick();
        // The course on day 0 gives MSG_TYPE 9, and the course waiting for deduction on day 1
        // gives 3.
        assertEquals(9, Backend.opened(main, ManagerCourseCheckInActivity.class).getIntExtra("MSG_TYPE", 0));
        assertEquals("等待您扣课", text(lesson(main, 1, 1), R.id.tv_action));
        lesson(main, 1, 1).performClick();
        assertEquals(3, Backend.opened(main, ManagerCourseCheckInActivity.class).getIntExtra("MSG_TYPE", 0));
        lesson(main, 2, 0).performClick();
        Intent fromComment = Backend.opened(main, ManagerCourseCheckInActivity.class);
        assertEquals("isFromComment", fromComment.getStringExtra("isFromComment"));
        lesson(main, 3, 0).performClick();
        Intent comments = Backend.opened(main, ManagerCommentListActivity.class);
        // The class id reaches the comment list as an int extra under
        // ManagerCommentListActivity.CLASS_ID.
        assertEquals(11, comments.getIntExtra(ManagerCommentListActivity.CLASS_ID, 0));
        Activity commentList = backend.start(ManagerCommentListActivity.class, comments);
        assertEquals("评价列表 2026-12-18 09:00", ((TextView) commentList.findViewById(R.id.tv_title)).getText().toString());
    }
}
