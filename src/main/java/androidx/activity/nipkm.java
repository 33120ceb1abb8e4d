/*
 * Casts any object to the platform back-invoked callback type.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

public abstract class nipkm {
    public static OnBackInvokedCallback nipkm(Object obj) {
        return (OnBackInvokedCallback) obj;
    }
}
