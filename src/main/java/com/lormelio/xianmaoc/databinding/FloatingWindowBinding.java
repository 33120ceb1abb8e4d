/*
 * Exposes the close icon and the title, time and date text views of the floating_window layout as
 * typed fields, with static helpers to inflate that layout or bind a view already inflated from
 * it. The overloads without a component pass the library's default component and delegate to the
 * deprecated ones. Those call the data binding library with the fixed layout id.
 * FloatingWindowBindingImpl supplies the actual views from the mapped layout.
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

public abstract class FloatingWindowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parent constructor runs first, then the four view references are set once. The subclass
   * passes them in parameter order, which differs from the id order it maps them in.
   */
  public FloatingWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, TextView tvDate, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FloatingWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FloatingWindowBinding>inflateInternal(inflater, R.layout.floating_window, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FloatingWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FloatingWindowBinding>inflateInternal(inflater, R.layout.floating_window, null, false, component);
  }

  public static FloatingWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FloatingWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from floating_window.
    return (FloatingWindowBinding)bind(component, view, R.layout.floating_window);
  }
}
