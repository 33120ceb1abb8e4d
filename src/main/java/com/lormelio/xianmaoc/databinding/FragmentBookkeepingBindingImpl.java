/*
 * Builds the bookkeeping binding. mapBindings gathers six slots: the root LinearLayout at 0 and
 * the calendar, date text, add button, record list and empty hint at 1 to 5. The private
 * constructor passes the five views to the base in its alphabetical order and keeps the root in
 * mboundView0. The dirty flag is the only state: construction sets it, and executeBindings clears
 * it without changing any view.
 */
package com.lormelio.xianmaoc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import com.naszf8s.kunxiao.R;

public class FragmentBookkeepingBindingImpl extends FragmentBookkeepingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots follow layout order, with the root LinearLayout at slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.calendar_view, 1);
    sViewsWithIds.put(R.id.tv_selected_date, 2);
    sViewsWithIds.put(R.id.btn_add_record, 3);
    sViewsWithIds.put(R.id.rv_records, 4);
    sViewsWithIds.put(R.id.tv_empty_hint, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentBookkeepingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots hold the root plus the five ids. The count must cover slot 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentBookkeepingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot indices are reordered to match the base's alphabetical parameters, for example slot 3
    // becomes btnAddRecord.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[3]
        , (MaterialCalendarView) bindings[1]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's mapping tag before setRootTag attaches this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with one rebind pending.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True until the first executeBindings clears the flag.
   */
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
   * Holds no variables: any id and value are dropped, and true is returned.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No object is observed, so every change report is declined.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only the flag is cleared.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
