/*
 * Binds recycler_view_module, whose root is a LinearLayout. The constructor maps the inflated tree
 * into an eight-slot array and passes the seven child views to the superclass in its parameter
 * order. No variables or observable fields are bound. The dirty flags are set by invalidateAll in
 * the constructor and cleared by executeBindings, which updates no view.
 */
package com.lormelio.xianmaoc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.naszf8s.kunxiao.R;

public class RecyclerViewModuleBindingImpl extends RecyclerViewModuleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the seven
        // ids take slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_component_img, 1);
        sViewsWithIds.put(R.id.tvTime, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tvWeek, 4);
        sViewsWithIds.put(R.id.chipAdd, 5);
        sViewsWithIds.put(R.id.tvStyleName, 6);
        sViewsWithIds.put(R.id.tvStyleDesc, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public RecyclerViewModuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the root slot plus the seven ids above, so it must change whenever the
        // table changes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RecyclerViewModuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not the slots: chipAdd is slot 5 but the
        // second view argument, and tvTime is slot 2 but the sixth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapBindings consumed from the root, so that setRootTag can store
        // this binding on the view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
            // The all-ones starting value also counts as pending, so a binding reports pending
            // work right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Every variableId is reported as accepted, even though no variable is kept.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags only; no view is written, because no expressions are bound.
            mDirtyFlags = 0;
        }
    }
}
