/*
 * Abstract binding for activity_core. The inflate overloads inflate that layout, and the bind
 * overloads attach to an already inflated root; each uses the default component when none is
 * given. The data binding helpers then resolve the layout through the DataBinderMapperImpl lookup
 * into an ActivityCoreBindingImpl.
 */
package com.special.synthesize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naszf8s.kunxiao.R;

/**
 * The fragment host: one container, content, that the shown fragment fills.
 */
public abstract class ActivityCoreBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view carrying R.id.content; it is NonNull, so the layout
   * must contain that view.
   */
  @NonNull
  public final FrameLayout content;

  public ActivityCoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static ActivityCoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root at once, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCoreBinding>inflateInternal(inflater, R.layout.activity_core, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCoreBinding>inflateInternal(inflater, R.layout.activity_core, null, false, component);
  }

  public static ActivityCoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityCoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tag is checked through the mapper, so a view without the activity_core root tag
    // makes this throw.
    return (ActivityCoreBinding)bind(component, view, R.layout.activity_core);
  }
}
