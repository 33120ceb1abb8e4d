/*
 * Runs Robolectric checks on three routed pages (stats, tools and me) hosted in CoreActivity. Each
 * test opens a page through open(), which starts CoreActivity with a path extra and finds the page
 * fragment by that route as its tag. The test then reads texts or clicks views. click() drains the
 * main looper and returns the next activity the app was asked to start, so each click's intent is
 * read once, in order.
 */
package com.lormelio.xianmaoc.layout

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lormelio.xianmaoc.layout.component.ComponentFragment
import com.lormelio.xianmaoc.layout.home.activity.StopwatchActivity
import com.lormelio.xianmaoc.layout.home.activity.TimerActivity
import com.lormelio.xianmaoc.layout.home.alarm.AlarmData
import com.lormelio.xianmaoc.layout.home.alarm.AppAlarmManager
import com.naszf8s.kunxiao.R
import com.special.integration.layer.dlayer.aboutus.AboutUsActivity
import com.special.integration.layer.dlayer.feedback.FeedBackActivity
import com.special.integration.layer.dlayer.web.WebActivity
import com.special.synthesize.layer.dlayer.CoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class RoutedScreensTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs every task queued on the main looper, so posted work and dialog callbacks finish before
     * the assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun open(route: String): Pair<ActivityController<CoreActivity<*, *, *, *, *>>, Fragment> {
        // These are the same extras the launcher sends; the route doubles as the page fragment's
        // tag.
        val intent = Intent(app, CoreActivity::class.java).putExtra("path", route).putExtra("name", "/Syn/Dlayer/Core")
        // setup drives the activity through create, start, post-create, resume and visible.
        val controller = Robolectric.buildActivity(CoreActivity::class.java, intent).setup()
        idle()
        // The !! fails the test at once if no fragment was added under the route's tag.
        return controller to controller.get().supportFragmentManager.findFragmentByTag(route)!!
    }

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    private fun Fragment.click(id: Int): Intent? {
        requireView().findViewById<View>(id).performClick()
        idle()
        // Null when the click started no activity, as with the focus card's dialog.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun statsShowsStreakWeekAndEnabledAlarmsFromStorageAndRefreshesOnResume() {
        val (controller, stats) = open("/ABB/Clayer/Stats")
        // A fresh app has no stored days or alarms, so all counters start empty.
        assertEquals("0", stats.text(R.id.tvStreakDays))
        assertEquals("近7天暂无起床记录，坚持早起后会在这里看到统计", stats.text(R.id.tvWeeklySummary))
        assertEquals("0", stats.text(R.id.tvEnabledCount))

        val day = Calendar.getInstance()
        fun key(kind: String, daysAgo: Int) = kind + SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            .format((day.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -daysAgo) }.time)
        // Dismissed today, yesterday and three days ago: the streak stops at the gap.
        app.getSharedPreferences("alarm_insights_v7", Context.MODE_PRIVATE).edit()
            .putInt(key("dismiss_day_", 0), 1).putInt(key("dismiss_day_", 1), 2)
            .putInt(key("dismiss_day_", 3), 1).putInt(key("snooze_day_", 0), 2).commit()
        // Only alarm 2 is switched off, so the enabled count expected after resume is 2.
        AppAlarmManager(app).saveAlarms(listOf(AlarmData(1, 7, 0, emptyList()),
            AlarmData(2, 8, 0, emptyList(), isEnabled = false), AlarmData(3, 9, 30, listOf(1, 2))))

        // Pausing and resuming makes the page reread storage; values written before this show only
        // after it.
        controller.pause().resume()
        idle()
        // Today and yesterday count toward the streak, and the day-three entry does not. The week
        // sums dismissals 1+2+1 = 4 and snoozes 2.
        assertEquals("2", stats.text(R.id.tvStreakDays))
        assertEquals("近7天停止闹钟 4 次，贪睡 2 次", stats.text(R.id.tvWeeklySummary))
        assertEquals("2", stats.text(R.id.tvEnabledCount))
    }

    @Test
    fun toolsCardsOpenStopwatchAndTimerStartFocusAndToggleTheWidgetPanel() {
        val (_, tools) = open("/ABB/Clayer/Tools")
        // Each click's intent is checked by target class only.
        assertEquals(StopwatchActivity::class.java.name, tools.click(R.id.cardStopwatch)!!.component!!.className)
        assertEquals(TimerActivity::class.java.name, tools.click(R.id.cardTimer)!!.component!!.className)

        tools.click(R.id.cardFocus)
        val focus = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(focus.isShowing)
        assertEquals(app.getString(R.string.v7_tool_focus_message), shadowOf(focus).message.toString())
        // Confirming the dialog shows the started toast and closes the dialog.
        focus.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(app.getString(R.string.v7_tool_focus_started), ShadowToast.getTextOfLatestToast())
        assertFalse(focus.isShowing)

        val panel = tools.requireView().findViewById<View>(R.id.componentContainer)
        // The widget panel starts hidden, and each cardWidget click toggles it.
        assertEquals(View.GONE, panel.visibility)
        tools.click(R.id.cardWidget)
        assertEquals(View.VISIBLE, panel.visibility)
        val gallery = tools.childFragmentManager.findFragmentById(R.id.componentContainer)
        // The first show adds the gallery fragment to componentContainer.
        assertTrue(gallery is ComponentFragment<*, *, *, *, *> && gallery.isAdded)
        tools.click(R.id.cardWidget)
        assertEquals(View.GONE, panel.visibility)
        tools.click(R.id.cardWidget)
        assertEquals(View.VISIBLE, panel.visibility)
        // Showing the panel again reuses that same fragment instead of adding a second one, so the
        // child manager still holds exactly one.
        assertSame(gallery, tools.childFragmentManager.findFragmentById(R.id.componentContainer))
        assertEquals(1, tools.childFragmentManager.fragments.size)
    }

    @Test
    fun meRowsOpenFeedbackPrivacyAgreementAndAboutScreens() {
        val (_, me) = open("/ABB/Clayer/Me")
        val feedback = me.click(R.id.titleMineYjfk)!!
        assertEquals(FeedBackActivity::class.java.name, feedback.component!!.className)
        // The opened screen's title comes in the title extra.
        assertEquals(app.getString(R.string.title_mine_yjfk), feedback.getStringExtra("title"))

        val privacy = me.click(R.id.titleMineYsxy)!!
        assertEquals(WebActivity::class.java.name, privacy.component!!.className)
        assertEquals(app.getString(R.string.title_mine_yszc), privacy.getStringExtra("title"))
        // The privacy row opens a remote page and the agreement row a bundled asset, both through
        // WebActivity's content extra.
        assertEquals("http://download.example/隐私协议/com.naszf8s.kunxiao.xiaomi.html", privacy.getStringExtra("content"))

        val agreement = me.click(R.id.titleMineYhxy)!!
        assertEquals(WebActivity::class.java.name, agreement.component!!.className)
        assertEquals(app.getString(R.string.title_mine_fwxy), agreement.getStringExtra("title"))
        assertEquals("file:///android_asset/用户协议.html", agreement.getStringExtra("content"))

        // These three rows all open AboutUsActivity.
        for (row in listOf(R.id.titleMineGuanyu, R.id.titleMineShezhi, R.id.titleMineBangzhu)) {
            assertEquals(AboutUsActivity::class.java.name, me.click(row)!!.component!!.className)
        }
    }
}
