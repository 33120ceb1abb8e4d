/*
 * Tests the home-screen time widgets against Robolectric's shadow AppWidgetManager, which plays
 * the launcher host. Each test binds widget ids to provider classes and sends provider broadcasts,
 * then reads what each provider drew with getViewFor. The cases cover drawing by each provider,
 * clean-up on resize and delete, TimeWidgetEngine's per-provider refresh scheduler, and the
 * fallback when drawing fails. They also cover WidgetConfigActivity applying a preset skin or a
 * picked image, and the rules for choosing a style, its colours and the size a custom background
 * is decoded at. Picked images are PNG bytes served through the shadow content resolver.
 */
package com.lormelio.xianmaoc.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.naszf8s.kunxiao.R
import com.special.integration.layer.alayer.main.MainActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/**
 * Native graphics decode the test PNGs into real bitmaps, so widths read from drawables match the
 * images.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetTest {

    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)
    /**
     * The shadow binds ids to providers and keeps the views each provider last drew.
     */
    private val host = shadowOf(manager)
    /**
     * Shared by bind and picked, so widget ids and picked Uris never repeat within a test.
     */
    private var nextId = 100

    private val classic = R.drawable.img_widget_skin_classic
    private val aurora = R.drawable.img_widget_skin_aurora
    private val mist = R.drawable.img_widget_skin_mist
    private val noir = R.drawable.img_widget_skin_noir

    /**
     * Calls onDisabled for every style, stopping any refresh a test started so no executor
     * outlives it.
     */
    @After
    fun stopRefreshes() = WidgetStyles.ALL.forEach { TimeWidgetEngine.onDisabled(it) }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Binds a new id to the provider, as the host does when a widget is dropped on the home screen. */
    private fun bind(provider: Class<*>): Int {
        val component = ComponentName(app, provider)
        // The provider must be registered as installed before an id can be bound to it.
        host.addInstalledProvider(AppWidgetProviderInfo().apply { this.provider = component })
        // Returns the current id, then increments, and binds that id.
        return nextId++.also { host.bindAppWidgetId(it, component) }
    }

    private fun broadcast(provider: Class<*>, action: String, extras: Intent.() -> Unit = {}) {
        // The explicit component delivers the broadcast only to that provider; idle() runs its
        // onReceive.
        app.sendBroadcast(Intent(action).setComponent(ComponentName(app, provider)).apply(extras))
        idle()
    }

    private fun update(provider: Class<*>, id: Int) = broadcast(provider, AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
        putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The drawable resource the background ImageView was created from.
     */
    private fun View.bgRes() = shadowOf(findViewById<ImageView>(R.id.bg_widget).drawable).createdFromResId

    /**
     * An all-black RGB image of the given size, encoded as PNG bytes.
     */
    private fun png(width: Int, height: Int): ByteArray = ByteArrayOutputStream().also {
        ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", it)
    }.toByteArray()

    /** Serves the bytes as a picked image under a content Uri. */
    private fun picked(bytes: ByteArray): Uri = Uri.parse("content://gallery/picked/${nextId++}").also {
        // Each open of the Uri gets a fresh stream over the same bytes.
        shadowOf(app.contentResolver).registerInputStreamSupplier(it) { bytes.inputStream() }
    }

    private fun configure(intent: Intent) = Robolectric.buildActivity(WidgetConfigActivity::class.java, intent).setup().get()
    private fun configure(id: Int) = configure(Intent(app, WidgetConfigActivity::class.java).putExtra(EXTRA_APPWIDGET_ID, id))

    /**
     * Reads the engine's private static map of scheduler state, keyed by provider class; get(null)
     * works because the field is static.
     */
    private fun schedulers() = TimeWidgetEngine::class.java.getDeclaredField("schedulers")
        .apply { isAccessible = true }.get(null) as Map<*, TimeWidgetEngine.SchedulerState>

    // ---- The providers ----

    @Test
    fun eachProviderDrawsTimeDateWeekItsSkinAndATapThatOpensTheApp() {
        val providers = listOf(
            TimeWidgetProvider::class.java to WidgetStyles.CLASSIC, TimeWidgetProvider2::class.java to WidgetStyles.AURORA,
            TimeWidgetProvider3::class.java to WidgetStyles.MIST, TimeWidgetProvider4::class.java to WidgetStyles.NOIR,
            TimeWidgetProviderCompact::class.java to WidgetStyles.COMPACT_CLASSIC,
            TimeWidgetProviderBar::class.java to WidgetStyles.BAR_CLASSIC,
            TimeWidgetProviderLarge::class.java to WidgetStyles.LARGE_CLASSIC)
        for ((provider, style) in providers) {
            val id = bind(provider)
            update(provider, id)
            val widget = host.getViewFor(id)
            assertEquals(BeijingTimeFormat.widgetTime(), widget.text(R.id.tv_time))
            // The date line depends on size type: standard styles show one combined date line with
            // no week check, bar styles a short date and week, the rest a date-only line with a
            // short week.
            val (date, week) = when (style.sizeType) {
                WidgetSizeType.STANDARD -> BeijingTimeFormat.widgetDateLine() to null
                WidgetSizeType.BAR -> BeijingTimeFormat.widgetDateShort() to BeijingTimeFormat.widgetWeekShort()
                else -> BeijingTimeFormat.widgetDateOnly() to BeijingTimeFormat.widgetWeekShort()
            }
            assertEquals(date, widget.text(R.id.tv_date))
            if (week != null) assertEquals(week, widget.text(R.id.tv_week))
            // With no stored skin, the background is the style's default resource.
            assertEquals(style.defaultStyleRes, widget.bgRes())

            // Tapping the container must launch MainActivity; the provider name labels a failure.
            widget.findViewById<View>(style.containerId).performClick()
            val open = shadowOf(app).nextStartedActivity
            assertEquals(provider.simpleName, MainActivity::class.java.name, open.component!!.className)
        }
    }

    @Test
    fun resizingRedrawsAndDeletingDropsTheStoredSkinAndBackground() {
        val id = bind(TimeWidgetProviderLarge::class.java)
        TimeWidgetEngine.saveStyle(app, id, mist)
        // A 4 × 4 picked image becomes the custom background, kept as a file.
        assertTrue(WidgetCustomBgManager.saveCustomBgFromUri(app, id, picked(png(4, 4))))
        val background = File(WidgetCustomBgManager.getCustomBgPath(app, id)!!)

        // A resize notice with empty options redraws the widget.
        broadcast(TimeWidgetProviderLarge::class.java, AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED) {
            putExtra(EXTRA_APPWIDGET_ID, id).putExtra(AppWidgetManager.EXTRA_APPWIDGET_OPTIONS, Bundle())
        }
        val widget = host.getViewFor(id)
        assertEquals(BeijingTimeFormat.widgetTime(), widget.text(R.id.tv_time))
        // Width 4 shows the custom file is drawn in preference to the stored mist skin.
        assertEquals(4, (widget.findViewById<ImageView>(R.id.bg_widget).drawable as BitmapDrawable).bitmap.width)

        // Deleting removes the background file and both preference keys for this id.
        broadcast(TimeWidgetProviderLarge::class.java, AppWidgetManager.ACTION_APPWIDGET_DELETED) { putExtra(EXTRA_APPWIDGET_ID, id) }
        assertFalse(background.exists())
        val prefs = app.getSharedPreferences(TimeWidgetEngine.PREFS_NAME, Context.MODE_PRIVATE)
        assertFalse(prefs.contains(TimeWidgetEngine.styleKey(id)))
        assertFalse(prefs.contains(WidgetCustomBgManager.customBgKey(id)))
    }

    @Test
    fun enablingStartsTheEnginesRefreshAndDisablingStopsIt() {
        val id = bind(TimeWidgetProviderBar::class.java)
        broadcast(TimeWidgetProviderBar::class.java, AppWidgetManager.ACTION_APPWIDGET_ENABLED)
        // The refresh draws every placed widget of the provider at once, on its own thread.
        val deadline = System.currentTimeMillis() + 5000
        // Waits in real time, up to five seconds in 20 ms steps, because the main looper does not
        // run work on another thread.
        while (host.getViewFor(id) == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(BeijingTimeFormat.widgetTime(), host.getViewFor(id).text(R.id.tv_time))
        val executor = schedulers()[TimeWidgetProviderBar::class.java]!!.executor!!

        broadcast(TimeWidgetProviderBar::class.java, AppWidgetManager.ACTION_APPWIDGET_DISABLED)
        // Disabling shuts the executor down and removes the provider's entry.
        assertTrue(executor.isShutdown)
        assertFalse(schedulers().containsKey(TimeWidgetProviderBar::class.java))
    }

    @Test
    fun deletingANewWidgetKeepsRefreshingTheOnesPlacedBeforeARestart() {
        // The engine starts with no state, as after a process restart, while one widget is placed.
        bind(TimeWidgetProvider3::class.java)
        // Only this second widget is drawn through the engine.
        val added = bind(TimeWidgetProvider3::class.java)
        update(TimeWidgetProvider3::class.java, added)
        broadcast(TimeWidgetProvider3::class.java, AppWidgetManager.ACTION_APPWIDGET_DELETED) { putExtra(EXTRA_APPWIDGET_ID, added) }
        // The first widget is still bound at the host, so deleting the second must leave the
        // provider's scheduler in place.
        assertTrue(schedulers().containsKey(TimeWidgetProvider3::class.java))
    }

    @Test
    fun aDrawingFailureFallsBackToTheLoadingLayout() {
        val id = bind(TimeWidgetProviderCompact::class.java)
        // A background view that is no ImageView cannot take the skin.
        TimeWidgetEngine.updateAppWidget(app, manager, id, WidgetStyles.COMPACT_CLASSIC.copy(bgViewId = R.id.tv_time))
        val widget = host.getViewFor(id)
        // The fallback layout has no background view, yet the time and date-only text are still
        // filled.
        assertNull(widget.findViewById<View>(R.id.bg_widget))
        assertEquals(BeijingTimeFormat.widgetTime(), widget.text(R.id.tv_time))
        assertEquals(BeijingTimeFormat.widgetDateOnly(), widget.text(R.id.tv_date))
    }

    // ---- The configure screen ----

    @Test
    fun configureScreenNamesTheStyleShowsTheBackgroundAndAppliesAPresetSkin() {
        val id = bind(TimeWidgetProviderBar::class.java)
        // A stored noir skin plus a custom background, so the screen shows both the style name and
        // the custom preview.
        TimeWidgetEngine.saveStyle(app, id, noir)
        WidgetCustomBgManager.saveCustomBgFromUri(app, id, picked(png(4, 4)))
        val screen = configure(id)
        assertEquals("正在设置「暗夜」小组件，请选择一款皮肤，或从相册选择背景", screen.findViewById<TextView>(R.id.tvConfigHint).text.toString())
        assertNotNull(screen.findViewById<ImageView>(R.id.ivCustomPreview).drawable)
        // Until a choice is made the result stays RESULT_CANCELED, which a widget host reads as
        // not configured.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)

        // style2 is the aurora skin: choosing it drops the custom background, stores the skin and
        // redraws the widget.
        screen.findViewById<View>(R.id.style2).performClick()
        assertFalse(WidgetCustomBgManager.hasCustomBg(app, id))
        assertEquals(aurora, TimeWidgetEngine.readStyleRes(app, id, WidgetStyles.BAR_CLASSIC))
        assertEquals(aurora, host.getViewFor(id).bgRes())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The result intent carries the same widget id back to the host.
        assertEquals(id, shadowOf(screen).resultIntent.getIntExtra(EXTRA_APPWIDGET_ID, -1))
        assertEquals("小组件设置完成", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aPickedImageIsCopiedAsTheWidgetsBackground() {
        val id = bind(TimeWidgetProviderCompact::class.java)
        val screen = configure(id)
        screen.findViewById<View>(R.id.btnPickCustomBg).performClick()
        // The pick button asks for any image through ACTION_GET_CONTENT and waits for a result.
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals("image/*", pick.intent.type)

        val image = png(3, 2)
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked(image)))
        // The picked bytes are copied unchanged into the app's widget background folder, in a file
        // named after the id.
        assertArrayEquals(image, File(app.filesDir, "widget_custom_bg/widget_$id.jpg").readBytes())
        val background = host.getViewFor(id).findViewById<ImageView>(R.id.bg_widget).drawable as BitmapDrawable
        // The redrawn widget shows the 3 × 2 image.
        assertEquals(3, background.bitmap.width)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aPresetInTheIntentIsAppliedAtOnce() {
        val id = bind(TimeWidgetProviderLarge::class.java)
        // EXTRA_PRESET_STYLE applies mist on launch: it is stored and drawn, and the screen closes
        // with RESULT_OK without any click.
        val screen = configure(Intent(app, WidgetConfigActivity::class.java)
            .putExtra(EXTRA_APPWIDGET_ID, id).putExtra(TimeWidgetEngine.EXTRA_PRESET_STYLE, mist))
        assertEquals(mist, host.getViewFor(id).bgRes())
        assertEquals(mist, TimeWidgetEngine.readStyleRes(app, id, WidgetStyles.LARGE_CLASSIC))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun withoutAValidWidgetIdTheScreenClosesCancelled() {
        // With no widget id extra, the screen closes at once with RESULT_CANCELED.
        val screen = configure(Intent(app, WidgetConfigActivity::class.java))
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
    }

    // ---- Rules ----

    @Test
    fun aWidgetsStyleFollowsItsProviderAndStoredSkinWhichBringsItsColours() {
        val plainBar = bind(TimeWidgetProviderBar::class.java)
        val noirCompact = bind(TimeWidgetProviderCompact::class.java)
        val noirAurora = bind(TimeWidgetProvider2::class.java)
        val unknownSkin = bind(TimeWidgetProviderCompact::class.java)
        TimeWidgetEngine.saveStyle(app, noirCompact, noir)
        TimeWidgetEngine.saveStyle(app, noirAurora, noir)
        // A colour resource is not a skin, so it serves as an unknown stored value.
        TimeWidgetEngine.saveStyle(app, unknownSkin, R.color.white)

        // Compact and bar providers follow their stored skin: none gives the classic variant, noir
        // the noir one.
        assertEquals(WidgetStyles.BAR_CLASSIC, WidgetStyles.resolveForWidget(app, plainBar))
        assertEquals(WidgetStyles.COMPACT_NOIR, WidgetStyles.resolveForWidget(app, noirCompact))
        // A standard provider has one style; the stored skin only changes its background.
        assertEquals(WidgetStyles.AURORA, WidgetStyles.resolveForWidget(app, noirAurora))
        // An unknown skin falls back to the classic style, and readStyleRes returns the classic
        // drawable.
        assertEquals(WidgetStyles.COMPACT_CLASSIC, WidgetStyles.resolveForWidget(app, unknownSkin))
        assertEquals(classic, TimeWidgetEngine.readStyleRes(app, unknownSkin, WidgetStyles.COMPACT_CLASSIC))
        // An id never bound resolves to null.
        assertNull(WidgetStyles.resolveForWidget(app, 99999))

        update(TimeWidgetProviderCompact::class.java, noirCompact)
        update(TimeWidgetProviderCompact::class.java, unknownSkin)
        assertEquals(noir, host.getViewFor(noirCompact).bgRes())
        // The noir variant brings its own fixed week text colour.
        assertEquals(0xFFD4C4FF.toInt(), host.getViewFor(noirCompact).findViewById<TextView>(R.id.tv_week).currentTextColor)
        // The classic fallback takes the accent colour resource.
        assertEquals(app.getColor(R.color.v7_accent_coral), host.getViewFor(unknownSkin).findViewById<TextView>(R.id.tv_week).currentTextColor)
    }

    @Test
    fun aCustomBackgroundIsHalvedWhileBothHalvesStillCoverTheRequest() {
        // Each image goes to a new compact widget and is read back at a requested 800 × 800.
        val sizes = listOf(1599 to 3300, 1600 to 1600, 3300 to 3300)
        val decoded = sizes.map { (w, h) ->
            val id = bind(TimeWidgetProviderCompact::class.java)
            WidgetCustomBgManager.saveCustomBgFromUri(app, id, picked(png(w, h)))
            WidgetCustomBgManager.loadBitmap(app, id, 800, 800)!!.let { it.width to it.height }
        }
        // Halving repeats only while both halves stay at least 800. 1599 × 3300 stays, since 799
        // is too small. 1600 × 1600 halves once to 800. 3300 × 3300 halves twice, to 1650 and then
        // 825, because 412 would fall short.
        assertEquals(listOf(1599 to 3300, 800 to 800, 825 to 825), decoded)
    }
}
