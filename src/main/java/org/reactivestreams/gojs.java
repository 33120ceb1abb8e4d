package org.reactivestreams;

import android.view.Window;

/**
 * API 30 window call of the ring screen; callers check the SDK level first.
 */
public final class gojs {
    private gojs() {
    }

    public static void nipkm(Window window) {
        window.setDecorFitsSystemWindows(false);
    }
}
