/*
 * Sends an activity result to HomeFragment based on kind. Kind 0 casts the result to
 * ActivityResult for onAlarmEditResult, and any other kind casts it to Boolean for
 * onPermissionResult.
 */
package com.talvevex.layout.home;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class HomeActivityResultCallback implements ActivityResultCallback {
    public final int kind;
    public final HomeFragment fragment;
    public HomeActivityResultCallback(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override public final void onActivityResult(Object result) {
        switch (kind) {
            case 0: HomeFragment.onAlarmEditResult(fragment, (ActivityResult) result); break;
            // The Boolean cast requires that this callback be registered with a contract whose
            // output is a Boolean.
            default: HomeFragment.onPermissionResult(fragment, (Boolean) result); break;
        }
    }
}
