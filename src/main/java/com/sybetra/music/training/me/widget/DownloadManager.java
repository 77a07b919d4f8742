/*
 * Asks the server for the newest build of this flavor, offers it in a dialog, and on request
 * downloads the package and opens the system installer. One instance is cached per Context.
 * checkVersion stores the version info, the dialog forwards button choices to the registered
 * listener, and download reads the stored info. download therefore only acts after a check on the
 * same instance found a newer version. The file is fetched on a plain thread, and the result is
 * posted back to the main looper before any UI is touched.
 */
package com.sybetra.music.training.me.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.sybetra.music.training.BuildConfig;
import com.sybetra.music.training.base.http.ApiClient;
import com.sybetra.music.training.base.http.HttpResult;
import com.sybetra.music.training.base.http.ProgressSubscriber;
import com.sybetra.music.training.base.http.RequestImpl;
import com.sybetra.music.training.base.http.RetrofitManager;
import com.sybetra.music.training.me.bean.VersionInfoBean;
import com.sybetra.music.training.me.dialog.OnButtonClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the server for the newest version, shows the update dialog when it is newer than this
 * build, and downloads and installs it when the user agrees.
 */
public class DownloadManager {

    /**
     * Shared cache, replaced whenever a different Context asks and cleared by release.
     */
    private static DownloadManager instance;
    private final Context mContext;
    private OnButtonClickListener mListener;
    /**
     * Set only when the server reported a newer versionCode; download returns at once while it is
     * null.
     */
    private VersionInfoBean mVersionInfo;

    private DownloadManager(Context context) {
        mContext = context;
    }

    public static synchronized DownloadManager getInstance(Context context) {
        // The comparison is by identity. Asking with another context discards the old instance
        // together with its listener and version info.
        if (instance == null || instance.mContext != context) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    /**
     * Returns whatever is cached, which is null before the first context-taking call or after
     * release.
     */
    public static synchronized DownloadManager getInstance() {
        return instance;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    public void release() {
        synchronized (DownloadManager.class) {
            // Clears the cache only if it still points here, so releasing a stale instance cannot
            // drop a newer one made for another context.
            if (instance == this) {
                instance = null;
            }
        }
        mListener = null;
    }

    /**
     * Shows the update dialog when the server has a newer versionCode; otherwise runs noUpdate
     * (when given).
     */
    public void checkVersion(final Runnable noUpdate) {
        // FLAVOR selects which build line the server reports on.
        RetrofitManager.toSubscribe(ApiClient.getApiService().getServerVersionName(BuildConfig.FLAVOR),
                new ProgressSubscriber<>(mContext, new RequestImpl<HttpResult<VersionInfoBean>>() {
                    @Override
                    public void onNext(HttpResult<VersionInfoBean> result) {
                        VersionInfoBean info = result.getData();
                        // The test is strictly greater. A versionCode equal to this build's counts
                        // as no update, and so does a reply without data.
                        if (info != null && info.getVersionCode() > BuildConfig.VERSION_CODE) {
                            mVersionInfo = info;
                            showUpdateDialog();
                        } else if (noUpdate != null) {
                            noUpdate.run();
                        }
                    }
                }));
    }

    private void showUpdateDialog() {
        // Skips the dialog when the activity is already finishing, since a window cannot be shown
        // for it. The version info stays stored.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(mContext)
                .setTitle("发现新版本")
                .setMessage("新版本：" + mVersionInfo.getVersionName())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 0 stands for the positive button; the listener decides whether to call
                        // download.
                        reportButton(0);
                    }
                })
                .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // -1 stands for later; nothing is downloaded on this path.
                        reportButton(-1);
                    }
                })
                .show();
    }

    private void reportButton(int id) {
        // Without a listener the buttons only dismiss the dialog.
        if (mListener != null) {
            mListener.onButtonClick(id);
        }
    }

    /**
     * Saves downloadUrl into the app's external files dir, then starts the install intent.
     */
    public void download() {
        if (mVersionInfo == null) {
            return;
        }
        final String url = mVersionInfo.getDownloadUrl();
        // The file name is fixed in the app's external files dir, so each download overwrites the
        // previous one.
        final File file = new File(mContext.getExternalFilesDir(null), "update.apk");
        // Bound to the main looper, so the worker thread can hand its result to UI code.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Toast.makeText(mContext, "开始下载新版本", Toast.LENGTH_SHORT).show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved = false;
                // try-with-resources closes the response on every path. A non-success status
                // leaves saved false.
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    if (response.isSuccessful()) {
                        // Copies in 8192-byte chunks, so the whole package is never held in
                        // memory.
                        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                            }
                        }
                        // Reached only after both streams have closed without error. A write or
                        // close failure jumps to the catch instead.
                        saved = true;
                    }
                } catch (Exception e) {
                    // Any failure, from a bad URL to an I/O error, ends in the failure toast.
                    saved = false;
                }
                // A final copy, so the anonymous Runnable can read it.
                final boolean ok = saved;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            install(file);
                        } else {
                            Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    private void install(File file) {
        // The authority is the package name plus .fileprovider. getUriForFile throws unless a
        // FileProvider with that authority covers this directory.
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK allows starting from a
        // Context that is not an Activity.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
