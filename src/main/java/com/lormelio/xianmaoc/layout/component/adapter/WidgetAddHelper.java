/*
 * Shows a dialog with the widget guide title and step text from string resources. Its only button
 * has a null listener, so pressing it just dismisses the dialog.
 */
package com.lormelio.xianmaoc.layout.component.adapter;

import android.app.AlertDialog;
import android.content.Context;

import com.naszf8s.kunxiao.R;

/** 小组件添加引导工具 */
public abstract class WidgetAddHelper {

    /** 显示小组件添加引导弹窗 */
    public static void showWidgetManual(Context context) {
        new AlertDialog.Builder(context)
            .setTitle(R.string.v7_widget_manual_title)
            .setMessage(R.string.v7_widget_manual_steps)
            .setPositiveButton(R.string.v7_widget_got_it, null)
            .show();
    }
}
