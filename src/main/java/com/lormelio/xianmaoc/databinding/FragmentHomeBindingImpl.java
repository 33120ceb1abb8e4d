/*
 * Fills FragmentHomeBinding from an inflated home tree whose root is a ScrollView. mapBindings
 * places each of the fourteen ids in its own slot of a fifteen-slot array. The constructor hands
 * those slots to the superclass in its parameter order, keeps slot 0 as the root, then tags the
 * root and marks the binding dirty. There are no variables or expressions, so the dirty flag only
 * records whether a scheduled rebind has run yet.
 */
package com.lormelio.xianmaoc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.naszf8s.kunxiao.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here follow the layout, not the superclass parameters, so the constructor must
    // reorder them: tvCurrentTime is slot 1 but the tenth view argument.
    sViewsWithIds.put(R.id.tvCurrentTime, 1);
    sViewsWithIds.put(R.id.tvCurrentSeconds, 2);
    sViewsWithIds.put(R.id.tvCurrentDate, 3);
    sViewsWithIds.put(R.id.tvGreeting, 4);
    sViewsWithIds.put(R.id.tvBeanMood, 5);
    sViewsWithIds.put(R.id.tvStreakBadge, 6);
    sViewsWithIds.put(R.id.tvNextAlarmInfo, 7);
    sViewsWithIds.put(R.id.tvAlarmCount, 8);
    sViewsWithIds.put(R.id.recyclerViewAlarms, 9);
    sViewsWithIds.put(R.id.tvEmptyState, 10);
    sViewsWithIds.put(R.id.sceneMorning, 11);
    sViewsWithIds.put(R.id.sceneSleep, 12);
    sViewsWithIds.put(R.id.sceneNap, 13);
    sViewsWithIds.put(R.id.btnTestAlarm, 14);
  }
  // views
  @NonNull
  private final ScrollView mboundView0;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is the slot count, 14 mapped ids plus the root at index 0; every value in sViewsWithIds
    // must stay below it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because no observable objects are bound, which is also why
    // onFieldChange never reports a change.
    super(bindingComponent, root, 0
        , (TextView) bindings[14]
        , (RecyclerView) bindings[9]
        , (TextView) bindings[11]
        , (TextView) bindings[13]
        , (TextView) bindings[12]
        , (TextView) bindings[8]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[10]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        );
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    // Lets DataBindingUtil.getBinding on the root return this binding.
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
    // Reached after requestRebind; with no expressions it only clears the flag, so
    // hasPendingBindings then returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
