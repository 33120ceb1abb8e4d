package com.lormelio.xianmaoc.essential;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Tells whether the user has switched on this app's AppAccessibilityService in the system settings.
 */
public final class AccessibilityUtils {

    private AccessibilityUtils() {
    }

    public static boolean isAccessibilityEnabled(Context context) {
        ComponentName service = new ComponentName(context, AppAccessibilityService.class);
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabled)) {
            return false;
        }
        // The setting lists "package/class" entries joined by ':'.
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(enabled);
        for (String entry : splitter) {
            if (service.equals(ComponentName.unflattenFromString(entry))) {
                return true;
            }
        }
        return false;
    }
}
