/*
 * Hosts the app's main screen, a bottom tab bar whose tabs depend on whether the stored user
 * identity is "teacher". It also runs the version check, the storage permission request and the
 * two-press exit. initViews sets things up in order: it registers with EventBus, creates the
 * RxPermissions helper, publishes the static instance, starts the version check through the
 * presenter, fills the tab manager and selects the home tab. Update-dialog buttons come back
 * through onButtonClick and EventBus strings through onShowMessageEvent. onDestroy releases the
 * EventBus registration and the static instance.
 */
package com.sybetra.music.training;

import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.base.constant.Constant;
import com.sybetra.music.training.base.utils.AppBottomLayoutManager;
import com.sybetra.music.training.base.utils.DoubleClickUtil;
import com.sybetra.music.training.course.ManagerCourseListFragment;
import com.sybetra.music.training.course.events.RefreshHomeFragmentEvent;
import com.sybetra.music.training.databinding.ActivityMainBinding;
import com.sybetra.music.training.homepage.activity.ManagerAddOreationActivity;
import com.sybetra.music.training.homepage.activity.ManagerTemporaryDeduction;
import com.sybetra.music.training.homepage.fragment.ManagerActivityFragment;
import com.sybetra.music.training.homepage.fragment.ManagerHomeFragment;
import com.sybetra.music.training.login.LoginHelper;
import com.sybetra.music.training.login.activity.LoginActivity;
import com.sybetra.music.training.login.util.UserUtils;
import com.sybetra.music.training.me.MeFragment;
import com.sybetra.music.training.me.dialog.OnButtonClickListener;
import com.sybetra.music.training.me.widget.DownloadManager;
import com.jimmy.common.util.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.tbruyelle.rxpermissions.RxPermissions;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainContract.View, MainPresenter> implements MainContract.View, OnButtonClickListener, View.OnClickListener {
    /**
     * Set in initViews so other code can reach the running instance, and cleared when it is
     * destroyed.
     */
    public static MainActivity mainActivity = null;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press shows the toast.
     */
    private long mExitTime;
    private AppBottomLayoutManager mBottomLayoutManager;
    /**
     * Created in initViews and used for the storage permission request, both at start-up and
     * before a version download.
     */
    private RxPermissions mPermissions;
    /**
     * Floating add button. It is hidden for teachers; for other users onClick opens
     * ManagerAddOreationActivity from it.
     */
    private ImageView addFlag;

    @Override
    protected void initViews() {
        // Only the "teacher" identity registers PollingNotice; any other identity, including a
        // missing one, skips it.
        if ("teacher".equals(UserUtils.getUser(getContext()).getIdentity())) {
            PollingNotice.getInstance().registered();
        }
        // Matched by unregister in onDestroy; onShowMessageEvent receives only posts made after
        // this call.
        EventBus.getDefault().register(this);
        // Must exist before requestPermission runs at the end of this method and before the
        // version dialog can call onButtonClick.
        mPermissions = new RxPermissions(this);
        mainActivity = this;
        getInitVersionInfo();

        addFlag = findViewById(R.id.addFlag);
        addFlag.setOnClickListener(this);

        // Converts 10 dp to pixels for the bottom bar's elevation; at display density 3 that is 30
        // px.
        ViewCompat.setElevation(mDataBinding.llActivityMainBottom, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        mBottomLayoutManager = new AppBottomLayoutManager(mContext, mDataBinding.llActivityMainBottom);
        mBottomLayoutManager.setContainerViewId(R.id.fl_activity_main_content);
        // Teachers get three tabs keyed by TeacherAppModel positions and no add button. Everyone
        // else gets five ManagerAppModel tabs, including an ADD slot registered with a null
        // fragment and an unlabeled icon.
        if ("teacher".equals(UserUtils.getUser(this).getIdentity())) {
            addFlag.setVisibility(View.GONE);
            mBottomLayoutManager.addFragment(Constant.TeacherAppModel.HOMEH.getValue(), ManagerHomeFragment.newInstance());
            mBottomLayoutManager.addFragment(Constant.TeacherAppModel.COURSE.getValue(), ManagerCourseListFragment.newInstance());
            mBottomLayoutManager.addFragment(Constant.TeacherAppModel.ME.getValue(), MeFragment.newInstance());
            mBottomLayoutManager.setTabItem(Constant.TeacherAppModel.HOMEH.getValue(), R.drawable.ic_home_on_manager, R.drawable.ic_home_manager, getString(R.string.main_banner_title_home_page));
            mBottomLayoutManager.setTabItem(Constant.TeacherAppModel.COURSE.getValue(), R.drawable.ic_teach_on_manager, R.drawable.ic_teach_manager, getString(R.string.main_banner_title_course_page));
            mBottomLayoutManager.setTabItem(Constant.TeacherAppModel.ME.getValue(), R.drawable.ic_my_on_manager, R.drawable.ic_my_manager, getString(R.string.main_banner_title_my_page));
        } else {
            mBottomLayoutManager.addFragment(Constant.ManagerAppModel.HOMEH.getValue(), ManagerHomeFragment.newInstance());
            mBottomLayoutManager.addFragment(Constant.ManagerAppModel.COURSE.getValue(), ManagerCourseListFragment.newInstance());
            mBottomLayoutManager.addFragment(Constant.ManagerAppModel.ME.getValue(), MeFragment.newInstance());
            mBottomLayoutManager.addFragment(Constant.ManagerAppModel.ADD.getValue(), null);
            mBottomLayoutManager.addFragment(Constant.ManagerAppModel.APPLICATION.getValue(), ManagerActivityFragment.newInstance());
            mBottomLayoutManager.setTabItem(Constant.ManagerAppModel.HOMEH.getValue(), R.drawable.ic_home_on_manager, R.drawable.ic_home_manager, getString(R.string.main_banner_title_home_page));
            mBottomLayoutManager.setTabItem(Constant.ManagerAppModel.COURSE.getValue(), R.drawable.ic_teach_on_manager, R.drawable.ic_teach_manager, getString(R.string.main_banner_title_course_page));
            mBottomLayoutManager.setTabItem(Constant.ManagerAppModel.ADD.getValue(), R.drawable.ic_add_home, R.drawable.ic_add_home, "");
            mBottomLayoutManager.setTabItem(Constant.ManagerAppModel.APPLICATION.getValue(), R.drawable.ic_exercise_a, R.drawable.ic_exercise, "活动");
            mBottomLayoutManager.setTabItem(Constant.ManagerAppModel.ME.getValue(), R.drawable.ic_my_on_manager, R.drawable.ic_my_manager, getString(R.string.main_banner_title_my_page));
        }

        mBottomLayoutManager.setTabImageSize(20);
        if (LoginHelper.getInstance().isOnline()) {
            changeCurrentItem(Constant.AppModel.HOMEH.getValue());
        } else {
            changeCurrentItem(Constant.AppModel.HOMEH.getValue());
        }
        mBottomLayoutManager.setOnItemClickChangeListener(new AppBottomLayoutManager.OnItemClickChangeListener() {
            @Override
            public boolean onItemClick(ViewGroup bottomLayout, View item, int position) {
                return false;
            }

            @Override
            public void onItemClickChanger(ViewGroup bottomLayout, View item, int position) {

            }

            // Only a reselect of the home position that DoubleClickUtil reports as a double click
            // posts RefreshHomeFragmentEvent; other reselects do nothing.
            @Override
            public void onItemReselected(ViewGroup bottomLayout, View item, int position) {
                if (position == Constant.AppModel.HOMEH.getValue()) {
                    if (DoubleClickUtil.isDoubleClick())
                        EventBus.getDefault().post(new RefreshHomeFragmentEvent());
                }
            }
        });
        // Asks for external storage write access; a refusal only shows a toast and does not block
        // the screen.
        requestPermission();
    }

    public void requestPermission() {
        mPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE")
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isAgree) {
                        if (!isAgree) {
                            showToast("权限被拒绝");
                        }
                    }
                });
    }

    /**
     * Watches the NIM login status. When the SDK reports a code that won't auto-login while
     * LoginHelper still says online, it clears the session, shows a toast saying the account
     * logged in on another device, closes this activity and opens LoginActivity. The final true
     * argument registers the observer.
     */
    private void initNimStatusListener() {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(
                new Observer<StatusCode>() {
                    @Override
                    public void onEvent(StatusCode code) {
                        if (code.wontAutoLogin() && LoginHelper.getInstance().isOnline()) {
                            LoginHelper.getInstance().userExit();
                            ToastUtils.showLongToast(getContext(), "已在其他设备登录账户");
                            MainActivity.this.finish();
                            MainActivity.this.actionStartActivity(LoginActivity.class);
                        }
                    }
                }, true);
    }

    @Override
    protected int getLayoutId() {
        // Pan mode shifts the window instead of resizing it when the soft keyboard opens; it is
        // set here as a side effect of supplying the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void changeCurrentItem(int position) {
        // Ignores positions outside 0 to getFragmentCount()-1 and the tab already shown; with five
        // tabs, both 5 and -1 do nothing.
        if (position >= 0 && position < mBottomLayoutManager.getFragmentCount() &&
                position != mBottomLayoutManager.getCurrentPosition()) {
            mBottomLayoutManager.setCurrentItem(position);
        }
    }

    @Override
    protected void setupTitle() {
    }

    private void getInitVersionInfo() {
        // Registering this activity as the button listener routes the update dialog's buttons to
        // onButtonClick before the presenter checks the version.
        DownloadManager downloadManager = DownloadManager.getInstance(this);
        downloadManager.setOnButtonClickListener(this);
        mPresenter.checkVersion();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held back key goes to exit; auto-repeated events have a
        // nonzero repeat count and fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // A press more than 2000 ms after the last toast shows the toast again and restarts the
        // window, while a press within it finishes. Presses at t and t+1500 ms finish; presses at
        // t and t+2500 ms show the toast twice.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(mContext, "再按一次退出应用", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public void onButtonClick(int tag) {
        // Tag -1 shows the update-confirm toast, tag 0 starts the update, and any other tag is
        // ignored.
        if (tag == -1) {
            showToast(getString(R.string.version_update_confirm_string));
        } else if (tag == 0) {
            // From Android 6.0 storage access is a runtime permission, so the download starts only
            // after the user grants it; older versions start it directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE")
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean isAgree) {
                                if (isAgree) {
                                    mPresenter.versionUpdate();
                                } else {
                                    showToast("权限被拒绝");
                                }
                            }
                        });
            } else {
                mPresenter.versionUpdate();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(String message) {
        // Only the exact string "toCarefullyChooseFragment" switches tabs, to the APPLICATION
        // position; changeCurrentItem drops it when that position is not a registered tab.
        if ("toCarefullyChooseFragment".equals(message)) {
            changeCurrentItem(Constant.AppModel.APPLICATION.getValue());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the static reference only while it still points to this instance, so a newer
        // MainActivity that has replaced it is kept.
        if (mainActivity == this) {
            mainActivity = null;
        }
    }

    @Override
    public void onClick(View v) {
        // addFlag opens ManagerAddOreationActivity, sliding it in from the bottom. temporaryFlag
        // opens ManagerTemporaryDeduction with the default transition, and other ids do nothing.
        switch (v.getId()) {
            case R.id.addFlag:
                startActivity(new Intent(this, ManagerAddOreationActivity.class));
                overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
                break;
            case R.id.temporaryFlag:
                startActivity(new Intent(this, ManagerTemporaryDeduction.class));
                break;
        }
    }
}
