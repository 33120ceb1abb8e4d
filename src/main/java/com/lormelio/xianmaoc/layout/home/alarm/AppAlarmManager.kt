/*
 * Keeps every alarm as one JSON array in private preferences and schedules one exact wake-up
 * broadcast to AlarmReceiver for each enabled alarm. setAlarm saves the list first, then asks
 * computeNextTriggerTime for the next firing moment and registers a PendingIntent whose request
 * code is the alarm id. cancelPendingIntent rebuilds a matching PendingIntent from that id to
 * remove it. Each write reads the whole list, edits it and saves it back, so the id is what ties a
 * stored entry to its scheduled broadcast.
 */
package com.lormelio.xianmaoc.layout.home.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar

class AppAlarmManager(private val context: Context) {
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private val preferences: SharedPreferences =
        context.getSharedPreferences("alarms", Context.MODE_PRIVATE)
    private val gson = Gson()

    companion object {
        /**
         * 计算闹钟的下次触发时间。
         */
        fun computeNextTriggerTime(data: AlarmData): Calendar {
            if (data.hasTargetDate()) {
                val cal = Calendar.getInstance()
                cal.set(Calendar.YEAR,         data.targetYear!!)
                // Calendar months count from zero, so a stored targetMonth of 3 becomes index 2.
                cal.set(Calendar.MONTH,        data.targetMonth!! - 1)
                cal.set(Calendar.DAY_OF_MONTH, data.targetDay!!)
                cal.set(Calendar.HOUR_OF_DAY,  data.hour)
                cal.set(Calendar.MINUTE,       data.minute)
                cal.set(Calendar.SECOND,       0)
                cal.set(Calendar.MILLISECOND,  0)
                return cal
            }

            val cal = Calendar.getInstance()
            cal.set(Calendar.HOUR_OF_DAY, data.hour)
            cal.set(Calendar.MINUTE,      data.minute)
            cal.set(Calendar.SECOND,      0)
            cal.set(Calendar.MILLISECOND, 0)

            // 循环模式
            if (data.days.isNotEmpty()) {
                val now = Calendar.getInstance()
                val nowMillis = now.timeInMillis

                // 将 1..7（周一..周日）映射为 Calendar 的星期常量，忽略无效值
                val dayMap = data.days.map { when (it) {
                    1 -> Calendar.MONDAY;    2 -> Calendar.TUESDAY;  3 -> Calendar.WEDNESDAY
                    4 -> Calendar.THURSDAY;  5 -> Calendar.FRIDAY;   6 -> Calendar.SATURDAY
                    7 -> Calendar.SUNDAY;    else -> -1
                } }.filter { it != -1 }

                // 如果今天就是需要响铃的日子，且时间未到，直接返回今天。
                // 如果今天不在列表中，或者今天时间已过，才继续寻找下一个可用日。
                val todayDayOfWeek = now.get(Calendar.DAY_OF_WEEK)
                if (dayMap.contains(todayDayOfWeek) && cal.timeInMillis > nowMillis) {
                    return cal
                }

                // 总是在“今天+1”之后开始从未来一天一天寻找下一个可用日，避免当天时间已过却仍被误判为有效日。
                for (i in 1..7) {
                    val nextDay = Calendar.getInstance()
                    nextDay.timeInMillis = now.timeInMillis
                    nextDay.add(Calendar.DAY_OF_MONTH, i)
                    nextDay.set(Calendar.HOUR_OF_DAY, data.hour)
                    nextDay.set(Calendar.MINUTE, data.minute)
                    nextDay.set(Calendar.SECOND, 0)
                    nextDay.set(Calendar.MILLISECOND, 0)
                    if (dayMap.contains(nextDay.get(Calendar.DAY_OF_WEEK))) {
                        cal.add(Calendar.DAY_OF_MONTH, i)
                        return cal
                    }
                }
                // Reached only when no stored day maps to a weekday, such as days = [0, 9]; the
                // alarm then goes to tomorrow.
                cal.add(Calendar.DAY_OF_MONTH, 1)
                return cal
            }

            // 单次模式：目标时间已过则安排明天
            if (cal.timeInMillis <= System.currentTimeMillis()) {
                cal.add(Calendar.DAY_OF_MONTH, 1)
            }
            return cal
        }
    }

    fun getAllAlarms(): List<AlarmData> {
        val json = preferences.getString("alarm_list", "[]")
        val type = object : TypeToken<List<AlarmData>>() {}.type
        return try {
            // A stored literal null parses to null, and any parse error yields an empty list, so
            // callers never see an exception.
            val list: List<AlarmData> = gson.fromJson(json, type) ?: emptyList()
            list.map { alarm ->
                // 旧数据缺少铃声模式时默认为 GENTLE
                alarm.copy(
                    ringMode = alarm.ringMode ?: RingMode.GENTLE,
                    maxSnoozes = alarm.effectiveMaxSnoozes()
                )
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun saveAlarms(alarms: List<AlarmData>) {
        val json = gson.toJson(alarms)
        preferences.edit().putString("alarm_list", json).apply()
    }

    fun setAlarm(alarmData: AlarmData) {
        val alarms = getAllAlarms().toMutableList()
        // 去重：若已存在相同 id 的闹钟则先移除
        alarms.removeAll { it.id == alarmData.id }
        alarms.add(alarmData)
        saveAlarms(alarms)

        // A disabled alarm stays in the saved list, but any pending broadcast for its id is
        // removed.
        if (!alarmData.isEnabled) {
            cancelPendingIntent(alarmData.id)
            return
        }

        val triggerCal = computeNextTriggerTime(alarmData)
        // Guards against a target date already in the past, which would otherwise fire at once.
        if (triggerCal.timeInMillis <= System.currentTimeMillis()) return

        val nextTriggerAtMillis = triggerCal.timeInMillis

        val intent = Intent(context, AlarmReceiver::class.java).apply {
            putExtra("alarm_data2", alarmData)
        }

        // Using the id as request code means saving the same alarm again replaces its earlier
        // broadcast, and FLAG_UPDATE_CURRENT refreshes the attached data.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            alarmData.id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        try {
            // On Android 12 and later the alarm is allowed to fire during idle mode; older
            // versions use a plain exact alarm.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    nextTriggerAtMillis,
                    pendingIntent
                )
            } else {
                alarmManager.setExact(
                    AlarmManager.RTC_WAKEUP,
                    nextTriggerAtMillis,
                    pendingIntent
                )
            }
        } catch (e: SecurityException) {
            // 某些机型/系统策略下可能不允许精确闹钟，避免 App 直接崩溃。
            e.printStackTrace()
        }
    }

    fun cancelPendingIntent(alarmId: Int) {
        // PendingIntent matching ignores extras, so this intent without data still matches the one
        // built in setAlarm with the same id.
        val intent = Intent(context, AlarmReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            context, alarmId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pendingIntent)
    }

    fun cancelAlarm(alarmData: AlarmData) {
        // The broadcast is cancelled even when no saved entry has this id.
        cancelPendingIntent(alarmData.id)
        // 同时从持久化列表中移除该闹钟
        val alarms = getAllAlarms().toMutableList()
        alarms.removeAll { it.id == alarmData.id }
        saveAlarms(alarms)
    }
}
