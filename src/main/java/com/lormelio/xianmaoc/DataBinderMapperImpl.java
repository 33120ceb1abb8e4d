/*
 * Maps Android layout resource IDs and view tags to the data binding classes for seventeen
 * layouts, and lists three other mappers for lookups outside this set. A resource ID is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a private index from 1 to 17. The switch in
 * getDataBinder uses that index to pick the binding class, but only after checking that the root
 * view carries the matching tag string. InnerLayoutIdLookup maps the other way, from tag string to
 * resource ID, so getLayoutId and getDataBinder agree through the same tag literals. All tables
 * are static and are filled once in static initializers when their class is first loaded.
 */
package com.lormelio.xianmaoc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.naszf8s.kunxiao.R;
import com.lormelio.xianmaoc.databinding.ActivityBaseBindingImpl;
import com.lormelio.xianmaoc.databinding.ActivityStopwatchBindingImpl;
import com.lormelio.xianmaoc.databinding.ActivityTimerBindingImpl;
import com.lormelio.xianmaoc.databinding.ActivityWidgetConfigBindingImpl;
import com.lormelio.xianmaoc.databinding.DialogAddTimerBindingImpl;
import com.lormelio.xianmaoc.databinding.FloatingWindowBindingImpl;
import com.lormelio.xianmaoc.databinding.FragmentBaseBindingImpl;
import com.lormelio.xianmaoc.databinding.FragmentPrileroBindingImpl;
import com.lormelio.xianmaoc.databinding.FragmentBookkeepingBindingImpl;
import com.lormelio.xianmaoc.databinding.FragmentComponentBindingImpl;
import com.lormelio.xianmaoc.databinding.FragmentHomeBindingImpl;
import com.lormelio.xianmaoc.databinding.FragmentMainBindingImpl;
import com.lormelio.xianmaoc.databinding.FragmentProfileBindingImpl;
import com.lormelio.xianmaoc.databinding.FragmentStatsBindingImpl;
import com.lormelio.xianmaoc.databinding.FragmentToolsBindingImpl;
import com.lormelio.xianmaoc.databinding.ItemBookkeepingRecordBindingImpl;
import com.lormelio.xianmaoc.databinding.RecyclerViewModuleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Private indices used as switch cases; each must stay positive and distinct, because a lookup
     * miss yields 0 and any value not above 0 is treated as not belonging to this mapper.
     */
    private static final int LAYOUT_ACTIVITYBASE = 1;
    private static final int LAYOUT_ACTIVITYSTOPWATCH = 2;
    private static final int LAYOUT_ACTIVITYTIMER = 3;
    private static final int LAYOUT_ACTIVITYWIDGETCONFIG = 4;
    private static final int LAYOUT_DIALOGADDTIMER = 5;
    private static final int LAYOUT_FLOATINGWINDOW = 6;
    private static final int LAYOUT_FRAGMENTBASE = 7;
    private static final int LAYOUT_FRAGMENTPRILERO = 8;
    private static final int LAYOUT_FRAGMENTBOOKKEEPING = 9;
    private static final int LAYOUT_FRAGMENTCOMPONENT = 10;
    private static final int LAYOUT_FRAGMENTHOME = 11;
    private static final int LAYOUT_FRAGMENTMAIN = 12;
    private static final int LAYOUT_FRAGMENTPROFILE = 13;
    private static final int LAYOUT_FRAGMENTSTATS = 14;
    private static final int LAYOUT_FRAGMENTTOOLS = 15;
    private static final int LAYOUT_ITEMBOOKKEEPINGRECORD = 16;
    private static final int LAYOUT_RECYCLERVIEWMODULE = 17;
    /**
     * Maps a resource layout ID to its private index. It is public and mutable, so changing its
     * entries changes which layouts getDataBinder will bind. The capacity 17 equals the number of
     * entries.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);
    static {
        // Each put pairs one R.layout ID with its index; the same layout must also appear in
        // InnerLayoutIdLookup and in the switch, or binding and tag lookup fall out of step.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stopwatch, LAYOUT_ACTIVITYSTOPWATCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_timer, LAYOUT_ACTIVITYTIMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_widget_config, LAYOUT_ACTIVITYWIDGETCONFIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_timer, LAYOUT_DIALOGADDTIMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.floating_window, LAYOUT_FLOATINGWINDOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_prilero, LAYOUT_FRAGMENTPRILERO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bookkeeping, LAYOUT_FRAGMENTBOOKKEEPING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_component, LAYOUT_FRAGMENTCOMPONENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stats, LAYOUT_FRAGMENTSTATS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tools, LAYOUT_FRAGMENTTOOLS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bookkeeping_record, LAYOUT_ITEMBOOKKEEPINGRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_view_module, LAYOUT_RECYCLERVIEWMODULE);
    }

    /**
     * Binds a single-root layout. For R.layout.fragment_home the lookup gives 11, the root's tag
     * must equal "layout/fragment_home_0", and a FragmentHomeBindingImpl is built from the given
     * component and view.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
                                         View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so an unregistered ID skips the switch
        // and the method returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for registered layouts; a null tag throws RuntimeException
            // before any case is tried, so the caller gets an exception rather than null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag to its literal with equals. A non-String tag or a
            // different suffix falls through to an IllegalArgumentException that names the layout
            // and shows the received tag.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYBASE: {
                    if ("layout/activity_base_0".equals(tag)) {
                        return new ActivityBaseBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTOPWATCH: {
                    if ("layout/activity_stopwatch_0".equals(tag)) {
                        return new ActivityStopwatchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_stopwatch is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTIMER: {
                    if ("layout/activity_timer_0".equals(tag)) {
                        return new ActivityTimerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_timer is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYWIDGETCONFIG: {
                    if ("layout/activity_widget_config_0".equals(tag)) {
                        return new ActivityWidgetConfigBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_widget_config is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGADDTIMER: {
                    if ("layout/dialog_add_timer_0".equals(tag)) {
                        return new DialogAddTimerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_add_timer is invalid. Received: " + tag);
                }
                case  LAYOUT_FLOATINGWINDOW: {
                    if ("layout/floating_window_0".equals(tag)) {
                        return new FloatingWindowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for floating_window is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBASE: {
                    if ("layout/fragment_base_0".equals(tag)) {
                        return new FragmentBaseBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPRILERO: {
                    if ("layout/fragment_prilero_0".equals(tag)) {
                        return new FragmentPrileroBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_prilero is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTBOOKKEEPING: {
                    if ("layout/fragment_bookkeeping_0".equals(tag)) {
                        return new FragmentBookkeepingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_bookkeeping is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCOMPONENT: {
                    if ("layout/fragment_component_0".equals(tag)) {
                        return new FragmentComponentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_component is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTHOME: {
                    if ("layout/fragment_home_0".equals(tag)) {
                        return new FragmentHomeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMAIN: {
                    if ("layout/fragment_main_0".equals(tag)) {
                        return new FragmentMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTPROFILE: {
                    if ("layout/fragment_profile_0".equals(tag)) {
                        return new FragmentProfileBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSTATS: {
                    if ("layout/fragment_stats_0".equals(tag)) {
                        return new FragmentStatsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_stats is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTTOOLS: {
                    if ("layout/fragment_tools_0".equals(tag)) {
                        return new FragmentToolsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_tools is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMBOOKKEEPINGRECORD: {
                    if ("layout/item_bookkeeping_record_0".equals(tag)) {
                        return new ItemBookkeepingRecordBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_bookkeeping_record is invalid. Received: " + tag);
                }
                case  LAYOUT_RECYCLERVIEWMODULE: {
                    if ("layout/recycler_view_module_0".equals(tag)) {
                        return new RecyclerViewModuleBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for recycler_view_module is invalid. Received: " + tag);
                }
            }
        }
        // Reached for unregistered layout IDs, or for an index with no case, which cannot happen
        // while all 17 indices have one.
        return null;
    }

    /**
     * Multi-root variant: a null or empty array gives null. For a registered layout only views[0]
     * is checked, and a null tag there throws; every path that does not throw returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse of the binder lookup: turns a tag string into its R.layout ID, and returns 0 for a
     * null or unknown tag. For example, "layout/dialog_add_timer_0" yields
     * R.layout.dialog_add_timer, which getDataBinder maps to index 5.
     */
    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for a missing key, so the result is checked before unboxing to
        // avoid a NullPointerException.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name for a BR ID; only 0 maps to "_all", and SparseArray.get returns null for
     * any other ID.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list on each call holding three other mappers in a fixed order, so that their
     * layouts and BR IDs can be looked up alongside this one's.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.special.integration.DataBinderMapperImpl());
        result.add(new com.special.synthesize.DataBinderMapperImpl());
        return result;
    }

    /**
     * Static table from BR ID to name, filled once when the class is first used; its capacity of 1
     * matches its single entry.
     */
    public abstract static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Maps a tag string to its R.layout ID, with one entry per layout in
     * INTERNAL_LAYOUT_ID_LOOKUP. The keys must match the literals in getDataBinder exactly,
     * including the _0 suffix.
     */
    public abstract static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

        static {
            // Values use the fully qualified R class, which is the same one imported above, so
            // both tables refer to identical resource IDs.
            sKeys.put("layout/activity_base_0", com.naszf8s.kunxiao.R.layout.activity_base);
            sKeys.put("layout/activity_stopwatch_0", com.naszf8s.kunxiao.R.layout.activity_stopwatch);
            sKeys.put("layout/activity_timer_0", com.naszf8s.kunxiao.R.layout.activity_timer);
            sKeys.put("layout/activity_widget_config_0", com.naszf8s.kunxiao.R.layout.activity_widget_config);
            sKeys.put("layout/dialog_add_timer_0", com.naszf8s.kunxiao.R.layout.dialog_add_timer);
            sKeys.put("layout/floating_window_0", com.naszf8s.kunxiao.R.layout.floating_window);
            sKeys.put("layout/fragment_base_0", com.naszf8s.kunxiao.R.layout.fragment_base);
            sKeys.put("layout/fragment_prilero_0", com.naszf8s.kunxiao.R.layout.fragment_prilero);
            sKeys.put("layout/fragment_bookkeeping_0", com.naszf8s.kunxiao.R.layout.fragment_bookkeeping);
            sKeys.put("layout/fragment_component_0", com.naszf8s.kunxiao.R.layout.fragment_component);
            sKeys.put("layout/fragment_home_0", com.naszf8s.kunxiao.R.layout.fragment_home);
            sKeys.put("layout/fragment_main_0", com.naszf8s.kunxiao.R.layout.fragment_main);
            sKeys.put("layout/fragment_profile_0", com.naszf8s.kunxiao.R.layout.fragment_profile);
            sKeys.put("layout/fragment_stats_0", com.naszf8s.kunxiao.R.layout.fragment_stats);
            sKeys.put("layout/fragment_tools_0", com.naszf8s.kunxiao.R.layout.fragment_tools);
            sKeys.put("layout/item_bookkeeping_record_0", com.naszf8s.kunxiao.R.layout.item_bookkeeping_record);
            sKeys.put("layout/recycler_view_module_0", com.naszf8s.kunxiao.R.layout.recycler_view_module);
        }
    }
}
