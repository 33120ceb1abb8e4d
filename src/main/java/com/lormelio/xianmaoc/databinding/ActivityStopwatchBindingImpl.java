/*
 * Builds the stopwatch binding. mapBindings gathers the layout's views into six slots, and the
 * private constructor hands them to the base. It keeps no variables or observed fields, so the
 * dirty flag is its only state. invalidateAll sets the flag during construction and schedules a
 * rebind, and executeBindings clears it without touching any view.
 */
package com.lormelio.xianmaoc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naszf8s.kunxiao.R;

public class ActivityStopwatchBindingImpl extends ActivityStopwatchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root (id main); the others follow layout order.
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array. Slot 0 is taken by the root, which has id
    // main.
    sViewsWithIds.put(R.id.btn_cancel, 1);
    sViewsWithIds.put(R.id.btn_stopwatch, 2);
    sViewsWithIds.put(R.id.btn_start_pause, 3);
    sViewsWithIds.put(R.id.btn_reset, 4);
    sViewsWithIds.put(R.id.adContent, 5);
  }
  // views

  public ActivityStopwatchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots hold the root plus the five ids in sViewsWithIds. The count must cover every slot
    // index used there.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityStopwatchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means nothing is registered for observation.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[5]
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[0]
        );
    // The root is also the base field main, so its tag is cleared through that field rather than a
    // separate root field.
    this.main.setTag(null);
    setRootTag(root);
    // Leaves a rebind pending, so hasPendingBindings reports true until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is written under the binding's lock, the same lock hasPendingBindings reads it
    // under.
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

  /**
   * Keeps no variable state: any id and value are dropped, and true is returned.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed objects, every change report is declined and triggers no rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only the flag is reset, because no view here is driven by data.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
