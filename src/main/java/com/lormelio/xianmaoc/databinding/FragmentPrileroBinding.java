/*
 * Gives typed access to twelve views of the fragment_prilero layout, with static helpers that
 * either inflate that layout or bind a view already inflated from it. The two inflate overloads
 * without a component supply the library's default one and fall through to the deprecated
 * overloads, which call inflateInternal with the fixed layout id. Bind works the same way through
 * the inherited bind call. FragmentPrileroBindingImpl looks up the views and passes them to the
 * constructor, after which callers read the fields directly.
 */
package com.lormelio.xianmaoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naszf8s.kunxiao.R;

/**
 * Holds the prilero fragment views: a component container, an expand icon and ten rows. Each field
 * is assigned once and never reassigned.
 */
public abstract class FragmentPrileroBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout componentContainer;

  @NonNull
  public final ImageView iconWidgetExpand;

  @NonNull
  public final LinearLayout rowAbout;

  @NonNull
  public final LinearLayout rowAgreement;

  @NonNull
  public final LinearLayout rowDateReminder;

  @NonNull
  public final LinearLayout rowFeedback;

  @NonNull
  public final LinearLayout rowPrivacy;

  @NonNull
  public final LinearLayout rowRitual;

  @NonNull
  public final LinearLayout rowSleepCycle;

  @NonNull
  public final LinearLayout rowStopwatch;

  @NonNull
  public final LinearLayout rowTimer;

  @NonNull
  public final LinearLayout rowWidget;

  /**
   * Parameters are in alphabetical order of field name, so a subclass must pass each view in that
   * order, not in layout order. Two LinearLayouts swapped here would still compile and would bind
   * the wrong rows.
   */
  public FragmentPrileroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout componentContainer, ImageView iconWidgetExpand, LinearLayout rowAbout,
      LinearLayout rowAgreement, LinearLayout rowDateReminder, LinearLayout rowFeedback,
      LinearLayout rowPrivacy, LinearLayout rowRitual, LinearLayout rowSleepCycle,
      LinearLayout rowStopwatch, LinearLayout rowTimer, LinearLayout rowWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.componentContainer = componentContainer;
    this.iconWidgetExpand = iconWidgetExpand;
    this.rowAbout = rowAbout;
    this.rowAgreement = rowAgreement;
    this.rowDateReminder = rowDateReminder;
    this.rowFeedback = rowFeedback;
    this.rowPrivacy = rowPrivacy;
    this.rowRitual = rowRitual;
    this.rowSleepCycle = rowSleepCycle;
    this.rowStopwatch = rowStopwatch;
    this.rowTimer = rowTimer;
    this.rowWidget = rowWidget;
  }

  @NonNull
  public static FragmentPrileroBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and without attaching, so layout params from a
    // parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrileroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the intended parent with attachToRoot false to get correct layout params while leaving
    // the add to the caller, as a fragment does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrileroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed, so fragment_prilero must remain a data-binding layout for
    // inflateInternal to return this type.
    return ViewDataBinding.<FragmentPrileroBinding>inflateInternal(inflater, R.layout.fragment_prilero, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPrileroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrileroBinding>inflateInternal(inflater, R.layout.fragment_prilero, null, false, component);
  }

  public static FragmentPrileroBinding bind(@NonNull View view) {
    // Uses the default component; the view must already carry the layout's binding tags, as one
    // inflated from fragment_prilero does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentPrileroBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from fragment_prilero binds as this type.
    return (FragmentPrileroBinding)bind(component, view, R.layout.fragment_prilero);
  }
}
