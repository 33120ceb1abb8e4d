package androidx.activity;

import android.content.Intent;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;

import com.lormelio.xianmaoc.layout.home.alarm.AlarmData;

import java.io.Serializable;

public abstract class nipkm {
    public static Serializable buazqqor(Bundle bundle) {
        // The typed overload requires API 33. It yields null when the key is absent or the value
        // is not an AlarmData.
        return bundle.getSerializable("alarm_data2", AlarmData.class);
    }

    public static Serializable hshdlws(Intent intent) {
        return intent.getSerializableExtra("alarm_data2", AlarmData.class);
    }

    public static OnBackInvokedCallback nipkm(Object obj) {
        return (OnBackInvokedCallback) obj;
    }
}
