/*
 * Maps an inflated profile layout into seven slots, the root plus the six row ids. It passes slots
 * 6, 4, 5, 3, 1, 2 to the superclass so that each view lands in the field of its own name.
 * invalidateAll sets the dirty flag and executeBindings clears it; there are no variables or
 * expressions, so a rebind changes no view.
 */
package com.lormelio.xianmaoc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naszf8s.kunxiao.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots follow layout order, with the root LinearLayout at slot 0.
    sViewsWithIds = new SparseIntArray();
    // Slot 1 becomes the fifth constructor argument, titleMineYjfk, because the superclass takes
    // its views in name order.
    sViewsWithIds.put(R.id.titleMineYjfk, 1);
    sViewsWithIds.put(R.id.titleMineYsxy, 2);
    sViewsWithIds.put(R.id.titleMineYhxy, 3);
    sViewsWithIds.put(R.id.titleMineGuanyu, 4);
    sViewsWithIds.put(R.id.titleMineShezhi, 5);
    sViewsWithIds.put(R.id.titleMineBangzhu, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is one past the highest slot index, 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast throws if the layout puts a different view type at that id.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root for DataBindingUtil.getBinding.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // requestRebind leads here; clearing the flag makes hasPendingBindings return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
