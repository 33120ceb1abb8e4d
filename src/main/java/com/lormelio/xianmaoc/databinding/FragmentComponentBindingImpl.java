/*
 * Holds the views of a LinearLayout-rooted layout that has no binding expressions. The public
 * constructor has mapBindings walk the inflated tree into five slots keyed by sViewsWithIds. It
 * hands slots 1 to 4 to the superclass, keeps slot 0 as the root and tags the root with this
 * binding. mDirtyFlags, guarded by this, is the only state: invalidateAll sets it and schedules a
 * rebind, and executeBindings clears it.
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

public class FragmentComponentBindingImpl extends FragmentComponentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Values are slot indexes in the array mapBindings returns; index 0 is taken by the root, so
    // ids start at 1.
    sViewsWithIds.put(R.id.cardFloating, 1);
    sViewsWithIds.put(R.id.tvFloatingStatus, 2);
    sViewsWithIds.put(R.id.tvFloatingAction, 3);
    sViewsWithIds.put(R.id.containerWidgetSizes, 4);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentComponentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentComponentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots go up as 1, 4, 3, 2, which by the map above are cardFloating, containerWidgetSizes,
    // tvFloatingAction and tvFloatingStatus; each cast fails if the view at that id has another
    // type.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
