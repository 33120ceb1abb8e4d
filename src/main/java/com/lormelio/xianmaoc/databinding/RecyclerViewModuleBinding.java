/*
 * Exposes the seven views of the recycler_view_module layout, one image and six text views, as
 * typed final fields on top of ViewDataBinding. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout, and the bind overloads end in
 * ViewDataBinding.bind. The shorter overloads fill in DataBindingUtil's default component when the
 * caller gives none. A concrete subclass locates the views and supplies them.
 */
package com.lormelio.xianmaoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naszf8s.kunxiao.R;

public abstract class RecyclerViewModuleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgComponentImg;

  @NonNull
  public final TextView chipAdd;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStyleDesc;

  @NonNull
  public final TextView tvStyleName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  /**
   * Takes views that a subclass has already found in the tree. _localFieldCount, the number of
   * observable fields tracked, goes unchanged to ViewDataBinding.
   */
  public RecyclerViewModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgComponentImg, TextView chipAdd, TextView tvDate, TextView tvStyleDesc,
      TextView tvStyleName, TextView tvTime, TextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgComponentImg = bgComponentImg;
    this.chipAdd = chipAdd;
    this.tvDate = tvDate;
    this.tvStyleDesc = tvStyleDesc;
    this.tvStyleName = tvStyleName;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  @NonNull
  public static RecyclerViewModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root is not attached, and it gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerViewModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerViewModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: when attachToRoot is true and root is non-null, the inflated
    // view is added to root.
    return ViewDataBinding.<RecyclerViewModuleBinding>inflateInternal(inflater, R.layout.recycler_view_module, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RecyclerViewModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerViewModuleBinding>inflateInternal(inflater, R.layout.recycler_view_module, null, false, component);
  }

  public static RecyclerViewModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerViewModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from recycler_view_module, because that layout id picks the binding class
    // that is created and the result is cast to this type.
    return (RecyclerViewModuleBinding)bind(component, view, R.layout.recycler_view_module);
  }
}
