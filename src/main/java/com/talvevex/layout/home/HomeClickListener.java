/*
 * Routes home-screen clicks to static HomeFragment handlers by kind: 0 is the morning scene, 1 the
 * sleep scene, 2 the nap scene, and any other value the test alarm.
 */
package com.talvevex.layout.home;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;
    public HomeClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: HomeFragment.onMorningSceneClick(fragment, view); break;
            case 1: HomeFragment.onSleepSceneClick(fragment, view); break;
            case 2: HomeFragment.onNapSceneClick(fragment, view); break;
            default: HomeFragment.onTestAlarmClick(fragment, view); break;
        }
    }
}
