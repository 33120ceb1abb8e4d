/*
 * Exposes four views of the component fragment layout, two LinearLayouts and two TextViews, along
 * with the static factories that produce the binding. Every inflate overload ends in
 * inflateInternal with fragment_component. The shorter forms fill in the default component, and
 * the one-argument form also uses no parent and does not attach. The bind overloads pass an
 * already inflated view to ViewDataBinding.bind for that layout.
 */
package com.lormelio.xianmaoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naszf8s.kunxiao.R;

public abstract class FragmentComponentBinding extends ViewDataBinding {
  /**
   * Non-null by annotation, and set once by the constructor.
   */
  @NonNull
  public final LinearLayout cardFloating;

  @NonNull
  public final LinearLayout containerWidgetSizes;

  @NonNull
  public final TextView tvFloatingAction;

  @NonNull
  public final TextView tvFloatingStatus;

  /**
   * Takes the views in alphabetical field order after the base's component, root and local field
   * count.
   */
  public FragmentComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardFloating, LinearLayout containerWidgetSizes, TextView tvFloatingAction,
      TextView tvFloatingStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFloating = cardFloating;
    this.containerWidgetSizes = containerWidgetSizes;
    this.tvFloatingAction = tvFloatingAction;
    this.tvFloatingStatus = tvFloatingStatus;
  }

  @NonNull
  public static FragmentComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<FragmentComponentBinding>inflateInternal(inflater, R.layout.fragment_component, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentComponentBinding>inflateInternal(inflater, R.layout.fragment_component, null, false, component);
  }

  public static FragmentComponentBinding bind(@NonNull View view) {
    // Supplies the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_component.
    return (FragmentComponentBinding)bind(component, view, R.layout.fragment_component);
  }
}
