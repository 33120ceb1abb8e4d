/*
 * Turns taps on the alarm editor into changes on the AlarmEditActivity it is built with, and the
 * action code fixed for each button decides what happens. The mode and day shortcuts only
 * re-select chips on the activity. Saving reads the hour and minute pickers, the label field, the
 * selected day chips and the current ring mode from the activity. It then builds an AlarmData,
 * passes it to the activity's alarm manager and closes the screen with RESULT_OK.
 */
package app.home.listeners

import android.app.Activity
import android.view.View
import android.widget.Toast
import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.layout.home.activity.AlarmEditActivity
import com.lormelio.xianmaoc.layout.home.alarm.AlarmData
import com.lormelio.xianmaoc.layout.home.alarm.RingMode

class AlarmEditClickListener(
    private val activity: AlarmEditActivity,
    private val action: Int
) : View.OnClickListener {

    companion object {
        private const val ACTION_SAVE = 0
        private const val ACTION_MODE_CHALLENGE = 1
        private const val ACTION_MODE_BUDGET = 2
        private const val ACTION_CANCEL = 3
        private const val ACTION_DAYS_EVERY_DAY = 4
        private const val ACTION_DAYS_WORKDAYS = 5
        private const val ACTION_DAYS_WEEKENDS = 6
    }

    override fun onClick(v: View?) {
        when (action) {
            ACTION_MODE_CHALLENGE -> activity.updateModeChips(RingMode.CHALLENGE)
            ACTION_MODE_BUDGET -> activity.updateModeChips(RingMode.BUDGET)
            ACTION_CANCEL -> activity.finish()
            // Days are numbered 1 to 7 here, the same numbering the save branch derives from chip
            // positions, so workdays are 1 to 5 and weekends are 6 and 7.
            ACTION_DAYS_EVERY_DAY -> activity.updateDayChips(listOf(1, 2, 3, 4, 5, 6, 7))
            ACTION_DAYS_WORKDAYS -> activity.updateDayChips(listOf(1, 2, 3, 4, 5))
            ACTION_DAYS_WEEKENDS -> activity.updateDayChips(listOf(6, 7))
            ACTION_SAVE -> {
                val hour = activity.hourPicker.value
                val minute = activity.minutePicker.value
                val label = activity.labelEdit.text.toString().ifBlank { activity.getString(R.string.v8_alarm_default_label) }
                val days = mutableListOf<Int>()
                // Chip index maps to day index + 1, so the first chip gives 1 and the seventh chip
                // (index 6) gives 7. Unselected chips add nothing, and if no chip is selected an
                // empty list is saved.
                activity.dayChips.forEachIndexed { index, chip ->
                    if (chip.isSelected) days.add(if (index == 6) 7 else index + 1)
                }

                val old = activity.alarmData
                // An edited alarm keeps its old id and enabled flag, while a new one takes its id
                // from the current time and starts enabled. Only BUDGET mode gets 3 snoozes; every
                // other mode gets 0.
                val newAlarm = AlarmData(
                    id = old?.id ?: System.currentTimeMillis().toInt(),
                    hour = hour,
                    minute = minute,
                    days = days,
                    isEnabled = old?.isEnabled ?: true,
                    label = label,
                    ringMode = activity.ringMode,
                    maxSnoozes = if (activity.ringMode == RingMode.BUDGET) 3 else 0
                )

                // The old data is cancelled through the same manager before the new data is set,
                // so an edit replaces the earlier entry instead of adding a second one beside it.
                if (old != null) activity.alarmManager.cancelAlarm(old)
                activity.alarmManager.setAlarm(newAlarm)
                Toast.makeText(activity, "响铃已保存", Toast.LENGTH_SHORT).show()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            else -> activity.updateModeChips(RingMode.GENTLE)
        }
    }
}
