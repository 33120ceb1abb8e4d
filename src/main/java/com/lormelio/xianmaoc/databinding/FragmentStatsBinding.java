/*
 * Exposes the stats layout's three TextViews as public final fields and offers static inflate and
 * bind entry points that all resolve to R.layout.fragment_stats. Calls without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.lormelio.xianmaoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naszf8s.kunxiao.R;

/**
 * Binding for fragment_stats: the three values the stats screen fills in.
 */
public abstract class FragmentStatsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvEnabledCount;

  @NonNull
  public final TextView tvStreakDays;

  @NonNull
  public final TextView tvWeeklySummary;

  /**
   * The three views come in name order. FragmentStatsBindingImpl passes slots 3, 1, 2 to match, so
   * tvEnabledCount, which is slot 3, arrives first. Since all three are TextViews, a wrong order
   * would still compile.
   */
  public FragmentStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvEnabledCount, TextView tvStreakDays, TextView tvWeeklySummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEnabledCount = tvEnabledCount;
    this.tvStreakDays = tvStreakDays;
    this.tvWeeklySummary = tvWeeklySummary;
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lends its layout params; attachToRoot true also adds the new view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStatsBinding>inflateInternal(inflater, R.layout.fragment_stats, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStatsBinding>inflateInternal(inflater, R.layout.fragment_stats, null, false, component);
  }

  public static FragmentStatsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentStatsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_stats layout for the cast to hold.
    return (FragmentStatsBinding)bind(component, view, R.layout.fragment_stats);
  }
}
