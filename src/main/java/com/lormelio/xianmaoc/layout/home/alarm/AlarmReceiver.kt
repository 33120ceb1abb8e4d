/*
 * Handles an alarm broadcast while holding a partial wake lock. The lock times out after 60
 * seconds and is released in finally, even when handling throws. It reads AlarmData from the
 * alarm_data2 extra, then works through the steps in order. It clears the snooze count, and
 * disables a one-time date reminder in storage. It re-arms a repeating alarm from its stored copy,
 * and may post a reminder notification. Finally it opens AlarmActivity with the same data. If the
 * extra is missing or of another type, only the wake lock is taken and released.
 */
package com.lormelio.xianmaoc.layout.home.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import com.lormelio.xianmaoc.essential.AccessibilityReminderNotifier
import com.lormelio.xianmaoc.essential.AccessibilityUtils
import com.lormelio.xianmaoc.essential.AppForegroundState
import com.lormelio.xianmaoc.layout.home.activity.AlarmActivity

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // 1. 申请唤醒锁
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "AlarmReceiver::WakeLock")
        wakeLock.acquire(60 * 1000L) // 最长持有六十秒

        try {
            // 2. 从 Intent 取出闹钟数据
            val alarmData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed overload is used; older versions use the untyped call, and
                // the safe cast turns a wrong type into null.
                intent.getSerializableExtra("alarm_data2", AlarmData::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("alarm_data2") as? AlarmData
            }

            // 3. 处理闹钟
            alarmData?.let {
                // 3.1 常规闹钟：清除其贪睡计数
                if (it.id < 100000) {
                    val snoozeBudgetManager = SnoozeBudgetManager(context)
                    // Only alarms with an id below 100000 lose their stored snooze entry; other
                    // ids keep it.
                    snoozeBudgetManager.preferences.edit().remove(snoozeBudgetManager.snoozeKey(it.id)).apply()
                }
                // 3.2 日期提醒只响一次：取消定时并停用该闹钟
                if (it.hasTargetDate()) {
                    val appAlarmManager = AppAlarmManager(context)
                    // The stored list is rewritten with this alarm disabled, and every other alarm
                    // is left as it is.
                    appAlarmManager.cancelPendingIntent(it.id)
                    val updated = appAlarmManager.getAllAlarms().map { alarm ->
                        if (alarm.id == it.id) {
                            alarm.copy(isEnabled = false)
                        } else alarm
                    }
                    appAlarmManager.saveAlarms(updated)
                }
                // 重复闹钟：按存储的数据定到下一个响铃日
                val appAlarmManager = AppAlarmManager(context)
                // Uses the stored copy, read after the disable step above, and re-arms it only if
                // it still exists and has repeat days; otherwise nothing is scheduled.
                appAlarmManager.getAllAlarms().find { alarm -> alarm.id == it.id && alarm.days.isNotEmpty() }?.let(appAlarmManager::setAlarm)
                // 3.3 无障碍服务未开启且应用不在前台时发出提醒
                if (!AccessibilityUtils.isAccessibilityEnabled(context)
                    && !AppForegroundState.isForeground
                ) {
                    // The notification is shown only when both checks fail: accessibility is off
                    // and the app is in the background.
                    AccessibilityReminderNotifier.showReminder(context, it)
                }
                // 3.4 打开响铃界面
                val alarmIntent = Intent(context, AlarmActivity::class.java).apply {
                    putExtra("alarm_data2", it)
                    // NEW_TASK is needed to start an activity from a receiver's context; CLEAR_TOP
                    // removes activities that sit above an existing AlarmActivity in its task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                context.startActivity(alarmIntent)
            }
        } finally {
            // 4. 释放唤醒锁
            wakeLock.release()
        }
    }
}
