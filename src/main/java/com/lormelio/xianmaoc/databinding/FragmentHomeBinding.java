/*
 * Exposes the fourteen id-bearing views of the home layout as public final fields and offers
 * static ways to create or attach the binding. Each inflate overload ends in inflateInternal with
 * R.layout.fragment_home, and each bind overload ends in ViewDataBinding.bind with the same layout
 * id. The overloads that take no component pass DataBindingUtil.getDefaultComponent(). The fields
 * are set once, by the constructor, with views that FragmentHomeBindingImpl maps from the inflated
 * tree.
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
import androidx.recyclerview.widget.RecyclerView;

import com.naszf8s.kunxiao.R;

/**
 * The home tab: clock, greeting, mood, next-alarm line, the alarm card list and the scene buttons.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnTestAlarm;

  @NonNull
  public final RecyclerView recyclerViewAlarms;

  @NonNull
  public final TextView sceneMorning;

  @NonNull
  public final TextView sceneNap;

  @NonNull
  public final TextView sceneSleep;

  @NonNull
  public final TextView tvAlarmCount;

  @NonNull
  public final TextView tvBeanMood;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvCurrentSeconds;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvNextAlarmInfo;

  @NonNull
  public final TextView tvStreakBadge;

  /**
   * Views arrive by position in the order of this parameter list. Thirteen of them share the
   * TextView type, so a subclass that swaps two of them still compiles but fills the wrong fields.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnTestAlarm, RecyclerView recyclerViewAlarms, TextView sceneMorning, TextView sceneNap, TextView sceneSleep, TextView tvAlarmCount, TextView tvBeanMood, TextView tvCurrentDate, TextView tvCurrentSeconds, TextView tvCurrentTime, TextView tvEmptyState, TextView tvGreeting, TextView tvNextAlarmInfo, TextView tvStreakBadge) {
    // _localFieldCount is the number of observable objects the subclass tracks;
    // FragmentHomeBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTestAlarm = btnTestAlarm;
    this.recyclerViewAlarms = recyclerViewAlarms;
    this.sceneMorning = sceneMorning;
    this.sceneNap = sceneNap;
    this.sceneSleep = sceneSleep;
    this.tvAlarmCount = tvAlarmCount;
    this.tvBeanMood = tvBeanMood;
    this.tvCurrentDate = tvCurrentDate;
    this.tvCurrentSeconds = tvCurrentSeconds;
    this.tvCurrentTime = tvCurrentTime;
    this.tvEmptyState = tvEmptyState;
    this.tvGreeting = tvGreeting;
    this.tvNextAlarmInfo = tvNextAlarmInfo;
    this.tvStreakBadge = tvStreakBadge;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Given a parent with attachToRoot false, the parent only supplies layout params for the new
    // root; with true, the root is also added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout_ attributes have nothing to
    // resolve against until it is placed in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_home layout.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
