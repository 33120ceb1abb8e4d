/*
 * Binds the navigation bar layout with plain view binding. inflate creates the layout and hands
 * its root to bind, which finds five required views by id, one after another, and builds an
 * immutable holder from them. The first lookup that finds nothing leaves the labeled block and
 * raises a NullPointerException naming that id. getRoot returns the view that bind received, cast
 * to LinearLayout.
 */
package com.lormelio.xianmaoc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.naszf8s.kunxiao.R;

/**
 * The main page's navigation bar. bind() looks the views up anywhere under the given view, so it
 * also binds from the root of a layout that includes this one, if that root is a LinearLayout too.
 */
public final class IncludeNavigationbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fabAddAlarm;

  @NonNull
  public final LinearLayout tabPrilero;

  @NonNull
  public final LinearLayout tabRing;

  @NonNull
  public final TextView textPrilero;

  @NonNull
  public final TextView textRing;

  private IncludeNavigationbarBinding(@NonNull LinearLayout rootView, @NonNull TextView fabAddAlarm,
      @NonNull LinearLayout tabPrilero, @NonNull LinearLayout tabRing,
      @NonNull TextView textPrilero, @NonNull TextView textRing) {
    this.rootView = rootView;
    this.fabAddAlarm = fabAddAlarm;
    this.tabPrilero = tabPrilero;
    this.tabRing = tabRing;
    this.textPrilero = textPrilero;
    this.textRing = textRing;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNavigationbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNavigationbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand lets the parent supply layout params
    // while bind still receives the inflated root, not the parent that an attached inflate would
    // return.
    View root = inflater.inflate(R.layout.include_navigationbar, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNavigationbarBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so after a break it names the view that was not found.
    missingId: {
      id = R.id.fabAddAlarm;
      // Lookups run in this order, so if several views are missing only the first one, starting
      // with fabAddAlarm, is reported.
      TextView fabAddAlarm = ViewBindings.findChildViewById(rootView, id);
      if (fabAddAlarm == null) {
        break missingId;
      }

      id = R.id.tabPrilero;
      LinearLayout tabPrilero = ViewBindings.findChildViewById(rootView, id);
      if (tabPrilero == null) {
        break missingId;
      }

      id = R.id.tabRing;
      LinearLayout tabRing = ViewBindings.findChildViewById(rootView, id);
      if (tabRing == null) {
        break missingId;
      }

      id = R.id.textPrilero;
      TextView textPrilero = ViewBindings.findChildViewById(rootView, id);
      if (textPrilero == null) {
        break missingId;
      }

      id = R.id.textRing;
      TextView textRing = ViewBindings.findChildViewById(rootView, id);
      if (textRing == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a LinearLayout, even when
      // every lookup succeeded.
      return new IncludeNavigationbarBinding((LinearLayout) rootView, fabAddAlarm, tabPrilero,
          tabRing, textPrilero, textRing);
    }
    // A missing tabRing, for example, yields a message ending in id/tabRing, since getResourceName
    // returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
