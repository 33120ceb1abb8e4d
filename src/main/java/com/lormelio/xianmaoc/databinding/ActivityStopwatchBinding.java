/*
 * Declares the stopwatch screen's view references and the static ways to get them. Every inflate
 * overload ends in inflateInternal with activity_stopwatch, and both bind overloads end in
 * ViewDataBinding.bind for the same layout. The constructor stores each view in a final field, and
 * ActivityStopwatchBindingImpl calls it with the views it looked up by id.
 */
package com.lormelio.xianmaoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naszf8s.kunxiao.R;

public abstract class ActivityStopwatchBinding extends ViewDataBinding {
  /**
   * Marked non-null, and the Impl fills it from slot 5.
   */
  @NonNull
  public final FrameLayout adContent;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnReset;

  @NonNull
  public final ImageView btnStartPause;

  @NonNull
  public final TextView btnStopwatch;

  /**
   * Slot 0 is the layout's root view itself, so this field and the binding's root are the same
   * view.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * Parameters come in alphabetical field order, not layout order. The Impl maps slots onto them,
   * for example btnCancel from slot 1 and btnReset from slot 4.
   */
  public ActivityStopwatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContent, ImageView btnCancel, ImageView btnReset, ImageView btnStartPause,
      TextView btnStopwatch, LinearLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContent = adContent;
    this.btnCancel = btnCancel;
    this.btnReset = btnReset;
    this.btnStartPause = btnStartPause;
    this.btnStopwatch = btnStopwatch;
    this.main = main;
  }

  @NonNull
  public static ActivityStopwatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStopwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStopwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<ActivityStopwatchBinding>inflateInternal(inflater, R.layout.activity_stopwatch, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityStopwatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStopwatchBinding>inflateInternal(inflater, R.layout.activity_stopwatch, null, false, component);
  }

  public static ActivityStopwatchBinding bind(@NonNull View view) {
    // Supplies the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityStopwatchBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a view inflated from activity_stopwatch.
    return (ActivityStopwatchBinding)bind(component, view, R.layout.activity_stopwatch);
  }
}
