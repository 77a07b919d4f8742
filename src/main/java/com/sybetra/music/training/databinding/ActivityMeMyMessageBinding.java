/*
 * Binds activity_me_my_message to a root LinearLayout and three child views, and holds an optional
 * MeMyMessagePresenter. setPresenter and setVariable store the presenter, set bit 0x1 and request
 * a rebind, while invalidateAll sets bit 0x2. executeBindings reads and clears these flags without
 * touching any view, so the presenter is kept only for getPresenter. Instances come from inflate
 * or from bind, which checks the root tag.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybetra.music.training.BR;
import com.sybetra.music.training.R;
import com.sybetra.music.training.me.presenter.MeMyMessagePresenter;

/**
 * Binding of activity_me_my_message, with its presenter variable.
 */
public class ActivityMeMyMessageBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 3 follow the order given here; slot 0 of the mapped array is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_editor, 1);
    sViewsWithIds.put(R.id.my_name, 2);
    sViewsWithIds.put(R.id.my_phone, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * myName is an EditText while myPhone and textEditor are TextViews, and the casts in the
   * constructor depend on exactly these element types.
   */
  @NonNull
  public final EditText myName;
  @NonNull
  public final TextView myPhone;
  @NonNull
  public final TextView textEditor;
  // variables
  @Nullable
  private MeMyMessagePresenter mPresenter;

  /**
   * Bit 0x1 records a presenter change and 0x2 a full rebind; the constructor overwrites the
   * initial -1 with 0x2.
   */
  private long mDirtyFlags = -1;

  public ActivityMeMyMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The count 4 is the root plus the three mapped ids.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.myName = (EditText) bindings[2];
    this.myPhone = (TextView) bindings[3];
    this.textEditor = (TextView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Only BR.presenter is accepted; any other id returns false, and a value of the wrong type
    // fails the cast.
    if (BR.presenter == variableId) {
      setPresenter((MeMyMessagePresenter) variable);
      return true;
    }
    return false;
  }

  public void setPresenter(@Nullable MeMyMessagePresenter presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
        // The bit is set under the lock that executeBindings holds while clearing flags, so this
        // change cannot be lost by a pass that is already running.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Nullable
  public MeMyMessagePresenter getPresenter() {
    return mPresenter;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // After this pass both bits are clear, so hasPendingBindings returns false until the
        // presenter is set or invalidateAll runs again.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  @NonNull
  public static ActivityMeMyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.<ActivityMeMyMessageBinding>inflate(inflater, R.layout.activity_me_my_message, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeMyMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A root without this layout's tag throws here instead of reaching the EditText and TextView
    // casts.
    if (!"layout/activity_me_my_message_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMeMyMessageBinding(bindingComponent, view);
  }
}
