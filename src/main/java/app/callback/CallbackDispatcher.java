/*
 * Routes activity-result and swipe-refresh callbacks to static handlers that take the stored
 * target.
 */
package app.callback;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lormelio.xianmaoc.layout.component.ComponentFragment;
import com.lormelio.xianmaoc.widget.WidgetConfigActivity;
import com.special.integration.layer.dlayer.web.WebActivity;

// Forwards each callback to a static helper of the target; kind picks the target type where several share a callback.
public final class CallbackDispatcher implements ActivityResultCallback, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Only kind 6 reaches the fragment overlay-permission handler; every other kind treats the
        // target as a widget config activity and the result as a picked Uri, so a mismatched kind
        // or result type throws ClassCastException.
        switch (this.kind) {
            case 6:
                ComponentFragment.onOverlayPermissionResult((ComponentFragment) this.target, (ActivityResult) obj);
                return;
            default:
                WidgetConfigActivity.onImagePicked((WidgetConfigActivity) this.target, (Uri) obj);
                return;
        }
    }

    @Override
    public final void onRefresh() {
        // Kind is ignored here; target must be a WebActivity.
        WebActivity.onSwipeRefresh((WebActivity) this.target);
    }
}
