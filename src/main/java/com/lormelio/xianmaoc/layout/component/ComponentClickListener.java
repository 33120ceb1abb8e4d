/*
 * Routes a view click to one of two static ComponentFragment handlers chosen by kind: 0 goes to
 * onFloatingCloseClick, and any other value goes to onWidgetManualClick.
 */
package com.lormelio.xianmaoc.layout.component;

import android.view.View;

/** 组件页面点击事件 */
public final class ComponentClickListener implements View.OnClickListener {
    public final int kind;
    public final ComponentFragment fragment;
    /**
     * @param kind 0=悬浮闹钟关闭, 其他=小组件添加指引
     */
    public ComponentClickListener(ComponentFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: ComponentFragment.onFloatingCloseClick(fragment, view); break;
            default: ComponentFragment.onWidgetManualClick(fragment, view); break;
        }
    }
}
