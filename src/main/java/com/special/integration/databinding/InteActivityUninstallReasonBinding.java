/*
 * Abstract binding for the uninstall reason layout. It holds final references to the confirm
 * button, the radio group and the four reason buttons. Every static inflate and bind method ends
 * in ViewDataBinding.inflateInternal or bind with this layout's id. The short overloads pass
 * DataBindingUtil's default component. A subclass fills the fields once through the constructor.
 */
package com.special.integration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naszf8s.kunxiao.R;

/**
 * The uninstall reason page. Its title bar is included without an id and is bound on its own.
 */
public abstract class InteActivityUninstallReasonBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RadioButton reasonComplex;

  @NonNull
  public final RadioGroup reasonGroup;

  @NonNull
  public final RadioButton reasonNotMeet;

  @NonNull
  public final RadioButton reasonOther;

  @NonNull
  public final RadioButton reasonUi;

  /**
   * _localFieldCount is how many observable fields the binding tracks. The views come in
   * alphabetical order by field name, and the subclass must pass them in this same order.
   */
  public InteActivityUninstallReasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnConfirm, RadioButton reasonComplex, RadioGroup reasonGroup,
      RadioButton reasonNotMeet, RadioButton reasonOther, RadioButton reasonUi) {
    // Hands the component, root and field count to ViewDataBinding before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.reasonComplex = reasonComplex;
    this.reasonGroup = reasonGroup;
    this.reasonNotMeet = reasonNotMeet;
    this.reasonOther = reasonOther;
    this.reasonUi = reasonUi;
  }

  @NonNull
  public static InteActivityUninstallReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InteActivityUninstallReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InteActivityUninstallReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and lets data binding pick the binding class for it through the
    // registered mapper.
    return ViewDataBinding.<InteActivityUninstallReasonBinding>inflateInternal(inflater, R.layout.inte_activity_uninstall_reason, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static InteActivityUninstallReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return ViewDataBinding.<InteActivityUninstallReasonBinding>inflateInternal(inflater, R.layout.inte_activity_uninstall_reason, null, false, component);
  }

  /**
   * The view must carry the layout's tag. Otherwise the mapper lookup in DataBinderMapperImpl
   * throws.
   */
  public static InteActivityUninstallReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static InteActivityUninstallReasonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because, for this layout and its expected tag, the mapper builds
    // InteActivityUninstallReasonBindingImpl.
    return (InteActivityUninstallReasonBinding)bind(component, view, R.layout.inte_activity_uninstall_reason);
  }
}
