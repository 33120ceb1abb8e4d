/*
 * Click listener that stores a WidgetConfigActivity and an action code, then on each click
 * forwards the activity and the clicked view to one of five static handlers chosen by that code.
 */
package com.lormelio.xianmaoc.widget;

import android.view.View;

/** 按 action 分发到 {@link WidgetConfigActivity} 的各个点击处理。 */
public final class PresetClickListener implements View.OnClickListener {
    public final WidgetConfigActivity activity;
    public final int action;

    public PresetClickListener(WidgetConfigActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Codes 0 to 3 select the four preset handlers in order.
        switch (action) {
            case 0:
                WidgetConfigActivity.onPresetOneClick(activity, v);
                break;
            case 1:
                WidgetConfigActivity.onPresetTwoClick(activity, v);
                break;
            case 2:
                WidgetConfigActivity.onPresetThreeClick(activity, v);
                break;
            case 3:
                WidgetConfigActivity.onPresetFourClick(activity, v);
                break;
            // Any other code, including negative values and 4 or more, opens the image-pick
            // handler.
            default:
                WidgetConfigActivity.onPickImageClick(activity, v);
                break;
        }
    }
}
