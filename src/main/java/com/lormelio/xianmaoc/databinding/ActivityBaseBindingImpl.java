/*
 * Maps activity_base's views into an array once, hands them to ActivityBaseBinding and tracks a
 * single dirty flag. The layout has no variables, so a rebind only clears the flag and runs the
 * pending bindings of the stub's layout once it has been inflated.
 */
package com.lormelio.xianmaoc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.naszf8s.kunxiao.R;

public class ActivityBaseBindingImpl extends ActivityBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to its slot in the bindings array; slot 0 holds the root, so mapBindings is
    // given a count of 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewStub, 1);
    sViewsWithIds.put(R.id.adContent, 2);
    sViewsWithIds.put(R.id.mark, 3);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public ActivityBaseBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ActivityBaseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[2]
        , (TextView) bindings[3]
        , new ViewStubProxy((ViewStub) bindings[1])
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the stub's future binding to this one, so rebinding this binding can reach it.
    this.viewStub.setContainingBinding(this);
    setRootTag(root);
    // Sets the flag and requests a rebind, so executeBindings runs at least once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit is enough, as there are no variables or observed fields to track.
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
    // No fields are observed, so a field change never marks this binding dirty.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Cleared first, so hasPendingBindings reports false while the stub's bindings run.
      mDirtyFlags = 0;
    }
    // the stub's binding exists only once the stub has been inflated
    if (viewStub.getBinding() != null) {
      ViewDataBinding.executeBindingsOn(viewStub.getBinding());
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
