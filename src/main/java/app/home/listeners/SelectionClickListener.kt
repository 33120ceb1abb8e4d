/*
 * Dispatches one click by kind. The view, owner and argument were fixed when the listener was
 * built, and target and arg are cast to the types that kind needs. The chip kinds pass the
 * opposite of the chip's current selection to the owner's styleDayChip. Kind 3 turns a wake-time
 * suggestion into a one-time alarm, schedules it, reports the time, then closes the screen with
 * RESULT_OK.
 */
package app.home.listeners

import android.app.Activity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.layout.home.activity.AlarmEditActivity
import com.lormelio.xianmaoc.layout.home.activity.SleepCycleActivity
import com.lormelio.xianmaoc.layout.home.alarm.AlarmData
import com.lormelio.xianmaoc.layout.home.alarm.RingMode
import com.lormelio.xianmaoc.layout.home.alarm.SleepCycleSuggestion
import com.lormelio.xianmaoc.layout.home.dialog.AlarmSettingDialog

/**
 * Click listeners keyed by kind: 2 toggles a day chip of AlarmEditActivity, 3 sets an alarm from a
 * SleepCycleSuggestion, any other kind toggles a day chip of AlarmSettingDialog.
 */
class SelectionClickListener(val kind: Int, val target: Any, val arg: Any) : View.OnClickListener {
    /**
     * The view parameter is ignored and the chip or suggestion comes from arg, so each listener
     * instance acts on the one object it was built with.
     */
    override fun onClick(view: View?) {
        when (kind) {
            2 -> {
                // A listener built with the wrong arg or target type fails here with
                // ClassCastException.
                val chip = arg as TextView
                (target as AlarmEditActivity).styleDayChip(chip, !chip.isSelected)
            }
            3 -> {
                val activity = target as SleepCycleActivity
                // The alarm id is the current time in milliseconds truncated to Int.
                val s = arg as SleepCycleSuggestion
                // One-time alarm at the suggested wake time
                val alarmData = AlarmData(
                    id = System.currentTimeMillis().toInt(),
                    hour = s.wakeHour,
                    minute = s.wakeMinute,
                    days = emptyList(),
                    label = activity.getString(R.string.v8_sleep_cycle_alarm_label),
                    ringMode = RingMode.GENTLE
                )
                activity.alarmManager.setAlarm(alarmData)
                // The time is zero-padded, so wakeHour 6 and wakeMinute 5 show as 06:05.
                Toast.makeText(
                    activity,
                    activity.getString(R.string.v8_sleep_cycle_alarm_set, String.format("%02d:%02d", s.wakeHour, s.wakeMinute)),
                    Toast.LENGTH_SHORT
                ).show()
                // The result is set before finish so the calling screen receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            else -> {
                // Reached for every kind except 2 and 3, for example 0, 1 or a negative value.
                val chip = arg as TextView
                (target as AlarmSettingDialog).styleDayChip(chip, !chip.isSelected)
            }
        }
    }
}
