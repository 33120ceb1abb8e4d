/*
 * Plain view binding for the title bar layout. inflate builds the view tree, and bind finds the
 * back and title TextViews by id. bind returns only when both views are found, checking esc first.
 * Otherwise it throws a NullPointerException that names the first id missing.
 */
package com.special.integration.databinding;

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
 * The title bar with its back button. bind() looks the views up anywhere under the given view, so
 * it also binds from the root of a layout that includes this one, if that root is a LinearLayout
 * too.
 */
public final class InteIncludeEscTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView esc;

  @NonNull
  public final TextView title;

  private InteIncludeEscTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView esc,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.esc = esc;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InteIncludeEscTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InteIncludeEscTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so layout params come from the parent without adding the
    // view; the view is added separately below.
    View root = inflater.inflate(R.layout.inte_include_esc_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InteIncludeEscTitleBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: each break skips the return while id still holds the view that wasn't
    // found. For example, if esc is found but title isn't, the message names title.
    missingId: {
      id = R.id.esc;
      TextView esc = ViewBindings.findChildViewById(rootView, id);
      if (esc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root isn't a LinearLayout.
      return new InteIncludeEscTitleBinding((LinearLayout) rootView, esc, title);
    }
    // getResourceName gives the full "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
