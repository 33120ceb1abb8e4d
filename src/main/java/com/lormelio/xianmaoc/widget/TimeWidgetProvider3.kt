/*
 * Connects the MIST widget style to the platform widget callbacks. Each callback forwards to
 * TimeWidgetEngine with that style, whose provider class keys this widget's scheduler and id
 * tracking. For an options change, the base class handles it first, then the engine redraws the
 * resized widget.
 */
package com.lormelio.xianmaoc.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle

class TimeWidgetProvider3 : TimeWidgetProviderBase() {

    /**
     * A getter, so WidgetStyles.MIST is read on each access rather than stored in the receiver.
     */
    private val style get() = WidgetStyles.MIST

    override fun onEnabled(context: Context) = TimeWidgetEngine.onEnabled(context, style)

    override fun onDisabled(context: Context) = TimeWidgetEngine.onDisabled(style)

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) =
        TimeWidgetEngine.onUpdate(context, appWidgetManager, appWidgetIds, style)

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        TimeWidgetEngine.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, style)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) =
        TimeWidgetEngine.onDeleted(context, appWidgetIds, style)
}
