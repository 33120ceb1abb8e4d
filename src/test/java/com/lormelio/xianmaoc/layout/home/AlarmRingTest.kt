/*
 * Covers alarms from the moment they fire to the end of the ring screen, under Robolectric. Each
 * alarm is delivered as a broadcast to AlarmReceiver carrying its AlarmData, and AlarmActivity is
 * built from the intent the receiver starts, so receiver and screen are checked together. Snooze
 * budgets and dismissal counts are read straight from two SharedPreferences files, keyed by alarm
 * id and today's date. ShadowAlarmManager shows what got scheduled, and the media player and
 * vibrator shadows show what the screen plays. Before every test, the default alarm sound is
 * registered with ShadowMediaPlayer so the player can load it.
 */
package com.lormelio.xianmaoc.layout.home

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.os.VibratorManager
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lormelio.xianmaoc.essential.AppAccessibilityService
import com.lormelio.xianmaoc.layout.home.activity.AlarmActivity
import com.lormelio.xianmaoc.layout.home.activity.AlarmEditActivity
import com.lormelio.xianmaoc.layout.home.alarm.AlarmData
import com.lormelio.xianmaoc.layout.home.alarm.AlarmInsightManager
import com.lormelio.xianmaoc.layout.home.alarm.AlarmReceiver
import com.lormelio.xianmaoc.layout.home.alarm.AppAlarmManager
import com.lormelio.xianmaoc.layout.home.alarm.RingMode
import com.naszf8s.kunxiao.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPowerManager
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** AlarmReceiver given an AlarmData under "alarm_data2", then AlarmActivity built from the intent it starts. */
@RunWith(RobolectricTestRunner::class)
class AlarmRingTest {

    private val app = RuntimeEnvironment.getApplication()
    private val alarmManager = app.getSystemService(AlarmManager::class.java)
    /**
     * Read afresh on each use, so it reflects alarms set or cancelled since the last read.
     */
    private val scheduled get() = shadowOf(alarmManager).scheduledAlarms
    /**
     * A fixed-locale yyyy-MM-dd date, the date part of every budget and insight key. today is
     * taken once, when the test object is built.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    private val today = day.format(Date())
    /**
     * Holds per-alarm snooze counts as snooze_<id>_<date>.
     */
    private val budget = app.getSharedPreferences("snooze_budget_v8", 0)
    /**
     * Holds per-day counts as dismiss_day_<date> and snooze_day_<date>, plus last_dismiss_ms.
     */
    private val insights = app.getSharedPreferences("alarm_insights_v7", 0)

    /**
     * 60 000 ms is the sound's duration and 0 its preparation delay; ShadowMediaPlayer needs media
     * info for a data source before a player can use it.
     */
    @Before
    fun alarmSound() = ShadowMediaPlayer.addMediaInfo(
        DataSource.toDataSource(app, Settings.System.DEFAULT_ALARM_ALERT_URI), ShadowMediaPlayer.MediaInfo(60_000, 0))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * An enabled one-shot alarm at 07:05 with no repeat days. The final 3 is the limit the budget
     * screen shows as its daily maximum.
     */
    private fun alarm(id: Int, mode: RingMode, label: String = "起床") = AlarmData(id, 7, 5, emptyList(), true, label, mode, 3)

    /** The broadcast a scheduled alarm sends; returns the activity intent the receiver starts. */
    private fun fire(alarm: AlarmData): Intent {
        // Sent straight to the receiver, with the AlarmData under the same extra key the scheduled
        // alarms carry. Idling lets onReceive finish before the started activity is read.
        app.sendBroadcast(Intent(app, AlarmReceiver::class.java).putExtra("alarm_data2", alarm))
        idle()
        return shadowOf(app).nextStartedActivity
    }

    private fun ring(alarm: AlarmData): AlarmActivity =
        Robolectric.buildActivity(AlarmActivity::class.java, fire(alarm)).setup().get()

    private fun AlarmActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun AlarmActivity.click(id: Int) = findViewById<View>(id).performClick()
    private fun AlarmActivity.vibrator() = shadowOf(getSystemService(VibratorManager::class.java).defaultVibrator)
    /**
     * Parses the question, which must read exactly "a + b = ?", and returns a + b; a differently
     * worded question fails on the !!.
     */
    private fun AlarmActivity.sum() = Regex("(\\d+) \\+ (\\d+) = \\?").matchEntire(text(R.id.tv_challenge_question))!!
        .destructured.let { (a, b) -> a.toInt() + b.toInt() }

    /**
     * Turning it on writes this app's service as the only enabled accessibility service; turning
     * it off clears that list.
     */
    private fun accessibility(on: Boolean) {
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, if (on) 1 else 0)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            if (on) ComponentName(app, AppAccessibilityService::class.java).flattenToString() else null)
    }

    @Test
    fun receiverTakesTheWakeLockClearsTodaysSnoozeCountAndStartsTheRingScreen() {
        // Alarm 7 has used 2 snoozes today, and the snooze copy 100008 has used 1.
        budget.edit().putInt("snooze_7_$today", 2).putInt("snooze_100008_$today", 1).commit()
        val started = fire(alarm(7, RingMode.BUDGET))
        // The wake lock was taken once and is already released by the time the broadcast has been
        // handled.
        val lock = ShadowPowerManager.getLatestWakeLock()
        assertEquals(1, shadowOf(lock).timesHeld)
        assertFalse(lock.isHeld)
        assertFalse(budget.contains("snooze_7_$today"))
        assertEquals(AlarmActivity::class.java.name, started.component!!.className)
        // Only these two flags are masked in, so any other flags the receiver sets do not matter.
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        assertEquals(flags, started.flags and flags)
        assertEquals(alarm(7, RingMode.BUDGET), started.getSerializableExtra("alarm_data2"))

        // A snooze copy (id offset by 100000) keeps the count.
        fire(alarm(100_008, RingMode.GENTLE))
        assertEquals(1, budget.getInt("snooze_100008_$today", 0))
    }

    @Test
    fun inTheBackgroundWithoutAccessibilityTheReceiverPostsTheReminder() {
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Building an activity and then stopping it puts the app in the background as the receiver
        // sees it.
        val screen = Robolectric.buildActivity(AlarmEditActivity::class.java).setup()
        screen.pause().stop() // the app goes to the background
        accessibility(false)
        // With the app stopped and accessibility off, the receiver posts a notification whose tap
        // opens the ring screen.
        fire(alarm(7, RingMode.GENTLE))
        val note = notifications.allNotifications.single()
        assertEquals("07:05 起床", note.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(AlarmActivity::class.java.name, shadowOf(note.contentIntent).savedIntent.component!!.className)

        // Accessibility turned on, or the app back in the foreground, each keeps the receiver from
        // posting, so the count stays at one.
        accessibility(true)
        fire(alarm(8, RingMode.GENTLE))
        accessibility(false)
        screen.restart() // foreground again
        fire(alarm(9, RingMode.GENTLE))
        assertEquals(1, notifications.size())
    }

    @Test
    fun aRepeatingAlarmIsScheduledAgainForItsNextDayAfterItFires() {
        val store = AppAlarmManager(app)
        // Both alarms are set for the current hour and minute with seconds at 0, a moment not in
        // the future: at 10:42:17 the next trigger is tomorrow at 10:42:00.
        val now = Calendar.getInstance()
        val weekly = AlarmData(1, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), (1..7).toList())
        store.setAlarm(weekly)
        store.setAlarm(weekly.copy(id = 2, days = emptyList()))
        val tomorrow = (now.clone() as Calendar).apply {
            add(Calendar.DAY_OF_MONTH, 1); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        // The weekly alarm (days 1 to 7) and the one-shot both land on tomorrow.
        assertEquals(listOf(tomorrow, tomorrow), scheduled.map { it.triggerAtTime })

        // Firing both leaves only the weekly alarm scheduled, again for tomorrow; the one-shot is
        // not set again.
        scheduled.forEach { shadowOf(alarmManager).fireAlarm(it) }
        idle()
        val again = scheduled.single()
        assertEquals(1, (shadowOf(again.operation).savedIntent.getSerializableExtra("alarm_data2") as AlarmData).id)
        assertEquals(tomorrow, again.triggerAtTime)
        assertEquals(AlarmActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun gentleRingScreenShowsTheAlarmLoopsTheSoundVibratesAndRampsUp() {
        val ring = ring(alarm(7, RingMode.GENTLE))
        // The label and time come from the alarm, the mode texts from GENTLE, and the snooze
        // button shows the 5-minute snooze.
        assertEquals(listOf("起床", "07:05", "渐进唤醒", "铃声会慢慢变大，轻松醒来", "贪睡 5 分钟"),
            listOf(R.id.tv_ring_label, R.id.tv_ring_time, R.id.tv_ring_mode, R.id.tv_ring_hint, R.id.btn_snooze).map { ring.text(it) })
        assertEquals(View.GONE, ring.findViewById<View>(R.id.challengePanel).visibility)
        val player = ring.alertDialog!!.player!!
        assertTrue(player.isPlaying && player.isLooping)
        // Volume starts at 0.15 and has risen to 0.27 after four seconds of looper time.
        assertEquals(0.15f, shadowOf(player).leftVolume, 0.001f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(0.27f, shadowOf(player).leftVolume, 0.001f)
        assertTrue(ring.vibrator().isVibrating)
        // Standard vibrator pattern: wait 0 ms, vibrate 1000 ms, pause 1000 ms. Repeat index 0
        // loops it from the start until it is cancelled.
        assertArrayEquals(longArrayOf(0, 1000, 1000), ring.vibrator().pattern)
        assertEquals(0, ring.vibrator().repeat)
    }

    @Test
    fun challengeShowsASumAndStopStaysDisabledUntilTheRightAnswer() {
        val ring = ring(alarm(7, RingMode.CHALLENGE))
        val stop = ring.findViewById<View>(R.id.btn_stop_alarm)
        val answer = ring.findViewById<EditText>(R.id.et_challenge_answer)
        assertEquals(View.VISIBLE, ring.findViewById<View>(R.id.challengePanel).visibility)
        assertFalse(stop.isEnabled)
        // CHALLENGE plays at full volume from the start, with no ramp as in GENTLE.
        assertEquals(1f, shadowOf(ring.alertDialog!!.player!!).leftVolume, 0f)

        // A wrong sum clears the field and shows a toast, and stop stays disabled.
        answer.setText((ring.sum() + 1).toString())
        ring.click(R.id.btn_challenge_verify)
        assertEquals("答案不对，再算一次", ShadowToast.getTextOfLatestToast())
        assertEquals("", answer.text.toString())
        assertFalse(stop.isEnabled)

        answer.setText(ring.sum().toString())
        ring.click(R.id.btn_challenge_verify)
        assertTrue(stop.isEnabled)
        assertEquals(View.GONE, ring.findViewById<View>(R.id.challengePanel).visibility)
    }

    @Test
    fun budgetShowsTheSnoozesLeftUntilSpentThenHidesSnooze() {
        // App ids come from the clock and mostly lie above 100000, where the receiver leaves the count.
        val alarm = alarm(500_000, RingMode.BUDGET)
        // Each pass builds a new ring screen. The receiver leaves this id's count alone, so the
        // snoozes left fall 3, 2, 1.
        for (left in 3 downTo 1) {
            val ring = ring(alarm)
            assertEquals("贪睡预算", ring.text(R.id.tv_ring_mode))
            assertEquals("今天最多可贪睡 3 次", ring.text(R.id.tv_ring_hint))
            assertEquals("贪睡（剩余 $left 次）", ring.text(R.id.btn_snooze))
            ring.click(R.id.btn_snooze)
        }
        // With all three spent, a fourth ring hides the snooze button.
        assertEquals(View.GONE, ring(alarm).findViewById<View>(R.id.btn_snooze).visibility)
    }

    @Test
    fun stopCountsADismissalStopsTheSoundAndCloses() {
        val ring = ring(alarm(7, RingMode.GENTLE))
        val player = ring.alertDialog!!.player!!
        ring.click(R.id.btn_stop_alarm)
        // Stop adds one to today's dismissals, moves the player to END, cancels the vibration and
        // finishes the screen.
        assertEquals(1, insights.getInt("dismiss_day_$today", 0))
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        assertTrue(ring.vibrator().isCancelled)
        assertTrue(ring.isFinishing)
    }

    @Test
    fun snoozeCountsItSchedulesAGentleCopyFiveMinutesAheadAndCloses() {
        val ring = ring(alarm(7, RingMode.BUDGET))
        val player = ring.alertDialog!!.player!!
        val before = System.currentTimeMillis()
        ring.click(R.id.btn_snooze)
        val snooze = scheduled.single()
        // Five minutes ahead: the trigger must lie 300 000 ms past some moment between just before
        // and just after the click.
        assertTrue(snooze.triggerAtTime in before + 300_000..System.currentTimeMillis() + 300_000)
        val copy = shadowOf(snooze.operation).savedIntent.getSerializableExtra("alarm_data2")
        // The copy's id is the original plus 100000, so 7 becomes 100007. The copy rings in GENTLE
        // mode, with its label marked as a snooze.
        assertEquals(alarm(100_007, RingMode.GENTLE, "起床（贪睡）"), copy)
        // Spends one of alarm 7's budget and counts one snooze for today.
        assertEquals(1, budget.getInt("snooze_7_$today", 0))
        assertEquals(1, insights.getInt("snooze_day_$today", 0))
        assertEquals("5 分钟后再响", ShadowToast.getTextOfLatestToast())
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
        assertTrue(ring.isFinishing)

        // Firing the scheduled snooze goes through the receiver again and opens a ring screen for
        // the copy.
        shadowOf(alarmManager).fireAlarm(snooze)
        idle()
        val again = Robolectric.buildActivity(AlarmActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(listOf("起床（贪睡）", "渐进唤醒"), listOf(again.text(R.id.tv_ring_label), again.text(R.id.tv_ring_mode)))
    }

    @Test
    fun onlyBudgetSnoozesSpendTheBudgetAndASpentBudgetIsRefused() {
        // With 2 of 3 already spent, two screens open at once both offer the last snooze.
        budget.edit().putInt("snooze_500000_$today", 2).commit()
        val first = ring(alarm(500_000, RingMode.BUDGET))
        val second = ring(alarm(500_000, RingMode.BUDGET)) // both show one snooze left
        first.click(R.id.btn_snooze)
        // The first snooze brings the count to 3. The second is then refused: its screen stays
        // open and nothing more is scheduled.
        second.click(R.id.btn_snooze)
        assertEquals("今日贪睡次数已用完", ShadowToast.getTextOfLatestToast())
        assertFalse(second.isFinishing)
        assertEquals(1, scheduled.size)
        assertEquals(3, budget.getInt("snooze_500000_$today", 0))

        // A GENTLE snooze leaves the budget untouched but still counts toward the weekly snoozes:
        // the one budget snooze plus this one make 2.
        ring(alarm(8, RingMode.GENTLE)).click(R.id.btn_snooze)
        assertFalse(budget.contains("snooze_8_$today"))
        assertEquals(2, AlarmInsightManager(app).getWeeklySnoozeCount())
    }

    @Test
    fun dismissalsAddUpPerDayAndTheStreakRunsBackToTheFirstGap() {
        fun daysAgo(n: Int) = day.format(Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -n) }.time)
        // Dismissals are seeded one and three days ago, and two more today make today's count 2.
        insights.edit().putInt("dismiss_day_${daysAgo(1)}", 1).putInt("dismiss_day_${daysAgo(3)}", 1).commit()
        repeat(2) { ring(alarm(7, RingMode.GENTLE)).click(R.id.btn_stop_alarm) }
        assertEquals(2, insights.getInt("dismiss_day_$today", 0))
        assertTrue(insights.getLong("last_dismiss_ms", 0) > 0)
        val manager = AlarmInsightManager(app)
        // The streak counts back from today and stops at the first day without dismissals: today
        // and yesterday make 2. The weekly total adds every day: 1 + 1 + 2 = 4.
        assertEquals(2, manager.getDismissStreak())
        assertEquals(4, manager.getWeeklyDismissCount())
    }

    @Test
    fun aLockedStopCountsNothingAndTheAnswerMustBeTheSum() {
        val ring = ring(alarm(7, RingMode.CHALLENGE))
        // While the challenge is unsolved, stop neither finishes the screen, silences the sound
        // nor counts a dismissal.
        ring.click(R.id.btn_stop_alarm)
        assertFalse(ring.isFinishing)
        assertTrue(ring.alertDialog!!.player!!.isPlaying)
        assertFalse(insights.contains("dismiss_day_$today"))

        val answer = ring.findViewById<EditText>(R.id.et_challenge_answer)
        answer.setText("abc")
        ring.click(R.id.btn_challenge_verify)
        assertFalse(ring.findViewById<View>(R.id.btn_stop_alarm).isEnabled)
        // The right answer is accepted with spaces around it, and only then does stop dismiss the
        // alarm and count it.
        answer.setText(" ${ring.sum()} ")
        ring.click(R.id.btn_challenge_verify)
        ring.click(R.id.btn_stop_alarm)
        assertTrue(ring.isFinishing)
        assertEquals(1, insights.getInt("dismiss_day_$today", 0))
    }

    @Test
    fun aDateReminderIsDisabledAndCancelledWhenItRings() {
        val store = AppAlarmManager(app)
        val at = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        // The target month is passed 1-based, hence + 1 on Calendar's zero-based month.
        val reminder = AlarmData(3, 9, 0, emptyList(), isDateReminder = true, targetYear = at.get(Calendar.YEAR),
            targetMonth = at.get(Calendar.MONTH) + 1, targetDay = at.get(Calendar.DAY_OF_MONTH))
        store.setAlarm(reminder)
        store.setAlarm(AlarmData(4, 9, 0, (1..7).toList()))
        assertEquals(2, scheduled.size)

        // Ringing the date reminder disables it in the store and cancels its scheduled alarm,
        // while the daily alarm 4 stays enabled and scheduled.
        fire(reminder)
        assertEquals(listOf(3 to false, 4 to true), store.getAllAlarms().map { it.id to it.isEnabled })
        assertEquals(listOf(4), scheduled.map { (shadowOf(it.operation).savedIntent.getSerializableExtra("alarm_data2") as AlarmData).id })
    }
}
