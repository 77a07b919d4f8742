/*
 * Binds the activity_bind_phone layout to typed fields. The constructor maps the view tree once,
 * keeps the root LinearLayout and four child views, and schedules a first rebind. The layout
 * declares no variables or observable fields, so setVariable, onFieldChange and executeBindings
 * only accept input or clear the dirty flag. An instance comes from inflate or from bind, and bind
 * rejects a view whose tag does not name this layout.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybetra.music.training.R;

/**
 * Binding of activity_bind_phone.
 */
public class ActivityBindPhoneBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each value is that view's slot in the array returned by mapBindings; slot 0 is the root, so
    // the ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_phone, 1);
    sViewsWithIds.put(R.id.et_code, 2);
    sViewsWithIds.put(R.id.tv_get_code, 3);
    sViewsWithIds.put(R.id.bt_submit, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final Button btSubmit;
  @NonNull
  public final EditText etCode;
  @NonNull
  public final EditText etPhone;
  @NonNull
  public final TextView tvGetCode;

  /**
   * Starts as -1 (all bits set); invalidateAll in the constructor replaces it with 0x1 before any
   * binding runs.
   */
  private long mDirtyFlags = -1;

  public ActivityBindPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The count 5 covers the root plus the four ids listed above; it must grow if another id is
    // added.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.btSubmit = (Button) bindings[4];
    this.etCode = (EditText) bindings[2];
    this.etPhone = (EditText) bindings[1];
    this.tvGetCode = (TextView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * The layout declares no variables, so every id is reported as handled and nothing is stored.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared under the lock so that a request made during this pass stays
    // pending for the next one; there is nothing else to bind.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.<ActivityBindPhoneBinding>inflate(inflater, R.layout.activity_bind_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root inflated from this layout carries this tag; any other view throws here before
    // the constructor casts its children.
    if (!"layout/activity_bind_phone_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityBindPhoneBinding(bindingComponent, view);
  }
}
