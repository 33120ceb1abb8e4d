/*
 * Walks the widget gallery and the floating clock the way a user reaches them, from the main
 * activity through CoreActivity's tabs, under Robolectric. The widget tests shape the launcher
 * through the AppWidgetManager and ShortcutManager shadows. They then follow a card's confirm
 * dialog to a pinned widget, the manual guide or the app's settings. The floating-clock tests
 * toggle the overlay permission through ShadowSettings and find the clock among the windows
 * ShadowWindowManagerImpl has recorded. Time passes only as the main looper is idled, which is
 * what lets the previews and the clock tick, and every widget style is disabled after each test.
 */
package com.lormelio.xianmaoc.layout.component

import android.app.Activity
import android.app.AlertDialog
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ShortcutManager
import android.os.Looper
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.lormelio.xianmaoc.widget.BeijingTimeFormat
import com.lormelio.xianmaoc.widget.TimeWidgetEngine
import com.lormelio.xianmaoc.widget.TimeWidgetProviderBar
import com.lormelio.xianmaoc.widget.WidgetConfigActivity
import com.lormelio.xianmaoc.widget.WidgetStyles
import com.naszf8s.kunxiao.R
import com.special.integration.layer.alayer.main.MainActivity
import com.special.synthesize.layer.dlayer.CoreActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ComponentFragmentTest {

    /** A launcher that turns every pin request down. */
    @Implements(AppWidgetManager::class)
    class RefusingLauncher : ShadowAppWidgetManager() {
        @Implementation
        override fun requestPinAppWidget(provider: ComponentName?, extras: android.os.Bundle?,
                                         successCallback: android.app.PendingIntent?) = false
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use looks up the manager and its shadow again.
     */
    private val widgets get() = shadowOf(AppWidgetManager.getInstance(app))

    /**
     * Calls onDisabled for every entry of WidgetStyles.ALL after each test, whether or not the
     * test used that style.
     */
    @After
    fun stopRefreshes() = WidgetStyles.ALL.forEach { TimeWidgetEngine.onDisabled(it) }

    /**
     * Runs only what is due now; checks that need time to pass use idleFor instead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens the 豆豆 tab of the main screen and taps its widget row, as a user reaches the gallery. */
    private fun openGallery(): Fragment {
        // Only the intent MainActivity starts is used, and CoreActivity is built from it.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val core = Robolectric.buildActivity(CoreActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        idle()
        core.findViewById<View>(R.id.tabPrilero).performClick()
        idle()
        // The fragments are nested: the main fragment holds the tab's fragment in its child
        // manager, and that one holds the gallery in componentContainer.
        val prilero = core.supportFragmentManager.findFragmentByTag("/ABB/Blayer/Main")!!
            .childFragmentManager.findFragmentByTag("/ABB/Clayer/PrileRo")!!
        prilero.requireView().findViewById<View>(R.id.rowWidget).performClick()
        idle()
        // ComponentFragment takes five type parameters, hence the star projections.
        return prilero.childFragmentManager.findFragmentById(R.id.componentContainer) as ComponentFragment<*, *, *, *, *>
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Fragment.sections() = requireView().findViewById<ViewGroup>(R.id.containerWidgetSizes).children.toList()
    /**
     * Sections follow size order and cards follow skin order, so card(2, 3) is the fourth skin of
     * the third size: 暗夜 at 4×1.
     */
    private fun Fragment.card(section: Int, skin: Int) =
        (sections()[section].findViewById<ViewGroup>(R.id.rowItems)).getChildAt(skin)

    private fun latestDialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    /**
     * Idles after the click, so whatever the button started (a new dialog, an activity or a toast)
     * is in place before the next check.
     */
    private fun AlertDialog.press(button: Int) {
        getButton(button).performClick()
        idle()
    }

    /**
     * The floating clock is told apart from other windows by its close button.
     */
    private fun Fragment.floatingClocks() =
        Shadow.extract<ShadowWindowManagerImpl>(requireContext().getSystemService(Context.WINDOW_SERVICE))
            .views.filter { it.findViewById<View>(R.id.btnClose) != null }

    private fun Fragment.floatingLabels() = requireView().text(R.id.tvFloatingStatus) to requireView().text(R.id.tvFloatingAction)

    // ---- The gallery ----

    @Test
    fun galleryListsASectionPerSizeWithACardPerSkinWhosePreviewsTick() {
        val gallery = openGallery()
        assertEquals(listOf("小号", "标准", "横条", "超大"), gallery.sections().map { it.text(R.id.tvSizeCategory) })
        // Every section lists the same four skins in the same order; only the grid size differs
        // from section to section.
        for ((section, grid) in listOf("2×2", "3×1", "4×1", "4×2").withIndex()) {
            val cards = gallery.sections()[section].findViewById<ViewGroup>(R.id.rowItems).children.toList()
            assertEquals(listOf("经典", "极光", "薄雾", "暗夜"), cards.map { it.text(R.id.tvStyleName) })
            assertTrue(cards.all { it.text(R.id.tvGridSize) == grid })
        }
        val preview = gallery.card(3, 0).findViewById<TextView>(R.id.tvTime)
        // The preview is blanked first, so after one second of looper time it can only match
        // because the preview rewrote its own text.
        preview.text = ""
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(BeijingTimeFormat.previewTimeShort(), preview.text.toString())
    }

    @Test
    fun pinNowRequestsTheWidgetAndItsConfigureScreenTakesTheCardsSkin() {
        val bar = ComponentName(app, TimeWidgetProviderBar::class.java)
        // An installed bar provider plus pin support lets the shadow manager hand out a widget id
        // when the pin is requested.
        widgets.addInstalledProvider(AppWidgetProviderInfo().apply { provider = bar })
        widgets.setRequestPinAppWidgetSupported(true)
        val gallery = openGallery()
        gallery.card(2, 3).performClick()
        assertEquals("将「暗夜 · 4×1」添加到桌面？", shadowOf(latestDialog()).message)
        // The positive button pins the widget.
        latestDialog().press(DialogInterface.BUTTON_POSITIVE)

        // single() requires exactly one id for the bar provider: the one just pinned.
        val pinned = AppWidgetManager.getInstance(app).getAppWidgetIds(bar).single()
        val configure = shadowOf(app).nextStartedActivity
        assertEquals(WidgetConfigActivity::class.java.name, configure.component!!.className)
        assertEquals(pinned, configure.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        // Running the configure screen stores a style for that widget id, and readStyleRes returns
        // it: the noir skin picked on the card.
        Robolectric.buildActivity(WidgetConfigActivity::class.java, configure).setup()
        assertEquals(R.drawable.img_widget_skin_noir, TimeWidgetEngine.readStyleRes(app, pinned, WidgetStyles.BAR_CLASSIC))
    }

    @Test
    fun theOtherCardChoicesOpenTheManualGuideAndTheAppSettings() {
        val gallery = openGallery()
        // Same card, two dialogs: the negative button leads to the manual guide, and the neutral
        // one to this app's details page in the system settings.
        gallery.card(0, 0).performClick()
        latestDialog().press(DialogInterface.BUTTON_NEGATIVE)
        assertEquals("手动添加小组件", shadowOf(latestDialog()).title)

        gallery.card(0, 0).performClick()
        latestDialog().press(DialogInterface.BUTTON_NEUTRAL)
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${app.packageName}", settings.dataString)
    }

    @Test
    @Config(shadows = [RefusingLauncher::class])
    fun whenPinningIsRefusedOrUnsupportedTheGuideFollows() {
        val gallery = openGallery()
        // Resets the dialog record so latestDialog is the one this tap opens. It checks that the
        // manual guide follows the pin attempt and returns the last toast.
        fun pinNow(): String? {
            ShadowAlertDialog.reset()
            gallery.card(1, 0).performClick()
            latestDialog().press(DialogInterface.BUTTON_POSITIVE)
            assertEquals("手动添加小组件", shadowOf(latestDialog()).title)
            return ShadowToast.getTextOfLatestToast()
        }
        // Pinning is reported as supported, but RefusingLauncher turns the request down.
        widgets.setRequestPinAppWidgetSupported(true)
        assertEquals("当前桌面不支持直接添加，请手动添加", pinNow())

        // Neither widget pinning nor shortcut pinning is supported, and this case gets its own
        // toast.
        widgets.setRequestPinAppWidgetSupported(false)
        shadowOf(app.getSystemService(ShortcutManager::class.java)).setIsRequestPinShortcutSupported(false)
        assertEquals("桌面不允许应用添加小组件，请检查桌面的快捷方式权限", pinNow())

        // The toast record is cleared, so a null result shows that this case, with widget pinning
        // off and shortcut pinning on, shows no toast at all.
        ShadowToast.reset()
        shadowOf(app.getSystemService(ShortcutManager::class.java)).setIsRequestPinShortcutSupported(true)
        assertNull(pinNow())
    }

    // ---- The floating clock ----

    @Test
    fun floatingClockAsksForOverlayPermissionAndShowsOnceGranted() {
        // The permission starts out denied, so tapping the card goes through the permission
        // dialog.
        ShadowSettings.setCanDrawOverlays(false)
        val gallery = openGallery()
        val activity = gallery.requireActivity()
        fun askAndReturn(granted: Boolean) {
            gallery.requireView().findViewById<View>(R.id.cardFloating).performClick()
            assertEquals("需要悬浮窗权限", shadowOf(latestDialog()).title)
            latestDialog().press(DialogInterface.BUTTON_POSITIVE)
            val request = shadowOf(activity).nextStartedActivityForResult
            assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.action)
            assertEquals("package:${app.packageName}", request.intent.dataString)
            // The result comes back as RESULT_CANCELED both times, so whether the clock appears
            // rests on the permission set here, not on the result code.
            ShadowSettings.setCanDrawOverlays(granted)
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
            idle()
        }
        askAndReturn(granted = false)
        assertEquals("未获得悬浮窗权限，无法显示悬浮时钟", ShadowToast.getTextOfLatestToast())
        assertTrue(gallery.floatingClocks().isEmpty())

        askAndReturn(granted = true)
        assertEquals(1, gallery.floatingClocks().size)
        assertEquals("已开启" to "点击关闭", gallery.floatingLabels())
    }

    @Test
    fun theClockTicksDragsAndIsClosedByItsButtonOrTheCard() {
        // Granted up front, so one tap opens the clock without a dialog.
        ShadowSettings.setCanDrawOverlays(true)
        val gallery = openGallery()
        val card = gallery.requireView().findViewById<View>(R.id.cardFloating)
        assertEquals("未开启" to "点击开启", gallery.floatingLabels())
        card.performClick()
        idle()
        val clock = gallery.floatingClocks().single()
        assertEquals("悬浮时钟已开启", ShadowToast.getTextOfLatestToast())
        assertEquals("已开启" to "点击关闭", gallery.floatingLabels())
        clock.findViewById<TextView>(R.id.tvTime).text = ""
        // Blanked, then refilled within one second of looper time, in the previewTime format
        // rather than the gallery's previewTimeShort.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(BeijingTimeFormat.previewTime(), clock.text(R.id.tvTime))

        val params = clock.layoutParams as WindowManager.LayoutParams
        val (x, y) = params.x to params.y
        // A drag from (100, 100) to (60, 130) moves the pointer by −40 in x and +30 in y, which
        // the window takes as +40 and +30.
        clock.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        clock.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60f, 130f, 0))
        // The window is anchored at the right edge: moving left raises x.
        assertEquals(x + 40 to y + 30, (clock.layoutParams as WindowManager.LayoutParams).let { it.x to it.y })

        // Both ways of closing remove the window and reset the card labels; after that, the card
        // toggles the clock on and off.
        clock.findViewById<View>(R.id.btnClose).performClick()
        assertTrue(gallery.floatingClocks().isEmpty())
        assertEquals("悬浮时钟已关闭", ShadowToast.getTextOfLatestToast())
        assertEquals("未开启" to "点击开启", gallery.floatingLabels())

        card.performClick()
        assertEquals(1, gallery.floatingClocks().size)
        card.performClick()
        assertTrue(gallery.floatingClocks().isEmpty())
    }
}
