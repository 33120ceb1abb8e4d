/*
 * Exposes the bookkeeping fragment's views and the static factories for them. Every inflate
 * overload ends in inflateInternal with fragment_bookkeeping. The shorter ones add the default
 * component, and the one-argument form also uses no parent. The bind overloads wrap a view already
 * inflated from that layout. FragmentBookkeepingBindingImpl finds the five views by id and passes
 * them to the constructor, which stores each in a final field. The root LinearLayout stays private
 * to the Impl.
 */
package com.lormelio.xianmaoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import com.naszf8s.kunxiao.R;

/**
 * Binding for fragment_bookkeeping: the calendar, the selected day with its add button, and the
 * day's record list with its empty hint.
 */
public abstract class FragmentBookkeepingBinding extends ViewDataBinding {
  /**
   * Filled from slot 3.
   */
  @NonNull
  public final ImageButton btnAddRecord;

  /**
   * The Impl casts slot 1 to MaterialCalendarView, so calendar_view in the layout must be that
   * class.
   */
  @NonNull
  public final MaterialCalendarView calendarView;

  /**
   * Filled from slot 4.
   */
  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final TextView tvEmptyHint;

  @NonNull
  public final TextView tvSelectedDate;

  /**
   * Parameters come in alphabetical order. The Impl maps slots onto them, for example btnAddRecord
   * from slot 3 and tvSelectedDate from slot 2.
   */
  public FragmentBookkeepingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnAddRecord, MaterialCalendarView calendarView, RecyclerView rvRecords, TextView tvEmptyHint, TextView tvSelectedDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddRecord = btnAddRecord;
    this.calendarView = calendarView;
    this.rvRecords = rvRecords;
    this.tvEmptyHint = tvEmptyHint;
    this.tvSelectedDate = tvSelectedDate;
  }

  @NonNull
  public static FragmentBookkeepingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBookkeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBookkeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBookkeepingBinding>inflateInternal(inflater, R.layout.fragment_bookkeeping, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBookkeepingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentBookkeepingBinding>inflateInternal(inflater, R.layout.fragment_bookkeeping, null, false, component);
  }

  public static FragmentBookkeepingBinding bind(@NonNull View view) {
    // Supplies the default component to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentBookkeepingBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_bookkeeping.
    return (FragmentBookkeepingBinding)bind(component, view, R.layout.fragment_bookkeeping);
  }
}
