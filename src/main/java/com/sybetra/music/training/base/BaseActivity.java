/*
 * A generic base screen that ties a data-binding layout to a presenter and serves as that
 * presenter's BaseView. onCreate binds the layout, creates the presenter and attaches this
 * activity to it, then runs setupTitle and initViews and flushes bindings. onDestroy detaches the
 * presenter, so its getView() returns null afterwards. The toast, start-screen and close requests
 * a presenter makes through BaseView are carried out directly on this activity.
 */
package com.sybetra.music.training.base;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.sybetra.music.training.R;

/**
 * Binds getLayoutId()'s layout, creates and attaches the presenter, then calls setupTitle and
 * initViews. With isUseDefaultTitle the layout sits below a title bar that stays hidden until
 * setTitleText or openTitleLeftView is called.
 */
public abstract class BaseActivity<B extends ViewDataBinding, V extends BaseView, P extends BasePresenter<V>>
        extends AppCompatActivity implements BaseView {

    protected B mDataBinding;
    protected P mPresenter;
    protected Context mContext;
    /**
     * Read only once, in onCreate, so changing it later has no effect on the layout.
     */
    protected boolean isUseDefaultTitle = true;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        initFieldBeforeMethods();
        if (isUseDefaultTitle) {
            setContentView(R.layout.activity_base);
            ViewGroup content = (ViewGroup) findViewById(R.id.fl_base_content);
            // attachToParent is true, so the subclass layout is added inside the base frame, below
            // the title bar.
            mDataBinding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), content, true);
        } else {
            // Without the default title, the subclass layout becomes the whole content view.
            mDataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        }
        mPresenter = createPresenter();
        // The cast is unchecked, so a subclass that does not implement V is not caught at this
        // point.
        mPresenter.attach((V) this);
        // setupTitle and initViews run after attach, so they can already use mPresenter and its
        // view.
        setupTitle();
        initViews();
        // Flushes pending bindings now, so values set in initViews are on screen for the first
        // frame rather than one frame later.
        mDataBinding.executePendingBindings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, presenter work that finishes late sees a null view from getView().
        mPresenter.detach();
    }

    /**
     * Runs before the layout is chosen, so subclasses may change isUseDefaultTitle here.
     */
    protected void initFieldBeforeMethods() {
    }

    protected abstract void setupTitle();

    protected abstract void initViews();

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    /**
     * colorRes is a color resource id resolved through ContextCompat. Calling this also makes the
     * hidden title bar visible.
     */
    protected void setTitleText(String text, int colorRes) {
        findViewById(R.id.rl_base_title).setVisibility(View.VISIBLE);
        TextView title = (TextView) findViewById(R.id.tv_base_title);
        title.setText(text);
        title.setTextColor(ContextCompat.getColor(this, colorRes));
    }

    /**
     * Shows the title bar's back view, which finishes the screen.
     */
    protected void openTitleLeftView(boolean open) {
        View left = findViewById(R.id.tv_base_title_left);
        if (open) {
            findViewById(R.id.rl_base_title).setVisibility(View.VISIBLE);
            left.setVisibility(View.VISIBLE);
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            // Closing only hides the back view; the title bar stays visible.
            left.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void actionStartActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    public void closeActivity() {
        finish();
    }
}
