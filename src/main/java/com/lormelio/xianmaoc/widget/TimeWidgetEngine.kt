/*
 * Keeps the home-screen time widgets of several provider classes current. Each provider class gets
 * one SchedulerState in a concurrent map, holding a single-thread executor that redraws every
 * placed widget of that provider every 30 seconds. The provider callbacks route into onEnabled,
 * onUpdate, onDeleted and onDisabled, which start the scheduler, render and track widget ids,
 * clear per-widget data, and stop the scheduler once no ids remain. All drawing goes through
 * updateAppWidget, which builds RemoteViews from the style's layout, sets the background, date
 * text, colors and tap action, and shows a fallback layout if anything throws.
 */
package com.lormelio.xianmaoc.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.graphics.Color
import android.widget.RemoteViews
import androidx.annotation.DrawableRes
import com.naszf8s.kunxiao.R
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

object TimeWidgetEngine {

    /**
     * Preference file shared by saveStyle, readStyleRes and onDeleted; entries inside it are keyed
     * per widget by styleKey.
     */
    const val PREFS_NAME = "widget_prefs_v7"
    const val EXTRA_PRESET_STYLE = "preset_style_res"
    /**
     * Prefix that styleKey joins with the widget id, so id 42 gives "widget_style_42".
     */
    private const val KEY_STYLE = "widget_style_"

    /**
     * One entry per provider class, so each provider runs its own scheduler. refreshWidgets runs
     * on an executor thread and may remove entries while broadcast callbacks read the map on
     * another thread.
     */
    private val schedulers = ConcurrentHashMap<Class<*>, SchedulerState>()
    /**
     * Period of the refresh task; the first run has zero initial delay, so a new scheduler redraws
     * at once.
     */
    private const val UPDATE_INTERVAL_SECONDS = 30L

    /**
     * Keeps the periodic task and its executor together so stopScheduler can cancel and shut down
     * both. widgetIds collects the provider's placed ids at each onUpdate so onDeleted can tell
     * when the last one is gone.
     */
    data class SchedulerState(
        var future: ScheduledFuture<*>? = null,
        var executor: ScheduledExecutorService? = null,
        val widgetIds: MutableSet<Int> = mutableSetOf()
    )

    /**
     * Only starts the scheduler; its immediate first run does the first redraw.
     */
    fun onEnabled(context: Context, style: WidgetStyle) {
        startScheduler(context, style)
    }

    /**
     * Removes only this provider's scheduler; other providers keep refreshing.
     */
    fun onDisabled(style: WidgetStyle) {
        stopScheduler(style.providerClass)
    }

    /**
     * startScheduler does nothing if a live task exists. Each widget uses the style from
     * resolveForWidget, or the provider's style when that returns null, and the background saved
     * for it.
     */
    fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray, style: WidgetStyle) {
        startScheduler(context, style)
        for (appWidgetId in appWidgetIds) {
            val widgetStyle = WidgetStyles.resolveForWidget(context, appWidgetId) ?: style
            val styleRes = readStyleRes(context, appWidgetId, widgetStyle)
            updateAppWidget(context, appWidgetManager, appWidgetId, widgetStyle, styleRes)
            schedulers.getOrPut(style.providerClass) { SchedulerState() }.widgetIds.add(appWidgetId)
        }
        // After a process restart onUpdate may name only a new widget, so the placed ones are tracked too.
        schedulers.getOrPut(style.providerClass) { SchedulerState() }.widgetIds
            .addAll(appWidgetManager.getAppWidgetIds(ComponentName(context, style.providerClass)).toList())
    }

    /**
     * Per-widget removals all go into one editor. The outer apply is Kotlin's scope function; the
     * trailing apply() writes the editor asynchronously.
     */
    fun onDeleted(context: Context, appWidgetIds: IntArray, style: WidgetStyle) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val state = schedulers[style.providerClass]
        prefs.edit().apply {
            for (appWidgetId in appWidgetIds) {
                remove(styleKey(appWidgetId))
                WidgetCustomBgManager.clearCustomBg(context, appWidgetId)
                state?.widgetIds?.remove(appWidgetId)
            }
        }.apply()
        // A null state means this process never tracked the provider; stopScheduler then finds
        // nothing in the map and returns.
        if (state == null || state.widgetIds.isEmpty()) {
            stopScheduler(style.providerClass)
        }
    }

    /**
     * Redraws just the one resized widget and leaves the scheduler alone.
     */
    fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, style: WidgetStyle) {
        val widgetStyle = WidgetStyles.resolveForWidget(context, appWidgetId) ?: style
        val styleRes = readStyleRes(context, appWidgetId, widgetStyle)
        updateAppWidget(context, appWidgetManager, appWidgetId, widgetStyle, styleRes)
    }

    /**
     * A value that isKnownBackground rejects falls back to the style default, and so does a
     * missing key. The default itself is returned without that check.
     */
    fun readStyleRes(context: Context, appWidgetId: Int, style: WidgetStyle): Int {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val styleRes = prefs.getInt(styleKey(appWidgetId), style.defaultStyleRes)
        if (WidgetSkinAssets.isKnownBackground(styleRes)) return styleRes
        return style.defaultStyleRes
    }

    /**
     * Returns null when WidgetStyles finds no style; callers then use their provider's style.
     */
    fun resolveStyleForWidget(context: Context, appWidgetId: Int): WidgetStyle? =
        WidgetStyles.resolveForWidget(context, appWidgetId)

    /**
     * Only writes the preference asynchronously; the widget shows the new background at the next
     * updateAppWidget or refresh tick.
     */
    fun saveStyle(context: Context, appWidgetId: Int, @DrawableRes styleRes: Int) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putInt(styleKey(appWidgetId), styleRes).apply()
    }

    // Periodic task: refreshes every placed widget of this provider, stopping the scheduler when none are left
    private fun refreshWidgets(context: Context, style: WidgetStyle) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, style.providerClass)
        val allWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
        // An empty id list means every widget of this provider is gone, so the task stops its own
        // scheduler.
        if (allWidgetIds.isEmpty()) {
            stopScheduler(style.providerClass)
            return
        }
        for (appWidgetId in allWidgetIds) {
            val widgetStyle = WidgetStyles.resolveForWidget(context, appWidgetId) ?: style
            // styleRes is omitted, so the default argument rereads preferences on each tick and
            // picks up saveStyle changes.
            updateAppWidget(context, appWidgetManager, appWidgetId, widgetStyle)
        }
    }

    /**
     * The lambda captures the context and style from the call that created the task; later calls
     * with a live future keep those.
     */
    private fun startScheduler(context: Context, style: WidgetStyle) {
        val state = schedulers.getOrPut(style.providerClass) { SchedulerState() }
        // A cancelled future cannot be restarted, so a fresh executor and task replace it.
        if (state.future?.isCancelled == true || (state.future == null)) {
            val executor = Executors.newSingleThreadScheduledExecutor()
            state.executor = executor
            state.future = executor.scheduleAtFixedRate(
                { refreshWidgets(context, style) },
                0,
                UPDATE_INTERVAL_SECONDS,
                TimeUnit.SECONDS
            )
        }
    }

    /**
     * Removing the entry first makes a second call return early. cancel(false) does not interrupt
     * a running tick; shutdownNow then stops the executor.
     */
    private fun stopScheduler(providerClass: Class<*>) {
        val state = schedulers.remove(providerClass) ?: return
        state.future?.cancel(false)
        state.future = null
        state.executor?.shutdownNow()
        state.executor = null
        // The entry is already out of the map, so this clear is seen only by callers holding the
        // old reference, such as onDeleted's local state.
        state.widgetIds.clear()
    }

    fun styleKey(appWidgetId: Int) = "$KEY_STYLE$appWidgetId"

    /**
     * The default styleRes is evaluated per call from preferences. Any Throwable while building
     * views is caught, and the widget still gets time and date through the fallback layout.
     */
    fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        style: WidgetStyle,
        @DrawableRes styleRes: Int = readStyleRes(context, appWidgetId, style)
    ) {
        try {
            applyWidgetViews(context, appWidgetManager, appWidgetId, style, styleRes)
        } catch (t: Throwable) {
            applyFallbackWidget(context, appWidgetManager, appWidgetId)
        }
    }

    /**
     * Runs outside the try, so an exception here propagates to updateAppWidget's caller.
     */
    private fun applyFallbackWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.widget_loading).apply {
            setTextViewText(R.id.tv_time, BeijingTimeFormat.widgetTime())
            setTextViewText(R.id.tv_date, BeijingTimeFormat.widgetDateOnly())
        }
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    private fun applyWidgetViews(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        style: WidgetStyle,
        @DrawableRes styleRes: Int
    ) {
        val views = RemoteViews(context.packageName, style.layoutRes)

        // A custom background takes priority, loaded at the 800 by 800 size passed here. A null
        // bitmap falls back to the chosen drawable.
        if (WidgetCustomBgManager.hasCustomBg(context, appWidgetId)) {
            val customBitmap = WidgetCustomBgManager.loadBitmap(context, appWidgetId, 800, 800)
            if (customBitmap != null) {
                views.setImageViewBitmap(style.bgViewId, customBitmap)
            } else {
                views.setImageViewResource(style.bgViewId, styleRes)
            }
        } else {
            views.setImageViewResource(style.bgViewId, styleRes)
        }

        views.setTextViewText(R.id.tv_time, BeijingTimeFormat.widgetTime())
        // STANDARD puts the full date line in tv_date. COMPACT and LARGE use date-only text plus a
        // short weekday. BAR uses short date plus short weekday.
        when (style.sizeType) {
            WidgetSizeType.STANDARD -> views.setTextViewText(R.id.tv_date, BeijingTimeFormat.widgetDateLine())
            WidgetSizeType.COMPACT, WidgetSizeType.LARGE -> {
                views.setTextViewText(R.id.tv_date, BeijingTimeFormat.widgetDateOnly())
                views.setTextViewText(R.id.tv_week, BeijingTimeFormat.widgetWeekShort())
            }
            WidgetSizeType.BAR -> {
                views.setTextViewText(R.id.tv_date, BeijingTimeFormat.widgetDateShort())
                views.setTextViewText(R.id.tv_week, BeijingTimeFormat.widgetWeekShort())
            }
        }

        // The theme comes from the style of this provider whose default background equals the
        // chosen drawable, so a borrowed skin brings its text colors. Otherwise the widget's own
        // style is used.
        val matchedStyle = WidgetStyles.ALL.firstOrNull {
            it.providerClass == style.providerClass && it.defaultStyleRes == styleRes
        }
        applyWidgetTheme(context, views, matchedStyle ?: style)
        // The tap target is taken from the widget's own style, not from matchedStyle.
        bindTapOpenApp(context, views, appWidgetId, style)
        // All view changes reach the host in this single update.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    private fun bindTapOpenApp(context: Context, views: RemoteViews, appWidgetId: Int, style: WidgetStyle) {
        // If the package has no launch intent, the widget is left with no tap action.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        launchIntent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
        // The widget id as request code gives each widget its own PendingIntent. FLAG_IMMUTABLE is
        // required for PendingIntents on Android 12 and later.
        val launchPending = PendingIntent.getActivity(
            context,
            appWidgetId,
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        views.setOnClickPendingIntent(style.containerId, launchPending)
    }

    private fun applyWidgetTheme(context: Context, views: RemoteViews, style: WidgetStyle) {
        // The content panel background is reset to transparent on every render. Time and date
        // colors are fixed for all styles.
        views.setInt(R.id.widget_content_panel, "setBackgroundResource", android.R.color.transparent)
        views.setTextColor(R.id.tv_time, Color.WHITE)
        views.setTextColor(R.id.tv_date, 0xE6FFFFFF.toInt())

        // Week text is colored only when the style shows it. Dark skins and BAR sizes get one
        // fixed color; others get the coral accent resource.
        if (style.showWeek) {
            views.setTextColor(
                R.id.tv_week,
                if (style.isDarkSkin || style.sizeType == WidgetSizeType.BAR) 0xFFD4C4FF.toInt()
                else context.getColor(R.color.v7_accent_coral)
            )
        }
    }
}
