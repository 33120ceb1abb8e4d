/*
 * Gives public final access to five views of the tools layout and offers static inflate and bind
 * entry points that all resolve to R.layout.fragment_tools. Calls without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.lormelio.xianmaoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.naszf8s.kunxiao.R;

/**
 * Binding for fragment_tools: four tool cards and the container of the widget panel, all inside
 * the root NestedScrollView.
 */
public abstract class FragmentToolsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardFocus;

  @NonNull
  public final CardView cardStopwatch;

  @NonNull
  public final CardView cardTimer;

  @NonNull
  public final CardView cardWidget;

  /**
   * The only field that is not a card; FragmentToolsBindingImpl fills it from slot 5, the last id
   * mapped.
   */
  @NonNull
  public final FrameLayout componentContainer;

  /**
   * Views come in name order with componentContainer last, and FragmentToolsBindingImpl must match
   * this by passing cardFocus, slot 3, first. The four cards share one type, so a swapped pair
   * would compile and bind the wrong card.
   */
  public FragmentToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardFocus, CardView cardStopwatch, CardView cardTimer, CardView cardWidget, FrameLayout componentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFocus = cardFocus;
    this.cardStopwatch = cardStopwatch;
    this.cardTimer = cardTimer;
    this.cardWidget = cardWidget;
    this.componentContainer = componentContainer;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout params; attachToRoot decides whether the new view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolsBinding>inflateInternal(inflater, R.layout.fragment_tools, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view is returned detached and without layout params from a container.
    return ViewDataBinding.<FragmentToolsBinding>inflateInternal(inflater, R.layout.fragment_tools, null, false, component);
  }

  public static FragmentToolsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of a fragment_tools layout.
    return (FragmentToolsBinding)bind(component, view, R.layout.fragment_tools);
  }
}
