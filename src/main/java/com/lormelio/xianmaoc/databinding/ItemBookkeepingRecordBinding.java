/*
 * Exposes the six views of the item_bookkeeping_record layout as typed final fields on top of
 * ViewDataBinding. The inflate overloads all end in ViewDataBinding.inflateInternal with that
 * layout, and the bind overloads end in ViewDataBinding.bind. The shorter overloads fill in
 * DataBindingUtil's default component when the caller gives none. A concrete subclass locates the
 * views and passes them to the constructor.
 */
package com.lormelio.xianmaoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naszf8s.kunxiao.R;

public abstract class ItemBookkeepingRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes views that a subclass has already found in the inflated tree. _localFieldCount is the
   * number of observable fields the binding tracks, and it goes unchanged to ViewDataBinding.
   */
  public ItemBookkeepingRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnDelete, ImageView ivIcon, TextView tvAmount, TextView tvCategory,
      TextView tvDescription, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.ivIcon = ivIcon;
    this.tvAmount = tvAmount;
    this.tvCategory = tvCategory;
    this.tvDescription = tvDescription;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemBookkeepingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root is therefore not attached, and it gets no layout params
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBookkeepingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBookkeepingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: when attachToRoot is true and root is non-null, the inflated
    // view is added to root.
    return ViewDataBinding.<ItemBookkeepingRecordBinding>inflateInternal(inflater, R.layout.item_bookkeeping_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBookkeepingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBookkeepingRecordBinding>inflateInternal(inflater, R.layout.item_bookkeeping_record, null, false, component);
  }

  public static ItemBookkeepingRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookkeepingRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_bookkeeping_record. That layout id picks the binding class that
    // is created, and the result is cast to this type.
    return (ItemBookkeepingRecordBinding)bind(component, view, R.layout.item_bookkeeping_record);
  }
}
