package com.special.integration.layer.alayer.main;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$ABB;
import com.alibaba.android.arouter.routes.ARouter$$Group$$Irp;
import com.alibaba.android.arouter.routes.ARouter$$Group$$Syn;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.lormelio.xianmaoc.essential.AppForegroundState;

/**
 * Registers the route groups and starts ARouter, and keeps AppForegroundState.isForeground true
 * while any activity of the app is started.
 */
public class MainApplication extends Application {

    private int startedActivities = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // ARouter finds routes by scanning the dex files, which a host without them lacks; the
        // groups are registered here first. Written in Java, as the groups are classes that the
        // ARouter compiler generates.
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            LogisticsCenter.addRouteGroupDynamic("ABB", new ARouter$$Group$$ABB());
            LogisticsCenter.addRouteGroupDynamic("Syn", new ARouter$$Group$$Syn());
            LogisticsCenter.addRouteGroupDynamic("Irp", new ARouter$$Group$$Irp());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(this);

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                startedActivities++;
                AppForegroundState.isForeground = true;
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                startedActivities--;
                AppForegroundState.isForeground = startedActivities > 0;
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }
}
