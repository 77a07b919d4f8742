/*
 * Shows an About screen with the app version name and a fixed image. The check-update button
 * delegates to the presenter, which can call back showNoNeedUpdateDialog. The DownloadManager
 * singleton is bound to this activity and reports dialog choices through onButtonClick. There, id
 * 0 starts the update (after the storage permission on Android M and above) and -1 shows a toast.
 * The manager is released in onDestroy.
 */
package com.sybetra.music.training.me.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.View;

import com.sybetra.music.training.R;
import com.sybetra.music.training.base.BaseActivity;
import com.sybetra.music.training.base.utils.APKVersionCodeUtils;
import com.sybetra.music.training.databinding.ActivityMeVersionInfoBinding;
import com.sybetra.music.training.me.contract.MeVersionInfoContract;
import com.sybetra.music.training.me.dialog.OnButtonClickListener;
import com.sybetra.music.training.me.presenter.MeVersionInfoPresenter;
import com.sybetra.music.training.me.widget.DownloadManager;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class MeVersionInfoActivity extends BaseActivity<ActivityMeVersionInfoBinding, MeVersionInfoContract.view, MeVersionInfoPresenter>
        implements MeVersionInfoContract.view, OnButtonClickListener {
    private String TAG = "=== MeVersionInfoActivity ===";
    private RxPermissions mPermissions;
    private AlertDialog.Builder mDialog;

    @Override
    protected void setupTitle() {
        setTitleText(getString(R.string.about_title), R.color.white);
        openTitleLeftView(true);
    }

    @Override
    protected void initViews() {
        mDataBinding.setPresenter(mPresenter);
        mPermissions = new RxPermissions(MeVersionInfoActivity.this);
        // Creates or gets the singleton with this activity and registers it as the listener.
        // onDestroy later fetches the same instance without a context.
        DownloadManager manager = DownloadManager.getInstance(MeVersionInfoActivity.this);
        manager.setOnButtonClickListener(this);
        String verName = APKVersionCodeUtils.getVerName(this);
        mDataBinding.tvVersionName.setText("Version:" + verName);

        mDataBinding.downloadCode.setImageResource(R.drawable.ic_manager_about_iconx);
        mDataBinding.checkUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.onClickCheckUpdate();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_version_info;
    }

    @Override
    protected MeVersionInfoPresenter createPresenter() {
        return new MeVersionInfoPresenter();
    }

    @Override
    public void showNoNeedUpdateDialog() {
        // Builds a fresh dialog on every call; create().show() at the end of the chain displays it
        // at once.
        mDialog = new AlertDialog.Builder(this);
        mDialog.setTitle(getString(R.string.version_info_update_title));
        mDialog.setMessage(getString(R.string.version_info_already_new_string));
        mDialog.setNegativeButton(getString(R.string.version_info_OK), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create().show();

    }

    @Override
    public void onButtonClick(int id) {
        // Only -1 and 0 are handled; other ids are ignored.
        if (id == -1) {
            showToast(getString(R.string.version_update_confirm_string));
        } else if (id == 0) {
            // From Android M, storage permission is granted at runtime. Below that it is granted
            // at install, so the update starts directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean isAgree) {
                        // The emitted Boolean is true only when the user grants the permission;
                        // otherwise no update runs.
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

    public void onClickMeAboutBack(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the singleton after the base teardown, so it does not keep a listener from this
        // finished activity.
        DownloadManager.getInstance().release();
    }
}
