/*
 * Passes a dialog button press, with its dialog and the which code, to HomeFragment. Kind 0 goes
 * to onPermissionDialogClick, and any other kind goes to onAccessibilityGuideClick.
 */
package com.talvevex.layout.home;

import android.content.DialogInterface;

public final class HomeDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;
    public HomeDialogClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: HomeFragment.onPermissionDialogClick(fragment, dialog, which); break;
            default: HomeFragment.onAccessibilityGuideClick(fragment, dialog, which); break;
        }
    }
}
