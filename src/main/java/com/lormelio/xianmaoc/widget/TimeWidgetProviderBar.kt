/*
 * Connects the bar-shaped time widget to the shared TimeWidgetEngine. Each overridden
 * AppWidgetProvider callback forwards its arguments unchanged together with
 * WidgetStyles.BAR_CLASSIC, so drawing, cleanup and resize handling all live in the engine and
 * this class only picks the style.
 */
package com.lormelio.xianmaoc.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle

/**
 * Widget provider for the bar (horizontal strip) style.
 */
class TimeWidgetProviderBar : TimeWidgetProviderBase() {
    private val style: WidgetStyle get() = WidgetStyles.BAR_CLASSIC
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        TimeWidgetEngine.onUpdate(context, appWidgetManager, appWidgetIds, style)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        TimeWidgetEngine.onDeleted(context, appWidgetIds, style)
    }

    override fun onEnabled(context: Context) {
        TimeWidgetEngine.onEnabled(context, style)
    }

    override fun onDisabled(context: Context) {
        TimeWidgetEngine.onDisabled(style)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        // The base class handling runs first, then the engine redraws the widget for its changed
        // options.
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        TimeWidgetEngine.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, style)
    }
}
