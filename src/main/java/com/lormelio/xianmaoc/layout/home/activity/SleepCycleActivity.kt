/*
 * Computes wake-up times for someone falling asleep now and lists them as rows, each with a button
 * that sets an alarm for that time. populateSuggestions clears the container, shows the current
 * time, builds one suggestion for 4 cycles and one for 3, and inflates a row per suggestion. Each
 * cycle counts 90 minutes, plus a fixed 15 minutes to fall asleep. onCreate wires the back and
 * "sleep now" buttons with codes 0 and 1, then fills the list once.
 */
package com.lormelio.xianmaoc.layout.home.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.home.listeners.SleepCycleClickListener
import app.home.listeners.SelectionClickListener
import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.layout.home.alarm.AppAlarmManager
import com.lormelio.xianmaoc.layout.home.alarm.SleepCycleSuggestion
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 睡眠周期计算activity
 */
class SleepCycleActivity : AppCompatActivity() {

    lateinit var alarmManager: AppAlarmManager
    lateinit var suggestionsContainer: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AlarmEditTheme)
        setContentView(R.layout.activity_sleep_cycle)

        alarmManager = AppAlarmManager(this)
        suggestionsContainer = findViewById(R.id.suggestionsContainer)

        // 返回按钮
        findViewById<ImageView>(R.id.btnBack).setOnClickListener(SleepCycleClickListener(this, 0))

        // 按钮：以现在睡觉
        findViewById<Button>(R.id.btnCalcNow).setOnClickListener(SleepCycleClickListener(this, 1))

        // 计算并展示建议
        populateSuggestions()
    }

    fun populateSuggestions() {
        // The container is cleared first, so a repeated call replaces the rows instead of
        // appending duplicates.
        suggestionsContainer.removeAllViews()
        // One timestamp is shared by the label and every wake time, so they all agree even if a
        // minute boundary passes mid-loop.
        val nowMillis = System.currentTimeMillis()
        // 显示当前时间
        val sdf = SimpleDateFormat("HH:mm", Locale.CHINA)
        findViewById<TextView>(R.id.tvSleepNow).text = getString(R.string.v8_sleep_now_label, sdf.format(Date(nowMillis)))
        val suggestions = mutableListOf<SleepCycleSuggestion>()

        // 计算周期：4、3 个周期（从多到少）
        for (cycles in 4 downTo 3) {
            val sleepMinutes = cycles * 90 // 一个周期 90 分钟
            val fallAsleep = 15 // 入睡时间 15 分钟
            val totalMinutes = sleepMinutes + fallAsleep
            val wakeCalendar = Calendar.getInstance()
            wakeCalendar.timeInMillis = nowMillis
            // Calendar.add carries across midnight, but only the hour and minute are kept, so the
            // suggestion loses which day it falls on.
            wakeCalendar.add(Calendar.MINUTE, totalMinutes)
            val h = wakeCalendar.get(Calendar.HOUR_OF_DAY)
            val m = wakeCalendar.get(Calendar.MINUTE)
            suggestions.add(SleepCycleSuggestion(cycles, h, m, totalMinutes))
        }

        val inflater = LayoutInflater.from(this)
        for (s in suggestions) {
            // Passing the parent with attachToRoot false applies the container's layout params
            // without attaching the row. The row is added explicitly at the end of the loop.
            val item = inflater.inflate(R.layout.item_sleep_suggestion, suggestionsContainer, false)
            val tvTime = item.findViewById<TextView>(R.id.tvSuggestionTime)
            val tvDesc = item.findViewById<TextView>(R.id.tvSuggestionDesc)
            val btnSet = item.findViewById<Button>(R.id.btnSetAlarm)

            tvTime.text = String.format("%02d:%02d", s.wakeHour, s.wakeMinute)
            // 375 minutes splits into 6 hours 15 minutes, and 285 into 4 hours 45 minutes.
            val durationHours = s.totalSleepMinutes / 60
            val durationMinutes = s.totalSleepMinutes % 60
            val durationStr = if (durationMinutes == 0) {
                "${durationHours}小时"
            } else {
                "${durationHours}小时${durationMinutes}分钟"
            }
            tvDesc.text = getString(R.string.v8_sleep_cycle_item, s.cycleCount, durationStr)

            // Each row's button gets its own listener, created with code 3 and holding that row's
            // suggestion.
            btnSet.setOnClickListener(SelectionClickListener(3, this, s))

            suggestionsContainer.addView(item)
        }
    }

    companion object { const val defaultValue = 0
    }
}
