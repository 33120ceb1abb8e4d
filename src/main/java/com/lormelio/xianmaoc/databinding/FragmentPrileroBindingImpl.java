/*
 * Concrete binding for fragment_prilero: it maps twelve identified views plus the ScrollView root
 * into a thirteen-slot array, hands them to the parent in its constructor order, and stores this
 * binding on the root. The layout declares no variables, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear one dirty flag.
 */
package com.lormelio.xianmaoc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naszf8s.kunxiao.R;

public class FragmentPrileroBindingImpl extends FragmentPrileroBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers follow this table, not the parent's parameter order; mapBindings needs 13 slots
    // because slot 0 holds the root.
    sViewsWithIds.put(R.id.rowSleepCycle, 1);
    sViewsWithIds.put(R.id.rowRitual, 2);
    sViewsWithIds.put(R.id.rowDateReminder, 3);
    sViewsWithIds.put(R.id.rowStopwatch, 4);
    sViewsWithIds.put(R.id.rowTimer, 5);
    sViewsWithIds.put(R.id.rowWidget, 6);
    sViewsWithIds.put(R.id.iconWidgetExpand, 7);
    sViewsWithIds.put(R.id.componentContainer, 8);
    sViewsWithIds.put(R.id.rowFeedback, 9);
    sViewsWithIds.put(R.id.rowPrivacy, 10);
    sViewsWithIds.put(R.id.rowAgreement, 11);
    sViewsWithIds.put(R.id.rowAbout, 12);
  }
  // views
  @NonNull
  private final ScrollView mboundView0;

  public FragmentPrileroBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentPrileroBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast picks the slot for the matching parameter: componentContainer is slot 8,
    // iconWidgetExpand slot 7, rowAbout slot 12 and rowSleepCycle slot 1. Adding a view therefore
    // means updating the table, the slot count and this list together.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[8]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[6]
        );
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a pass; hasPendingBindings reports true until
    // executeBindings clears the flag.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // No variables exist, so the value is ignored and true is returned for any id.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
