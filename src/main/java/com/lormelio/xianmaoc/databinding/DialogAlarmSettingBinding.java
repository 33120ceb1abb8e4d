package com.lormelio.xianmaoc.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the alarm setting dialog; it has no root view.
 */
public final class DialogAlarmSettingBinding implements ViewBinding {

  @Override
  public final View getRoot() {
      // The root is always null, so callers must check it before attaching or measuring it.
      return null;
  }
}
