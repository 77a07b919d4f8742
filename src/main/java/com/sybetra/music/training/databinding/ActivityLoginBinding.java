/*
 * Binds activity_login to twelve typed child views plus its root, and wires four of them to a
 * LoginPresenter held in mPresenter. setPresenter stores the presenter, sets dirty bit 0x1 and
 * requests a rebind; executeBindings then takes the flags under the lock and, if bit 0x1 or the
 * full-rebind bit 0x2 is set, installs click listeners that call the presenter. btVisitorLogin,
 * ivWx and the remaining views get no listener here. Instances come from inflate or from bind,
 * which checks the root tag first.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sybetra.music.training.BR;
import com.sybetra.music.training.R;
import com.sybetra.music.training.login.presenter.LoginPresenter;

/**
 * Binding of activity_login, with its presenter variable.
 */
public class ActivityLoginBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Values 1 to 12 index the array returned by mapBindings; slot 0 is the root LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bt_visitor_login, 1);
    sViewsWithIds.put(R.id.ll_teacher_header, 2);
    sViewsWithIds.put(R.id.iv_logo, 3);
    sViewsWithIds.put(R.id.input_user_name, 4);
    sViewsWithIds.put(R.id.input_password, 5);
    sViewsWithIds.put(R.id.check_img, 6);
    sViewsWithIds.put(R.id.tv_check_login, 7);
    sViewsWithIds.put(R.id.bt_login, 8);
    sViewsWithIds.put(R.id.tv_account_login, 9);
    sViewsWithIds.put(R.id.tv_register, 10);
    sViewsWithIds.put(R.id.tv_forget_password, 11);
    sViewsWithIds.put(R.id.iv_wx, 12);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  public final Button btLogin;
  @NonNull
  public final Button btVisitorLogin;
  /**
   * checkImg and ivWx are cast to TextView below, so the layout elements with those ids must be
   * TextViews or construction throws ClassCastException.
   */
  @NonNull
  public final TextView checkImg;
  @NonNull
  public final EditText inputPassword;
  @NonNull
  public final EditText inputUserName;
  @NonNull
  public final ImageView ivLogo;
  @NonNull
  public final TextView ivWx;
  @NonNull
  public final LinearLayout llTeacherHeader;
  @NonNull
  public final TextView tvAccountLogin;
  @NonNull
  public final TextView tvCheckLogin;
  @NonNull
  public final TextView tvForgetPassword;
  @NonNull
  public final TextView tvRegister;
  // variables
  @Nullable
  private LoginPresenter mPresenter;

  /**
   * Bit 0x1 marks a changed presenter and bit 0x2 asks for a full rebind; the initial -1 is
   * replaced by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1;

  public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The count 13 is the root plus the twelve ids mapped above.
    final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.btLogin = (Button) bindings[8];
    this.btVisitorLogin = (Button) bindings[1];
    this.checkImg = (TextView) bindings[6];
    this.inputPassword = (EditText) bindings[5];
    this.inputUserName = (EditText) bindings[4];
    this.ivLogo = (ImageView) bindings[3];
    this.ivWx = (TextView) bindings[12];
    this.llTeacherHeader = (LinearLayout) bindings[2];
    this.tvAccountLogin = (TextView) bindings[9];
    this.tvCheckLogin = (TextView) bindings[7];
    this.tvForgetPassword = (TextView) bindings[11];
    this.tvRegister = (TextView) bindings[10];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full invalidation uses 0x2, the bit above the presenter bit, so the 0x3 mask in
        // executeBindings sees either cause.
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
    // Only BR.presenter is accepted, and any other id returns false so the caller knows it was not
    // applied; a value of another type fails the cast.
    if (BR.presenter == variableId) {
      setPresenter((LoginPresenter) variable);
      return true;
    }
    return false;
  }

  public void setPresenter(@Nullable LoginPresenter presenter) {
    this.mPresenter = presenter;
    // The bit is set under the same lock executeBindings uses, so a change made while a pass is
    // running stays set for the next pass.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Observers of this binding are told the presenter changed, and requestRebind then schedules
    // executeBindings.
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Nullable
  public LoginPresenter getPresenter() {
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Each click goes to the presenter bound now; without one the views get no listener.
    final LoginPresenter presenter = mPresenter;
    // Worked case: a fresh binding holds 0x2, and setPresenter before the first pass makes it 0x3;
    // once a pass clears it to 0, a later pass with nothing dirty leaves the listeners as they
    // are.
    if ((dirtyFlags & 0x3L) != 0) {
      // The listeners are rebuilt on every dirty pass, so a presenter set later takes effect only
      // after executeBindings runs again.
      this.btLogin.setOnClickListener(presenter == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          presenter.onClickLogin();
        }
      });
      this.checkImg.setOnClickListener(presenter == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          presenter.onClickCheckImg();
        }
      });
      this.tvRegister.setOnClickListener(presenter == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          presenter.onClickGoRegister();
        }
      });
      this.tvForgetPassword.setOnClickListener(presenter == null ? null : new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          presenter.onClickForgetPassword();
        }
      });
    }
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view not inflated from activity_login lacks this tag and throws before any of its children
    // are cast.
    if (!"layout/activity_login_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityLoginBinding(bindingComponent, view);
  }
}
