package app.callback;

import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bytedance.tools.util.c;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationView;
import com.lormelio.xianmaoc.layout.component.ComponentFragment;
import com.lormelio.xianmaoc.widget.WidgetConfigActivity;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.sigmob.sdk.base.a_2;
import com.sigmob.sdk.base.common.ac;
import com.sigmob.sdk.newInterstitial.i;
import com.special.integration.layer.dlayer.web.WebActivity;

// Forwards each callback to a static helper of the target; kind picks the target type where several share a callback.
public final class CallbackDispatcher implements c.b, InputConnectionCompat.OnCommitContentListener, AccessibilityViewCommand, CanvasCompat.CanvasOperation, OnDateSelectedListener, ActivityResultCallback, ac, SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final Object target;

    /**
     * Kind and target are fixed here. Target's type must match whatever the invoked callback casts
     * it to.
     */
    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // Kind is ignored here. Target must be a BottomSheetDragHandleView.
        return BottomSheetDragHandleView.gojs((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    @Override
    public final void run(Canvas canvas) {
        // Kind 3 draws through MaskableFrameLayout. Any other kind, including an unexpected one,
        // casts target to NavigationView, so a mismatched pair throws ClassCastException.
        switch (this.kind) {
            case 3:
                MaskableFrameLayout.nysqnqbo((MaskableFrameLayout) this.target, canvas);
                return;
            default:
                NavigationView.gojs((NavigationView) this.target, canvas);
                return;
        }
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int flags, Bundle bundle) {
        // Kind is ignored here. Target must be a View.
        return InputConnectionCompat.gojs((View) this.target, inputContentInfoCompat, flags, bundle);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Only kind 6 expects an ActivityResult. Every other kind casts obj to Uri for
        // WidgetConfigActivity, so kind must match the launcher's result type.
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
    public final void onAdClick(boolean flag, a_2 adInfo) {
        i.uxsj((i) this.target, flag, adInfo);
    }

    @Override
    public final void onRefresh() {
        WebActivity.onSwipeRefresh((WebActivity) this.target);
    }
}
