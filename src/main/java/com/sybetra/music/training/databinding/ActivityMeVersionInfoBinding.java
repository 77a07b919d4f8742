/*
 * Binds the activity_me_version_info layout to typed view fields and holds one presenter variable.
 * The constructor maps the view tree once into an array, using the slot numbers in sViewsWithIds,
 * and casts each slot to its field. It then calls invalidateAll to schedule the first rebind.
 * setVariable and setPresenter both set dirty bit 0x1 under the object lock and request a rebind.
 * executeBindings takes and clears those flags under the same lock, but writes nothing to any
 * view.
 */
package com.sybetra.music.training.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybetra.music.training.BR;
import com.sybetra.music.training.R;
import com.sybetra.music.training.me.presenter.MeVersionInfoPresenter;

/**
 * Binding of activity_me_version_info, with its presenter variable.
 */
public class ActivityMeVersionInfoBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each slot number here must match the array index read in the constructor; slot 0 is the root
    // LinearLayout, which has no id entry.
    sViewsWithIds.put(R.id.download_code, 1);
    sViewsWithIds.put(R.id.tv_version_name, 2);
    sViewsWithIds.put(R.id.check_update, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final TextView checkUpdate;
  @NonNull
  public final ImageView downloadCode;
  @NonNull
  public final TextView tvVersionName;
  // variables
  @Nullable
  private MeVersionInfoPresenter mPresenter;

  /**
   * -1 sets every bit, so hasPendingBindings already reports true before invalidateAll runs.
   */
  private long mDirtyFlags = -1;

  public ActivityMeVersionInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // 4 is the slot count: the root plus the three ids mapped above.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's layout tag, the one bind() checks, once the view tree has been mapped.
    this.mboundView0.setTag(null);
    this.checkUpdate = (TextView) bindings[3];
    this.downloadCode = (ImageView) bindings[1];
    this.tvVersionName = (TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 sits next to the presenter bit 0x1; here the flags are replaced rather than
        // ORed.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Only the presenter id is accepted and any other id returns false; a value that is not a
    // MeVersionInfoPresenter throws ClassCastException at the cast.
    if (BR.presenter == variableId) {
      setPresenter((MeVersionInfoPresenter) variable);
      return true;
    }
    return false;
  }

  public void setPresenter(@Nullable MeVersionInfoPresenter presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
        // Takes the same lock that executeBindings uses to read and reset the flags, so this bit
        // cannot be lost between its read and its reset.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Nullable
  public MeVersionInfoPresenter getPresenter() {
    return mPresenter;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and zeroes the flags in one locked step, so a flag set later on another thread waits
    // for the next pass; the copy drives no view write here.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityMeVersionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.<ActivityMeVersionInfoBinding>inflate(inflater, R.layout.activity_me_version_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeVersionInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a view tagged exactly "layout/activity_me_version_info_0" is accepted; a null or
    // different tag throws RuntimeException naming that tag.
    if (!"layout/activity_me_version_info_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMeVersionInfoBinding(bindingComponent, view);
  }
}
