/*
 * Tests AppAlarmManager on a Robolectric application in two ways. computeNextTriggerTime is
 * checked against the wall-clock minute read when each test instance is built. setAlarm and
 * getAllAlarms are checked through the "alarms" preferences. Pending system alarms are read back
 * from the shadow AlarmManager after each call, so storing and scheduling are checked apart.
 */
package com.lormelio.xianmaoc.layout.home.alarm

import android.app.AlarmManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The rules of AppAlarmManager: next trigger time, reading stored alarms, one entry per id. */
@RunWith(RobolectricTestRunner::class)
class AppAlarmManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppAlarmManager(app)
    /**
     * A getter, so each read sees the pending alarms as they stand after the latest setAlarm.
     */
    private val scheduled get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms

    /** The current minute as a time of day: it counts as already passed today. */
    private val now: Calendar = Calendar.getInstance()
    private val hour = now.get(Calendar.HOUR_OF_DAY)
    private val minute = now.get(Calendar.MINUTE)

    /**
     * Builds an alarm with id 1 for the given days, by default at the current hour and minute, and
     * returns its next trigger.
     */
    private fun next(days: List<Int>, h: Int = hour, m: Int = minute) =
        AppAlarmManager.computeNextTriggerTime(AlarmData(1, h, m, days))

    /**
     * Clones so the source stays unchanged, shifts by whole days and zeroes seconds and
     * milliseconds, giving the exact instant an alarm at that minute should ring.
     */
    private fun atMinute(c: Calendar, addDays: Int = 0) = (c.clone() as Calendar).apply {
        add(Calendar.DAY_OF_MONTH, addDays); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    @Test
    fun repeatDaysRunMondayToSundayAndSkipATimePassedToday() {
        val week = 7L * 24 * 60 * 60 * 1000
        for (day in 1..7) {
            val next = next(listOf(day))
            // Days run 1 = Monday to 7 = Sunday, while Calendar counts Sunday as 1; so day 3 must
            // land on Calendar.WEDNESDAY, which is 4.
            assertEquals(if (day == 7) Calendar.SUNDAY else day + 1, next.get(Calendar.DAY_OF_WEEK))
            assertEquals(listOf(hour, minute, 0), listOf(next.get(Calendar.HOUR_OF_DAY), next.get(Calendar.MINUTE), next.get(Calendar.SECOND)))
            assertTrue(next.timeInMillis > now.timeInMillis && next.timeInMillis < now.timeInMillis + week)
        }
        // Maps Calendar's weekday back to 1..7: MONDAY (2) gives 1, SUNDAY (1) gives 7.
        val today = if (now.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) 7 else now.get(Calendar.DAY_OF_WEEK) - 1
        // Today's weekday at a minute already begun cannot ring today, so it rings exactly seven
        // days on.
        assertEquals(atMinute(now, 7), next(listOf(today)).timeInMillis)

        // A time still ahead on one of the days rings that day.
        val soon = (now.clone() as Calendar).apply { add(Calendar.MINUTE, 2) }
        // Taken from soon, not now, since two minutes late in the evening can cross midnight into
        // the next weekday.
        val soonDay = if (soon.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) 7 else soon.get(Calendar.DAY_OF_WEEK) - 1
        assertEquals(atMinute(soon), next(listOf(soonDay), soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE)).timeInMillis)

        // Days outside 1..7 fall back to tomorrow.
        assertEquals(atMinute(now, 1), next(listOf(0, 8)).timeInMillis)
    }

    @Test
    fun aOneTimeAlarmWhoseTimeHasPassedRingsTomorrow() {
        assertEquals(atMinute(now, 1), next(emptyList()).timeInMillis)
        val soon = (now.clone() as Calendar).apply { add(Calendar.MINUTE, 2) }
        assertEquals(atMinute(soon), next(emptyList(), soon.get(Calendar.HOUR_OF_DAY), soon.get(Calendar.MINUTE)).timeInMillis)
    }

    @Test
    fun aTargetDateIsTakenAsItIsAndOnlyAFutureOneIsScheduled() {
        // targetMonth 3 matches Calendar.MARCH below, which is 2, so the stored month counts from
        // 1.
        val past = AlarmData(1, 8, 30, emptyList(), isDateReminder = true, targetYear = 2020, targetMonth = 3, targetDay = 7)
        val expected = Calendar.getInstance().apply { clear(); set(2020, Calendar.MARCH, 7, 8, 30) }
        // A past target comes back as it is, not moved forward.
        assertEquals(expected.timeInMillis, AppAlarmManager.computeNextTriggerTime(past).timeInMillis)
        manager.setAlarm(past)
        assertEquals(listOf(past), manager.getAllAlarms())
        // Stored, yet nothing is pending because its time is already past.
        assertTrue(scheduled.isEmpty())

        val future = past.copy(id = 2, targetYear = now.get(Calendar.YEAR) + 1)
        manager.setAlarm(future)
        assertEquals(AppAlarmManager.computeNextTriggerTime(future).timeInMillis, scheduled.single().triggerAtTime)
    }

    @Test
    fun oldDataGetsTheDefaultModeAndBudgetAndCorruptDataReadsAsNoAlarms() {
        val prefs = app.getSharedPreferences("alarms", 0)
        // An entry without ringMode or maxSnoozes, as older data may be.
        prefs.edit().putString("alarm_list", """[{"id":1,"hour":7,"minute":0,"days":[1],"isEnabled":true,"label":"旧"}]""").commit()
        val old = manager.getAllAlarms().single()
        assertEquals(RingMode.GENTLE, old.ringMode)
        assertEquals(3, old.maxSnoozes)
        assertEquals("旧", old.label)

        // Text that is not JSON, a JSON null and an object in place of an array each read as an
        // empty list.
        for (corrupt in listOf("not json", "null", """{"id":1}""")) {
            prefs.edit().putString("alarm_list", corrupt).commit()
            assertEquals(emptyList<AlarmData>(), manager.getAllAlarms())
        }
        // After corrupt data, a save writes a fresh list holding only the new alarm.
        manager.setAlarm(AlarmData(2, 7, 0, listOf(1)))
        assertEquals(listOf(2), manager.getAllAlarms().map { it.id })
    }

    @Test
    fun setAlarmKeepsOneEntryPerIdAndSchedulesOnlyWhileEnabled() {
        val first = AlarmData(9, 6, 0, listOf(1, 2, 3))
        manager.setAlarm(first)
        val moved = first.copy(hour = 9, minute = 45)
        // The same id with a new time replaces the entry rather than adding one.
        manager.setAlarm(moved)
        assertEquals(listOf(moved), manager.getAllAlarms())
        // Exactly one pending alarm at the new time: the 06:00 one was replaced.
        assertEquals(AppAlarmManager.computeNextTriggerTime(moved).timeInMillis, scheduled.single().triggerAtTime)

        // A disabled copy keeps its entry but leaves no pending alarm.
        manager.setAlarm(moved.copy(isEnabled = false))
        assertEquals(listOf(false), manager.getAllAlarms().map { it.isEnabled })
        assertTrue(scheduled.isEmpty())
    }
}
