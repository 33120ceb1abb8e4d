/*
 * Data binding lookup for this module. It turns the activity_core layout id into a binding object,
 * turns that layout's root tag back into the layout id, and names binding variable 0. Only that
 * one layout is known here; every other id or tag gives null or 0.
 */
package com.special.synthesize;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naszf8s.kunxiao.R;
import com.special.synthesize.databinding.ActivityCoreBindingImpl;

import java.util.HashMap;

/**
 * Maps this module's layout resource ids and root view tags to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local number for activity_core. It must stay above 0, because 0 is what the lookup returns
     * for an unknown layout.
     */
    private static final int LAYOUT_ACTIVITYCORE = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_core, LAYOUT_ACTIVITYCORE);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout id this module does not own maps to 0 and falls through to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCORE: {
                    // Only the exact tag layout/activity_core_0 is accepted; any other non-null
                    // tag throws rather than returning null.
                    if ("layout/activity_core_0".equals(tag)) {
                        return new ActivityCoreBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_core is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array gives null before views[0] is read.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // For a known layout this only checks the first view's tag; it returns null in every case.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Reverse of the tag check above: layout/activity_core_0 gives R.layout.activity_core, and
        // anything else gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Id 0 gives _all; any other id gives null, as SparseArray.get does for a missing key.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/activity_core_0", com.naszf8s.kunxiao.R.layout.activity_core);
        }
    }
}
