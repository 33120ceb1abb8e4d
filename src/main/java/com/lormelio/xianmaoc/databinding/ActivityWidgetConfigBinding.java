/*
 * Declares the widget configuration screen's view references: one Button, one ImageView and five
 * TextViews. The static inflate overloads all reach inflateInternal for activity_widget_config,
 * filling in the default component and, for the shortest form, no parent. bind wraps an already
 * inflated view of that layout. ActivityWidgetConfigBindingImpl looks the seven views up by id and
 * passes them to the constructor, which stores each in a final field. The root view is not among
 * the fields.
 */
package com.lormelio.xianmaoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naszf8s.kunxiao.R;

public abstract class ActivityWidgetConfigBinding extends ViewDataBinding {
  /**
   * Filled by the Impl from slot 6.
   */
  @NonNull
  public final Button btnPickCustomBg;

  @NonNull
  public final ImageView ivCustomPreview;

  /**
   * The four style views are filled from slots 2 to 5 in number order.
   */
  @NonNull
  public final TextView style1;

  @NonNull
  public final TextView style2;

  @NonNull
  public final TextView style3;

  @NonNull
  public final TextView style4;

  @NonNull
  public final TextView tvConfigHint;

  /**
   * The seven views arrive in alphabetical order, for example btnPickCustomBg from slot 6 and
   * tvConfigHint from slot 1.
   */
  public ActivityWidgetConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPickCustomBg, ImageView ivCustomPreview, TextView style1, TextView style2,
      TextView style3, TextView style4, TextView tvConfigHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPickCustomBg = btnPickCustomBg;
    this.ivCustomPreview = ivCustomPreview;
    this.style1 = style1;
    this.style2 = style2;
    this.style3 = style3;
    this.style4 = style4;
    this.tvConfigHint = tvConfigHint;
  }

  @NonNull
  public static ActivityWidgetConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWidgetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWidgetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWidgetConfigBinding>inflateInternal(inflater, R.layout.activity_widget_config, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWidgetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityWidgetConfigBinding>inflateInternal(inflater, R.layout.activity_widget_config, null, false, component);
  }

  public static ActivityWidgetConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityWidgetConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_widget_config.
    return (ActivityWidgetConfigBinding)bind(component, view, R.layout.activity_widget_config);
  }
}
