package com.lormelio.xianmaoc.essential;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

/**
 * Accessibility service that does nothing.
 */
public final class AppAccessibilityService extends AccessibilityService {

    /**
     * Accessibility callback.
     *
     * @param event AccessibilityEvent
     */
    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event) {
        // nothing
    }

    /**
     * onInterrupt is abstract in AccessibilityService, so it must be overridden even though this
     * service has no feedback to stop.
     */
    @Override
    public final void onInterrupt() {
        // nothing
    }
}
