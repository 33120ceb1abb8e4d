/*
 * Makes keys for a private preference file that join an alarm id with today's local date, so every
 * alarm gets a new key each day.
 */
package com.lormelio.xianmaoc.layout.home.alarm

import android.content.Context
import android.content.SharedPreferences
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SnoozeBudgetManager(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("snooze_budget_v8", Context.MODE_PRIVATE)
    private val dateFormat  = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /**
     * Alarm 5 yields snooze_5_ followed by the current date in yyyy-MM-dd form.
     */
    fun snoozeKey(alarmId: Int): String = "snooze_${alarmId}_${dateFormat.format(Date())}"
}
