/*
 * Declares the timer screen's view references and the static factories that produce them. Each
 * inflate overload funnels into inflateInternal with activity_timer. The shorter forms supply the
 * default component, and the one-argument form also supplies no parent. The bind overloads hand an
 * already inflated view to ViewDataBinding.bind for that layout. ActivityTimerBindingImpl finds
 * the views by id and passes them to the constructor, which stores each in a final field.
 */
package com.lormelio.xianmaoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naszf8s.kunxiao.R;

public abstract class ActivityTimerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContent;

  @NonNull
  public final TextView btnAddTimer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnCountDown;

  @NonNull
  public final ImageView btnStartPause;

  /**
   * Only the five views with ids are exposed, and the root stays private to the Impl. Order is
   * alphabetical, for example btnAddTimer from slot 2 and btnBack from slot 1.
   */
  public ActivityTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContent, TextView btnAddTimer, ImageView btnBack, TextView btnCountDown,
      ImageView btnStartPause) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContent = adContent;
    this.btnAddTimer = btnAddTimer;
    this.btnBack = btnBack;
    this.btnCountDown = btnCountDown;
    this.btnStartPause = btnStartPause;
  }

  @NonNull
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTimerBinding>inflateInternal(inflater, R.layout.activity_timer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attaching.
    return ViewDataBinding.<ActivityTimerBinding>inflateInternal(inflater, R.layout.activity_timer, null, false, component);
  }

  public static ActivityTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityTimerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_timer.
    return (ActivityTimerBinding)bind(component, view, R.layout.activity_timer);
  }
}
