/*
 * Drives the app from its launcher under Robolectric: MainActivity starts CoreActivity, whose main
 * fragment holds the tab opened by tabPrilero. Each test clicks rows of that tab and checks the
 * intent each row starts and how the opened screen behaves. The main looper is driven by hand:
 * idle() runs posted work and idleFor() advances the fake clock so countdowns tick. Stored alarms
 * are read back through a new AppAlarmManager on each access. Toasts are read as the latest one
 * ShadowToast recorded, so an assertion only sees the newest message.
 */
package com.lormelio.xianmaoc.layout.prilero

import android.app.Activity
import android.app.AlarmManager
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lormelio.xianmaoc.layout.component.ComponentFragment
import com.lormelio.xianmaoc.layout.home.activity.BedtimeRitualActivity
import com.lormelio.xianmaoc.layout.home.activity.DateReminderActivity
import com.lormelio.xianmaoc.layout.home.activity.SleepCycleActivity
import com.lormelio.xianmaoc.layout.home.activity.StopwatchActivity
import com.lormelio.xianmaoc.layout.home.activity.TimerActivity
import com.lormelio.xianmaoc.layout.home.alarm.AppAlarmManager
import com.naszf8s.kunxiao.R
import com.special.integration.layer.alayer.main.MainActivity
import com.special.integration.layer.dlayer.aboutus.AboutUsActivity
import com.special.integration.layer.dlayer.feedback.FeedBackActivity
import com.special.integration.layer.dlayer.web.WebActivity
import com.special.synthesize.layer.dlayer.CoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar

/** The 豆豆 tab as the main screen joins it, and the screens its rows open. */
@RunWith(RobolectricTestRunner::class)
class PrileRoTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read returns what is stored at that moment.
     */
    private val alarms get() = AppAlarmManager(app).getAllAlarms()
    /**
     * Set only by openTab, so a test that touches core must open the tab first, directly or
     * through open.
     */
    private lateinit var core: ActivityController<CoreActivity<*, *, *, *, *>>

    /**
     * idle() runs only work already due; idleFor() moves the looper clock forward, firing delayed
     * posts such as one-second ticks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Launcher -> CoreActivity -> MainFragment, then the 豆豆 tab. */
    private fun openTab(): Fragment {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Takes the intent MainActivity started during its setup and builds CoreActivity from it;
        // nextStartedActivity consumes that intent.
        core = Robolectric.buildActivity(CoreActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // Lets the fragment transactions posted during setup commit before the tab view is looked
        // up.
        idle()
        core.get().findViewById<View>(R.id.tabPrilero).performClick()
        idle()
        // The main fragment sits in the activity's manager and the tab in its child manager, each
        // found by tag; a missing tag fails the test with a NullPointerException.
        return core.get().supportFragmentManager.findFragmentByTag("/ABB/Blayer/Main")!!
            .childFragmentManager.findFragmentByTag("/ABB/Clayer/PrileRo")!!
    }

    private fun Fragment.click(id: Int): Intent? {
        requireView().findViewById<View>(id).performClick()
        idle()
        // Null when the click started no activity; otherwise the intent, consumed so later calls
        // do not see it again.
        return shadowOf(app).nextStartedActivity
    }

    /** Clicks a row of the tab and builds the screen it started. */
    private inline fun <reified A : Activity> open(row: Int): A {
        // Each call builds a fresh MainActivity and CoreActivity before clicking, so core refers
        // to the newest one.
        val intent = openTab().click(row)!!
        assertEquals(A::class.java.name, intent.component!!.className)
        // Built from the row's own intent so its extras reach the screen; reified A supplies the
        // class at run time.
        return Robolectric.buildActivity(A::class.java, intent).setup().get().also { idle() }
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int) { findViewById<View>(id).performClick(); idle() }

    @Test
    fun rowsOpenTheirScreensAndTheWidgetRowFoldsThePanel() {
        val tab = openTab()
        val screens = listOf(R.id.rowSleepCycle to SleepCycleActivity::class.java, R.id.rowRitual to BedtimeRitualActivity::class.java,
            R.id.rowDateReminder to DateReminderActivity::class.java, R.id.rowStopwatch to StopwatchActivity::class.java,
            R.id.rowTimer to TimerActivity::class.java, R.id.rowAbout to AboutUsActivity::class.java)
        // Every row here must start exactly its own screen.
        for ((row, screen) in screens) assertEquals(screen.name, tab.click(row)!!.component!!.className)

        val feedback = tab.click(R.id.rowFeedback)!!
        assertEquals(FeedBackActivity::class.java.name, feedback.component!!.className)
        // The title travels as an extra that the feedback screen shows.
        assertEquals("意见反馈", feedback.getStringExtra("title"))
        // Privacy opens a remote page and the agreement a packaged asset, both in WebActivity with
        // title and content extras.
        for ((row, title, content) in listOf(Triple(R.id.rowPrivacy, "隐私政策", "http://download.example/隐私协议/com.naszf8s.kunxiao.xiaomi.html"),
                Triple(R.id.rowAgreement, "用户协议", "file:///android_asset/用户协议.html"))) {
            val web = tab.click(row)!!
            assertEquals(WebActivity::class.java.name, web.component!!.className)
            assertEquals(title, web.getStringExtra("title"))
            assertEquals(content, web.getStringExtra("content"))
        }

        val panel = tab.requireView().findViewById<View>(R.id.componentContainer)
        val arrow = tab.requireView().findViewById<ImageView>(R.id.iconWidgetExpand)
        assertEquals(View.GONE, panel.visibility)
        // The widget row starts no activity; it unfolds the panel, turns the arrow to 180 degrees
        // and attaches a ComponentFragment.
        assertNull(tab.click(R.id.rowWidget))
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals(180f, arrow.rotation)
        assertTrue(tab.childFragmentManager.findFragmentById(R.id.componentContainer) is ComponentFragment<*, *, *, *, *>)
        // A second click folds the panel and returns the arrow to 0.
        tab.click(R.id.rowWidget)
        assertEquals(View.GONE, panel.visibility)
        assertEquals(0f, arrow.rotation)
    }

    @Test
    fun webShowsTitleLoadsTheAgreementAndASwipeReloads() {
        val web = open<WebActivity>(R.id.rowAgreement)
        assertEquals("用户协议", web.text(R.id.tvTitle))
        val view = web.findViewById<WebView>(R.id.webView)
        assertEquals("file:///android_asset/用户协议.html", shadowOf(view).lastLoadedUrl)
        // The loaded file exists in the app's assets under that name.
        assertTrue("用户协议.html" in app.assets.list("")!!)

        val swipe = web.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        // Set by hand so the test can see the refresh handler clear it.
        swipe.isRefreshing = true
        // The listener the screen registered, as a pull-down calls it.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The handler reloads the page once and stops the spinner.
        assertEquals(1, shadowOf(view).reloadInvocations)
        assertFalse(swipe.isRefreshing)
    }

    @Test
    fun aboutShowsNameAndVersion() {
        val about = open<AboutUsActivity>(R.id.rowAbout)
        assertEquals("响铃闹钟", about.text(R.id.tvAppName))
        assertEquals("版本 1.0", about.text(R.id.tvVersion))
    }

    @Test
    fun feedbackRefusesAnEmptyTextAndReportsAGivenOne() {
        val feedback = open<FeedBackActivity>(R.id.rowFeedback)
        assertEquals("意见反馈", feedback.text(R.id.tvTitle))
        feedback.click(R.id.btnSubmit)
        // An empty box gets a prompt and the screen stays open.
        assertEquals("请输入反馈内容", toast())
        assertFalse(feedback.isFinishing)

        // Padded with spaces to check that the text is trimmed.
        feedback.findViewById<EditText>(R.id.etFeedback).setText("  闹钟声音太小  ")
        feedback.click(R.id.btnSubmit)
        assertEquals("感谢您的反馈！", toast())
        assertTrue(feedback.isFinishing)
        // The last log line under that tag ends with the trimmed text right before the brace, so
        // no spaces were sent.
        assertTrue(ShadowLog.getLogsForTag("WelcomeApi").last().msg.contains("content=闹钟声音太小}"))
    }

    /**
     * The suggestion rows in display order, read from the activity's container.
     */
    private fun SleepCycleActivity.suggestions() = (0 until suggestionsContainer.childCount).map { suggestionsContainer.getChildAt(it) }

    @Test
    fun sleepCycleListsTwoSuggestionsAndSettingOneAddsThatAlarm() {
        val sleep = open<SleepCycleActivity>(R.id.rowSleepCycle)
        val first = sleep.suggestions()
        assertEquals(2, first.size)
        sleep.click(R.id.btnCalcNow)
        val again = sleep.suggestions()
        assertEquals(2, again.size)
        // Recalculating puts new row views in place while, within the same minute, the times stay
        // equal.
        assertTrue(again.none { it in first })
        assertEquals(first.map { it.findViewById<TextView>(R.id.tvSuggestionTime).text.toString() },
            again.map { it.findViewById<TextView>(R.id.tvSuggestionTime).text.toString() })

        // The second row's button must store that row's time, shown as HH:mm.
        val time = again[1].findViewById<TextView>(R.id.tvSuggestionTime).text.toString()
        again[1].findViewById<View>(R.id.btnSetAlarm).performClick()
        idle()
        val alarm = alarms.single()
        assertEquals(time, String.format("%02d:%02d", alarm.hour, alarm.minute))
        assertEquals("睡眠周期闹钟", alarm.label)
        // A one-time alarm with no weekdays, enabled, with one system alarm pending for it.
        assertTrue(alarm.days.isEmpty() && alarm.isEnabled)
        assertEquals(1, shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.size)
        assertEquals("已设置 $time 的起床闹钟", toast())
        // The screen returns RESULT_OK and closes.
        assertEquals(Activity.RESULT_OK, shadowOf(sleep).resultCode)
        assertTrue(sleep.isFinishing)
    }

    @Test
    fun sleepCycleSuggestsFourThenThreeCyclesPlusFifteenMinutesFromNow() {
        val sleep = open<SleepCycleActivity>(R.id.rowSleepCycle)
        // Parses the clock after the full-width colon into minutes since midnight; 23:40 gives
        // 1420.
        val now = sleep.text(R.id.tvSleepNow).substringAfter("：").split(":").let { it[0].toInt() * 60 + it[1].toInt() }
        // Adds minutes and wraps past midnight: 1420 + 375 = 1795, modulo 1440 = 355, shown as
        // 05:55.
        fun at(minutes: Int) = ((now + minutes) % 1440).let { String.format("%02d:%02d", it / 60, it % 60) }
        // 375 is 4 × 90 + 15 and 285 is 3 × 90 + 15: 90-minute cycles plus a fixed 15, the longer
        // sleep listed first.
        assertEquals(listOf(at(375) to "4 个睡眠周期，共 6小时15分钟", at(285) to "3 个睡眠周期，共 4小时45分钟"),
            sleep.suggestions().map { it.findViewById<TextView>(R.id.tvSuggestionTime).text.toString() to
                it.findViewById<TextView>(R.id.tvSuggestionDesc).text.toString() })
    }

    @Test
    fun ritualRunsThreePhasesWithACountdownStopResetsAndTheEndOffersTheBedtimeAlarm() {
        val ritual = open<BedtimeRitualActivity>(R.id.rowRitual)
        val setAlarm = ritual.findViewById<View>(R.id.btnRitualSetAlarm)
        ritual.click(R.id.btnRitualStart)
        assertEquals("停止", ritual.text(R.id.btnRitualStart))
        assertEquals("放松身心", ritual.text(R.id.tvRitualPhase))
        // The first phase lasts five minutes.
        assertEquals("05:00", ritual.text(R.id.tvRitualCountdown))
        idleFor(61)
        // After 61 seconds the display shows 300 − 61 = 239 seconds, which is 03:59.
        assertEquals("03:59", ritual.text(R.id.tvRitualCountdown))

        // Stopping restores the start label and freezes the ritual: ten idle minutes leave it in
        // the first phase.
        ritual.click(R.id.btnRitualStart)
        assertEquals("开始仪式", ritual.text(R.id.btnRitualStart))
        idleFor(600)
        assertEquals("放松身心", ritual.text(R.id.tvRitualPhase))

        ritual.click(R.id.btnRitualStart)
        // Restarting begins the first phase anew: a full 300 seconds, not the 239 left before,
        // reach the second phase.
        idleFor(300)
        assertEquals("远离屏幕", ritual.text(R.id.tvRitualPhase))
        // The second phase lasts ten minutes and the third five, twenty minutes in all.
        assertEquals("10:00", ritual.text(R.id.tvRitualCountdown))
        idleFor(600)
        assertEquals("准备入睡", ritual.text(R.id.tvRitualPhase))
        // The alarm offer stays hidden until the ritual completes.
        assertEquals(View.GONE, setAlarm.visibility)
        idleFor(300)
        assertEquals("仪式完成", ritual.text(R.id.tvRitualPhase))
        assertEquals("重新开始", ritual.text(R.id.btnRitualStart))
        assertEquals(View.VISIBLE, setAlarm.visibility)

        ritual.click(R.id.btnRitualSetAlarm)
        val alarm = alarms.single()
        // A reminder at 22:30 on days 1 through 7, the whole week.
        assertEquals(listOf(22, 30, 1, 2, 3, 4, 5, 6, 7), listOf(alarm.hour, alarm.minute) + alarm.days)
        assertEquals("入睡提醒", alarm.label)
        assertEquals("已设置每天 22:30 的入睡提醒", toast())
        assertTrue(ritual.isFinishing)
    }

    /** Picks the date of [at] in the date dialog, its hour and minute on the pickers, and saves. */
    private fun DateReminderActivity.save(at: Calendar, label: String = "") {
        click(R.id.btnPickDate)
        val picker = ShadowAlertDialog.getLatestAlertDialog() as DatePickerDialog
        picker.updateDate(at.get(Calendar.YEAR), at.get(Calendar.MONTH), at.get(Calendar.DAY_OF_MONTH))
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        findViewById<NumberPicker>(R.id.numberPickerHour).value = at.get(Calendar.HOUR_OF_DAY)
        findViewById<NumberPicker>(R.id.numberPickerMinute).value = at.get(Calendar.MINUTE)
        findViewById<EditText>(R.id.editTextLabel).setText(label)
        click(R.id.btnSave)
    }

    @Test
    fun dateReminderSavesAOneTimeReminderThatTheHomeTabShows() {
        val reminder = open<DateReminderActivity>(R.id.rowDateReminder)
        // Tomorrow at 07:05, so the reminder lies in the future.
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1); set(Calendar.HOUR_OF_DAY, 7); set(Calendar.MINUTE, 5) }
        // Month + 1 because Calendar months count from 0; the stored reminder and the home card
        // must both show this form.
        val date = "${tomorrow.get(Calendar.YEAR)}年${tomorrow.get(Calendar.MONTH) + 1}月${tomorrow.get(Calendar.DAY_OF_MONTH)}日"
        reminder.save(tomorrow, "交房租")
        assertEquals("日期提醒已保存", toast())
        assertTrue(reminder.isFinishing)
        val saved = alarms.single()
        assertTrue(saved.isDateReminder && saved.days.isEmpty())
        assertEquals(date, saved.formatTargetDate())

        // Pausing and resuming the main screen makes the home list read the newly stored reminder.
        core.pause().resume()
        core.get().findViewById<View>(R.id.tabRing).performClick()
        idle()
        val list = core.get().findViewById<RecyclerView>(R.id.recyclerViewAlarms)
        val card = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("交房租", card.findViewById<TextView>(R.id.tvLabel).text.toString())
        // The card shows the target date and then the time, in place of weekdays.
        assertEquals("$date 07:05", card.findViewById<TextView>(R.id.tvDays).text.toString())
        assertEquals("日期提醒", card.findViewById<TextView>(R.id.tvRingMode).text.toString())
    }

    @Test
    fun dateReminderRefusesAPastDateAndTheCurrentMinuteButTakesALaterOne() {
        val reminder = open<DateReminderActivity>(R.id.rowDateReminder)
        val now = Calendar.getInstance()
        // Two refused moments: about 23 hours ago, and the current minute, which counts as passed.
        for (past in listOf((now.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1); add(Calendar.HOUR_OF_DAY, 1) }, now)) {
            reminder.save(past)
            assertEquals("提醒时间已过，请重新选择", toast())
            assertTrue(alarms.isEmpty())
            // A refused save leaves the screen open, so the same screen takes the next try.
            assertFalse(reminder.isFinishing)
        }
        reminder.save((now.clone() as Calendar).apply { add(Calendar.MINUTE, 2) })
        // A blank label is stored as the default text checked here.
        assertEquals("日期提醒", alarms.single().label)
        assertTrue(reminder.isFinishing)
    }

    /** Instrumented, the stopwatch's System.currentTimeMillis() follows the looper clock. */
    @Test
    @Config(instrumentedPackages = ["com.lormelio.xianmaoc.layout.home.activity"])
    fun stopwatchCountsPausesAndResets() {
        // Star projections fill the activity's five type parameters.
        val watch = open<StopwatchActivity<*, *, *, *, *>>(R.id.rowStopwatch)
        assertEquals("00:00:00", watch.text(R.id.btn_stopwatch))
        watch.click(R.id.btn_start_pause)
        idleFor(65)
        // 65 seconds read as 00:01:05, in hours, minutes and seconds.
        assertEquals("00:01:05", watch.text(R.id.btn_stopwatch))
        watch.click(R.id.btn_start_pause)
        idleFor(30)
        // While paused, the 30 idle seconds are not counted.
        assertEquals("00:01:05", watch.text(R.id.btn_stopwatch))
        // Tapping the display itself resumes; five more seconds give 00:01:10.
        watch.click(R.id.btn_stopwatch)
        idleFor(5)
        assertEquals("00:01:10", watch.text(R.id.btn_stopwatch))

        watch.click(R.id.btn_reset)
        assertEquals("00:00:00", watch.text(R.id.btn_stopwatch))
        // Reset also stops counting, since time passing afterwards leaves zero.
        idleFor(5)
        assertEquals("00:00:00", watch.text(R.id.btn_stopwatch))
    }

    /**
     * Opens the add dialog, types hours, minutes and seconds as text and confirms.
     */
    private fun TimerActivity<*, *, *, *, *>.setTimer(h: String, m: String, s: String) {
        click(R.id.btn_add_timer)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.et_hours)!!.setText(h)
        dialog.findViewById<EditText>(R.id.et_minutes)!!.setText(m)
        dialog.findViewById<EditText>(R.id.et_seconds)!!.setText(s)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun timerRefusesZeroThenCountsDownPausesAndToastsAtTheEnd() {
        val timer = open<TimerActivity<*, *, *, *, *>>(R.id.rowTimer)
        // Starting with no duration set is refused with a prompt.
        timer.click(R.id.btn_start_pause)
        assertEquals("请先设置倒计时时间", toast())
        timer.setTimer("0", "0", "0")
        // A zero duration is refused and the display keeps 00:00:00.
        assertEquals("请设置有效的时间", toast())
        assertEquals("00:00:00", timer.text(R.id.btn_count_down))

        timer.setTimer("0", "0", "3")
        assertEquals("00:00:03", timer.text(R.id.btn_count_down))
        timer.click(R.id.btn_start_pause)
        idleFor(1)
        assertEquals("00:00:02", timer.text(R.id.btn_count_down))
        // Tapping the display pauses the countdown; five idle seconds leave 00:00:02.
        timer.click(R.id.btn_count_down)
        idleFor(5)
        assertEquals("00:00:02", timer.text(R.id.btn_count_down))
        timer.click(R.id.btn_start_pause)
        idleFor(2)
        // Resumed, the last two seconds run out and a toast announces the end.
        assertEquals("00:00:00", timer.text(R.id.btn_count_down))
        assertEquals("倒计时结束！", toast())
    }

    @Test
    fun timerDurationTakesBlanksAsZeroAndCarriesMinutesIntoHours() {
        val timer = open<TimerActivity<*, *, *, *, *>>(R.id.rowTimer)
        timer.setTimer("1", "2", "3")
        assertEquals("01:02:03", timer.text(R.id.btn_count_down))
        // Blank fields count as zero, and 90 minutes carry into 1 hour 30.
        timer.setTimer("", "90", "")
        assertEquals("01:30:00", timer.text(R.id.btn_count_down))
        // 5,400,000 ms is 90 × 60 × 1000.
        assertEquals(5_400_000L, timer.totalMillis)
    }
}
