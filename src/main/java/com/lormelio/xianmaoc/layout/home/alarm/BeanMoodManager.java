/*
 * Holds a Context and an AlarmInsightManager built from that same Context when the manager is
 * constructed.
 */
package com.lormelio.xianmaoc.layout.home.alarm;

import android.content.Context;

public final class BeanMoodManager {
    public final Context context;
    public final AlarmInsightManager insightManager;

    public BeanMoodManager(Context context) {
        this.context = context;
        this.insightManager = new AlarmInsightManager(context);
    }
}
