/*
 * Robolectric tests of the main activity itself: bottom tab switching and the tabs' on/off icons,
 * the refresh event from tapping home again, back-to-exit, the add and temporary shortcuts, an
 * EventBus string that opens a manager-only tab, and the toast for a denied storage permission.
 * tab, iconOf and shown read the bottom bar and the visible content fragment. RefreshCounter
 * counts the refresh events posted on the default EventBus while it is registered.
 */
package com.sybetra.music.training.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public final Backend backend = new Backend();

    private static ViewGroup tab(MainActivity main, int index) {
        return (ViewGroup) ((ViewGroup) main.findViewById(R.id.ll_activity_main_bottom)).getChildAt(index);
    }

    private static int iconOf(MainActivity main, int index) {
        // Robolectric's shadow reports the resource id the icon's drawable was loaded from, which
        // tells the on icon from the off one.
        return shadowOf(((ImageView) tab(main, index).getChildAt(0)).getDrawable()).getCreatedFromResId();
    }

    private static Fragment shown(MainActivity main) {
        // Returns the first non-hidden fragment in the content container, or null if there is
        // none; this relies on tabs being switched by hiding and showing fragments there.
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
            // The default POSTING mode runs this on the posting thread, so count is current as
            // soon as the taps return.
            count++;
        }
    }

    @Test
    public void tabsSwitchAndADoubleTapOnHomeRefreshes() {
        MainActivity main = backend.startMain("13800000001", "manager");
        assertEquals(R.drawable.ic_home_on_manager, iconOf(main, 0));

        tab(main, 1).performClick();
        // Fragment transactions run through the main looper, so it is idled before the shown
        // fragment is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(shown(main) instanceof ManagerCourseListFragment);
        assertEquals(R.drawable.ic_teach_on_manager, iconOf(main, 1));
        assertEquals(R.drawable.ic_home_manager, iconOf(main, 0));

        // Returns to home before the counter is registered, so this switching tap is not counted;
        // only the two taps on the already shown home tab are, and together they give exactly one
        // event.
        tab(main, 0).performClick();
        RefreshCounter counter = new RefreshCounter();
        EventBus.getDefault().register(counter);
        try {
            tab(main, 0).performClick();
            tab(main, 0).performClick();
        } finally {
            // The default bus outlives the test, so the counter is removed even if a tap throws.
            EventBus.getDefault().unregister(counter);
        }
        assertEquals(1, counter.count);
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() {
        MainActivity main = backend.startMain("13800000002", "teacher");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // No time is advanced between the two presses, so the second falls inside the two-second
        // window.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void addAndTemporaryButtonsOpenTheirScreens() {
        MainActivity main = backend.startMain("13800000001", "manager");
        main.findViewById(R.id.addFlag).performClick();
        // getNextStartedActivity takes the Intent off Robolectric's queue, so the next check sees
        // the Intent from the temporary button.
        assertEquals(ManagerAddOreationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(R.anim.slide_in_bottom, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
        main.findViewById(R.id.temporaryFlag).performClick();
        assertEquals(ManagerTemporaryDeduction.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stringEventOpensTheActivityTabOfAManagerOnly() {
        MainActivity teacher = backend.startMain("13800000002", "teacher");
        EventBus.getDefault().post("toCarefullyChooseFragment");
        // The teacher's bar has three tabs, and the event leaves the home tab selected.
        assertEquals(3, ((ViewGroup) teacher.findViewById(R.id.ll_activity_main_bottom)).getChildCount());
        assertEquals(R.drawable.ic_home_on_manager, iconOf(teacher, 0));

        MainActivity manager = backend.startMain("13800000001", "manager");
        EventBus.getDefault().post("toCarefullyChooseFragment");
        ShadowLooper.idleMainLooper();
        assertTrue(shown(manager) instanceof ManagerActivityFragment);
        assertEquals(R.drawable.ic_exercise_a, iconOf(manager, 3));
    }

    @Test
    public void deniedStoragePermissionIsToasted() {
        MainActivity main = backend.startMain("13800000002", "teacher");
        // The fragment that the RxPermissions library adds under this tag receives the denied
        // result directly, with no system permission dialog.
        Fragment asker = main.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        asker.onRequestPermissionsResult(42, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限被拒绝", ShadowToast.getTextOfLatestToast());
    }
}
