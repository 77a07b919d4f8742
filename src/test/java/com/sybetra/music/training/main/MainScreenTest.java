package com.sybetra.music.training.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sybetra.music.training.Backend;
import com.sybetra.music.training.MainActivity;
import com.sybetra.music.training.R;
import com.sybetra.music.training.course.ManagerCourseListFragment;
import com.sybetra.music.training.course.events.RefreshHomeFragmentEvent;
import com.sybetra.music.training.homepage.activity.ManagerAddOreationActivity;
import com.sybetra.music.training.homepage.activity.ManagerTemporaryDeduction;
import com.sybetra.music.training.homepage.fragment.ManagerActivityFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = new Backend();
    }

    @After
    public void tearDown() {
        backend.close();
    }

    private MainActivity startAs(String phone, String identity) {
        backend.signIn(phone, identity);
        MainActivity main = backend.start(MainActivity.class, new Intent());
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static ViewGroup tab(MainActivity main, int index) {
        return (ViewGroup) ((ViewGroup) main.findViewById(R.id.ll_activity_main_bottom)).getChildAt(index);
    }

    private static int iconOf(MainActivity main, int index) {
        return shadowOf(((ImageView) tab(main, index).getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_activity_main_content && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    public static class RefreshCounter {
        int count;

        @Subscribe
        public void onRefresh(RefreshHomeFragmentEvent event) {
            count++;
        }
    }

    @Test
    public void tabsSwitchAndADoubleTapOnHomeRefreshes() {
        MainActivity main = startAs("13800000001", "manager");
        assertEquals(R.drawable.ic_home_on_manager, iconOf(main, 0));

        tab(main, 1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof ManagerCourseListFragment);
        assertEquals(R.drawable.ic_teach_on_manager, iconOf(main, 1));
        assertEquals(R.drawable.ic_home_manager, iconOf(main, 0));

        tab(main, 0).performClick();
        RefreshCounter counter = new RefreshCounter();
        EventBus.getDefault().register(counter);
        try {
            tab(main, 0).performClick();
            tab(main, 0).performClick();
        } finally {
            EventBus.getDefault().unregister(counter);
        }
        assertEquals(1, counter.count);
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() {
        MainActivity main = startAs("13800000002", "teacher");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void addAndTemporaryButtonsOpenTheirScreens() {
        MainActivity main = startAs("13800000001", "manager");
        main.findViewById(R.id.addFlag).performClick();
        assertEquals(ManagerAddOreationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.slide_in_bottom, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
        main.findViewById(R.id.temporaryFlag).performClick();
        assertEquals(ManagerTemporaryDeduction.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stringEventOpensTheActivityTabOfAManagerOnly() {
        MainActivity teacher = startAs("13800000002", "teacher");
        EventBus.getDefault().post("toCarefullyChooseFragment");
        assertEquals(3, ((ViewGroup) teacher.findViewById(R.id.ll_activity_main_bottom)).getChildCount());
        assertEquals(R.drawable.ic_home_on_manager, iconOf(teacher, 0));

        MainActivity manager = startAs("13800000001", "manager");
        EventBus.getDefault().post("toCarefullyChooseFragment");
        ShadowLooper.idleMainLooper();
        assertTrue(shown(manager) instanceof ManagerActivityFragment);
        assertEquals(R.drawable.ic_exercise_a, iconOf(manager, 3));
    }

    @Test
    public void deniedStoragePermissionIsToasted() {
        MainActivity main = startAs("13800000002", "teacher");
        Fragment asker = main.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        asker.onRequestPermissionsResult(42, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限被拒绝", ShadowToast.getTextOfLatestToast());
    }
}
