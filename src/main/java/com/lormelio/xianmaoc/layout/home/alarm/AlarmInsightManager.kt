/*
 * Reads daily counters for alarm dismissals and snoozes from a private SharedPreferences file.
 * Each key is a prefix plus the day as yyyy-MM-dd. Each method walks backward one day at a time
 * from today, in the device's default time zone. It either sums the counters or counts an unbroken
 * run of days with a nonzero count. Only reads are done here.
 */
package com.lormelio.xianmaoc.layout.home.alarm

import android.content.Context
import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AlarmInsightManager(context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences("alarm_insights_v7", Context.MODE_PRIVATE)
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /** 从今天起连续有关闹记录的天数（最多 30 天） */
    fun getDismissStreak(): Int {
        // A missing key reads as 0, so a day with no record ends the streak.
        var streak = 0
        val calendar = Calendar.getInstance()
        // Today is checked first, so if today has no dismissal the result is 0 even if yesterday
        // had one. Counts of 2, 1 and 0 for today back to two days ago give 2.
        for (i in 0 until 30) {
            val dateKey = "dismiss_day_" + dateFormat.format(calendar.time)
            val count = preferences.getInt(dateKey, 0)
            if (count > 0) {
                streak++
                calendar.add(Calendar.DAY_OF_YEAR, -1)
            } else break
        }
        return streak
    }

    /** 近七天的贪睡次数 */
    fun getWeeklySnoozeCount(): Int {
        var total = 0
        val calendar = Calendar.getInstance()
        // Covers today plus the six days before it, seven keys in all, adding 0 for any day with
        // no entry.
        for (i in 0 until 7) {
            val dateKey = "snooze_day_" + dateFormat.format(calendar.time)
            total += preferences.getInt(dateKey, 0)
            calendar.add(Calendar.DAY_OF_YEAR, -1)
        }
        return total
    }

    /** 近七天的关闹次数 */
    fun getWeeklyDismissCount(): Int {
        var total = 0
        val calendar = Calendar.getInstance()
        // Same seven-day window as the snooze total, but reading the dismiss_day_ keys.
        for (i in 0 until 7) {
            val dateKey = "dismiss_day_" + dateFormat.format(calendar.time)
            total += preferences.getInt(dateKey, 0)
            calendar.add(Calendar.DAY_OF_YEAR, -1)
        }
        return total
    }
}
