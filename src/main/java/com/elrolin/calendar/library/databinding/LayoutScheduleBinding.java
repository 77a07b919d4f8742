/*
 * Gives typed fields for the views of the layout_schedule layout: the calendar, the schedule list
 * and the empty-state view, so callers need no id lookups. The static inflate and bind methods
 * create or check the root view. The constructor then fills one array with the views by id and
 * copies each slot into a field. The layout has no variables or observed fields, so the only state
 * is a dirty-flag word that invalidateAll sets and executeBindings clears.
 */
package com.elrolin.calendar.library.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.elrolin.calendar.library.R;
import com.elrolin.calendar.widget.calendar.month.MonthCalendarView;
import com.elrolin.calendar.widget.calendar.schedule.ScheduleLayout;
import com.elrolin.calendar.widget.calendar.schedule.ScheduleRecyclerView;
import com.elrolin.calendar.widget.calendar.week.WeekCalendarView;

public class LayoutScheduleBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to its slot in the array that mapBindings fills. Slot 0 is kept for the root,
    // so these values run from 1 to 7.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.slSchedule, 1);
    sViewsWithIds.put(com.sybetra.music.manager.R.id.rlMonthCalendar, 2);
    sViewsWithIds.put(com.sybetra.music.manager.R.id.mcvCalendar, 3);
    sViewsWithIds.put(com.sybetra.music.manager.R.id.wcvCalendar, 4);
    sViewsWithIds.put(com.sybetra.music.manager.R.id.rlScheduleList, 5);
    sViewsWithIds.put(com.sybetra.music.manager.R.id.rvScheduleList, 6);
    sViewsWithIds.put(R.id.rlNoTask, 7);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final MonthCalendarView mcvCalendar;
  @NonNull
  public final RelativeLayout rlMonthCalendar;
  @NonNull
  public final RelativeLayout rlNoTask;
  @NonNull
  public final RelativeLayout rlScheduleList;
  @NonNull
  public final ScheduleRecyclerView rvScheduleList;
  @NonNull
  public final ScheduleLayout slSchedule;
  @NonNull
  public final WeekCalendarView wcvCalendar;

  private long mDirtyFlags = -1;

  public LayoutScheduleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // The size must match the map: 8 covers the root at index 0 plus the seven mapped ids at 1 to
    // 7.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    // The root's layout tag has already passed bind's check, so it is cleared here before
    // setRootTag links this binding to the root.
    this.rootLayout.setTag(null);
    this.mcvCalendar = (MonthCalendarView) bindings[3];
    this.rlMonthCalendar = (RelativeLayout) bindings[2];
    this.rlNoTask = (RelativeLayout) bindings[7];
    this.rlScheduleList = (RelativeLayout) bindings[5];
    this.rvScheduleList = (ScheduleRecyclerView) bindings[6];
    this.slSchedule = (ScheduleLayout) bindings[1];
    this.wcvCalendar = (WeekCalendarView) bindings[4];
    setRootTag(root);
    // Marks the binding dirty so that a first binding pass is requested.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, since the layout declares no variables. The field starts at -1 and
        // is reset to 1 here.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction, or from the last invalidateAll, until executeBindings resets the
      // flags to 0.
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No variables are declared, so every id is ignored and true is returned.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change can ask for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the same lock as invalidateAll keeps a concurrent invalidation
    // from being lost. No expressions follow.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static LayoutScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates the layout and returns its binding. The view is attached to root
    // only when attachToRoot is true.
    return DataBindingUtil.<LayoutScheduleBinding>inflate(inflater, R.layout.layout_schedule, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static LayoutScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and detached, then goes through bind so that the tag check applies.
    return bind(inflater.inflate(R.layout.layout_schedule, null, false), bindingComponent);
  }
  @NonNull
  public static LayoutScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutScheduleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any other tag, including null, fails equals and throws, so a view from another layout cannot
    // be wrapped.
    if (!"layout/layout_schedule_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LayoutScheduleBinding(bindingComponent, view);
  }
}
