/*
 * A ViewBinding with no view fields, whose getRoot always returns null.
 */
package com.lormelio.xianmaoc.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ActivityStub14Binding implements ViewBinding {

  @Override
  public final View getRoot() {
    return null;
  }

}
