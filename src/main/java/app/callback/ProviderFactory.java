package app.callback;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.mtesttools.a.h;
import com.bytedance.mtesttools.e.f;
import com.bytedance.sdk.a.a.d;
import com.bytedance.sdk.a.a.r;
import com.bytedance.tools.ui.webview.MediationRitDetailActivity;
import com.bytedance.tools.ui.webview.ToolsAdPreviewDetailActivity;
import com.bytedance.tools.ui.webview.b.e;
import com.bytedance.tools.ui.webview.b.l;
import com.bytedance.tools.ui.webview.b.t;

// Creates the provider for the hosting activity; kind picks which one.
public final class ProviderFactory implements d.b {
    public final int kind;
    public final AppCompatActivity activity;

    public ProviderFactory(AppCompatActivity appCompatActivity, int kind) {
        this.kind = kind;
        this.activity = appCompatActivity;
    }

    @Override
    public final d gojs() {
        // Kinds 0 and 1 require a ToolsAdPreviewDetailActivity. Any other kind casts to
        // MediationRitDetailActivity, so a wrong pairing throws ClassCastException.
        switch (this.kind) {
            case 0:
                // value is not used
                int previewValue = ToolsAdPreviewDetailActivity.uxsj;
                Context applicationContext = ((ToolsAdPreviewDetailActivity) this.activity).getApplicationContext();
                l firstProvider = new l();
                // The provider receives the application context, so this field never references
                // the activity.
                firstProvider.dpohx = applicationContext;
                return firstProvider;
            case 1:
                // value is not used
                int previewValue2 = ToolsAdPreviewDetailActivity.uxsj;
                Context applicationContext2 = ((ToolsAdPreviewDetailActivity) this.activity).getApplicationContext();
                t secondProvider = new t();
                secondProvider.dpohx = applicationContext2;
                return secondProvider;
            default:
                MediationRitDetailActivity mediationRitDetailActivity = (MediationRitDetailActivity) this.activity;
                r state = mediationRitDetailActivity.nipkm;
                // These statics are read on each gojs call, not when the factory is built.
                f config = MediationRitDetailActivity.cwcmejow;
                h helper = MediationRitDetailActivity.skkzgew;
                return new e(mediationRitDetailActivity, state, config, helper, mediationRitDetailActivity);
        }
    }
}
