/*
 * Exposes the three text fields of the dialog_add_timer layout as typed fields, and offers static
 * ways to get an instance by inflating that layout or by binding a view already inflated from it.
 * Every inflate and bind overload ends in the data binding library's internal inflate or bind call
 * with the same layout id. When the caller gives no binding component, the library's default one
 * is supplied. The abstract class only holds the view references; DialogAddTimerBindingImpl fills
 * them from the mapped layout.
 */
package com.lormelio.xianmaoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naszf8s.kunxiao.R;

public abstract class DialogAddTimerBinding extends ViewDataBinding {
  @NonNull
  public final EditText etHours;

  @NonNull
  public final EditText etMinutes;

  @NonNull
  public final EditText etSeconds;

  /**
   * Called by the subclass with views it has already looked up; the three references are stored
   * once and never change.
   */
  public DialogAddTimerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etHours, EditText etMinutes, EditText etSeconds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etHours = etHours;
    this.etMinutes = etMinutes;
    this.etSeconds = etSeconds;
  }

  @NonNull
  public static DialogAddTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAddTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddTimerBinding>inflateInternal(inflater, R.layout.dialog_add_timer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogAddTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddTimerBinding>inflateInternal(inflater, R.layout.dialog_add_timer, null, false, component);
  }

  public static DialogAddTimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static DialogAddTimerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAddTimerBinding)bind(component, view, R.layout.dialog_add_timer);
  }
}
