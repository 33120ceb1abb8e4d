package com.lormelio.xianmaoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.naszf8s.kunxiao.R;

/**
 * The activity base layout: an ad container, a text view and a ViewStub. The stub is wrapped in a
 * ViewStubProxy so its binding stays reachable after inflation replaces the stub.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContent;

  @NonNull
  public final TextView mark;

  @NonNull
  public final ViewStubProxy viewStub;

  /**
   * viewStub must be a proxy, not the raw ViewStub, because the subclass wraps slot 1 before
   * calling here.
   */
  public ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContent, TextView mark, ViewStubProxy viewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContent = adContent;
    this.mark = mark;
    this.viewStub = viewStub;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed, so activity_base must remain a data-binding layout for this
    // return type.
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, null, false, component);
  }

  public static ActivityBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from activity_base binds as this type.
    return (ActivityBaseBinding)bind(component, view, R.layout.activity_base);
  }
}
