/*
 * Concrete binding that DataBinderMapperImpl builds for the uninstall reason layout. The public
 * constructor has mapBindings collect the root and six views with ids into a seven-slot array. It
 * passes those views to the abstract base, clears the root's tag and schedules one rebind. The
 * layout declares no variables or observable fields, so a rebind only resets the dirty flags.
 */
package com.special.integration.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naszf8s.kunxiao.R;

/**
 * setVariable reports true for any id and stores nothing, and onFieldChange never asks for a
 * rebind.
 */
public class InteActivityUninstallReasonBindingImpl extends InteActivityUninstallReasonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots follow layout order, with the root at slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.reasonGroup, 1);
    sViewsWithIds.put(R.id.reasonComplex, 2);
    sViewsWithIds.put(R.id.reasonNotMeet, 3);
    sViewsWithIds.put(R.id.reasonUi, 4);
    sViewsWithIds.put(R.id.reasonOther, 5);
    sViewsWithIds.put(R.id.btnConfirm, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public InteActivityUninstallReasonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the root plus the six views in sViewsWithIds. sIncludes is null, so no included layout
    // is bound here.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private InteActivityUninstallReasonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable fields. Each index comes from sViewsWithIds and is matched to the base
    // constructor's parameter order.
    super(bindingComponent, root, 0
        , (Button) bindings[6]
        , (RadioButton) bindings[2]
        , (RadioGroup) bindings[1]
        , (RadioButton) bindings[3]
        , (RadioButton) bindings[5]
        , (RadioButton) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The layout tag is cleared once it has been used for lookup. setRootTag then records this
    // binding on the root so it can be found from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only flag bit this binding uses.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a rebind is still waiting.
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
      // There is nothing to bind, so clearing the flags is the whole job; afterwards
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
