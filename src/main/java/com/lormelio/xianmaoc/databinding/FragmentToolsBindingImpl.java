/*
 * Maps an inflated tools layout into six slots, the root plus five ids. It hands slots 3, 1, 2, 4,
 * 5 to the superclass so the cards and the container reach the fields of their names. The root is
 * kept privately, its tag is cleared, and the binding is registered on it. invalidateAll and
 * executeBindings set and clear mDirtyFlags; with no expressions, nothing else changes on a
 * rebind.
 */
package com.lormelio.xianmaoc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naszf8s.kunxiao.R;

public class FragmentToolsBindingImpl extends FragmentToolsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots follow layout order, with the root NestedScrollView at slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardStopwatch, 1);
    sViewsWithIds.put(R.id.cardTimer, 2);
    sViewsWithIds.put(R.id.cardFocus, 3);
    sViewsWithIds.put(R.id.cardWidget, 4);
    sViewsWithIds.put(R.id.componentContainer, 5);
  }
  // views
  @NonNull
  private final NestedScrollView mboundView0;

  public FragmentToolsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots, indexes 0 to 5, one past componentContainer's 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentToolsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // cardFocus is slot 3 but the first view argument, since the superclass lists the cards by
    // name.
    super(bindingComponent, root, 0
        , (CardView) bindings[3]
        , (CardView) bindings[1]
        , (CardView) bindings[2]
        , (CardView) bindings[4]
        , (FrameLayout) bindings[5]
        );
    // A layout with a root of another type fails this cast.
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first rebind.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
