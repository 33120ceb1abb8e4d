/*
 * Exposes six TextViews of the profile layout as public final fields, set once by the constructor.
 * It offers static inflate and bind entry points that all resolve to R.layout.fragment_profile.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(); the forms that take a
 * component are kept but deprecated.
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
 * Binding for fragment_profile: the six clickable rows of the "me" page.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleMineBangzhu;

  @NonNull
  public final TextView titleMineGuanyu;

  @NonNull
  public final TextView titleMineShezhi;

  @NonNull
  public final TextView titleMineYhxy;

  @NonNull
  public final TextView titleMineYjfk;

  @NonNull
  public final TextView titleMineYsxy;

  /**
   * Parameters are in name order, not layout order, and FragmentProfileBindingImpl must pass its
   * slots to match: titleMineBangzhu comes first though it is slot 6.
   */
  public FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleMineBangzhu, TextView titleMineGuanyu, TextView titleMineShezhi, TextView titleMineYhxy, TextView titleMineYjfk, TextView titleMineYsxy) {
    // FragmentProfileBindingImpl passes a local field count of 0, as nothing observable is bound.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleMineBangzhu = titleMineBangzhu;
    this.titleMineGuanyu = titleMineGuanyu;
    this.titleMineShezhi = titleMineShezhi;
    this.titleMineYhxy = titleMineYhxy;
    this.titleMineYjfk = titleMineYjfk;
    this.titleMineYsxy = titleMineYsxy;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; either way a non-null root supplies
    // its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for the root view of an inflated fragment_profile layout.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
