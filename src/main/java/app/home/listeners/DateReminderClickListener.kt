/*
 * Drives the one-off date reminder screen. Cancel closes it, and date pick opens a
 * DatePickerDialog whose result comes back through DateReminderDateSetListener. Any other action
 * code saves. Saving combines the activity's year, month and day with the hour and minute pickers
 * and rejects moments that are not in the future. It then stores a non-repeating AlarmData through
 * the activity's alarm manager and finishes with RESULT_OK. The activity keeps the month as 1 to
 * 12, so this code shifts it to Calendar's 0-based month, and the date-set listener shifts it
 * back.
 */
package app.home.listeners

import android.app.Activity
import android.app.DatePickerDialog
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.layout.home.activity.DateReminderActivity
import com.lormelio.xianmaoc.layout.home.alarm.AlarmData
import com.lormelio.xianmaoc.layout.home.alarm.RingMode
import java.util.Calendar

class DateReminderClickListener(
    private val activity: DateReminderActivity,
    private val action: Int
) : View.OnClickListener {

    companion object {
        private const val ACTION_CANCEL = 0
        private const val ACTION_PICK_DATE = 1
    }

    override fun onClick(v: View?) {
        when (action) {
            ACTION_CANCEL -> activity.finish()
            ACTION_PICK_DATE -> {
                // For example, activity.month 3 opens the dialog on Calendar month 2, which is the
                // same March.
                val dp = DatePickerDialog(
                    activity,
                    DateReminderDateSetListener(activity),
                    activity.year,
                    activity.month - 1,
                    activity.day
                )
                dp.show()
            }
            else -> {
                val hour = activity.hourPicker.value
                val minute = activity.minutePicker.value
                val label = activity.findViewById<EditText>(R.id.editTextLabel)
                    .text.toString().ifBlank { activity.getString(R.string.v8_date_reminder_default_label) }

                // Seconds and milliseconds are zeroed, so the check below compares exactly the
                // chosen minute.
                val cal = Calendar.getInstance().apply {
                    set(activity.year, activity.month - 1, activity.day, hour, minute, 0)
                    set(Calendar.MILLISECOND, 0)
                }

                // A time equal to now also counts as past. In that case only the toast is shown,
                // nothing is stored, and the screen stays open.
                if (cal.timeInMillis <= System.currentTimeMillis()) {
                    Toast.makeText(
                        activity,
                        R.string.v8_date_reminder_past,
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                // Empty days together with isDateReminder mark the reminder as one-off. The target
                // month is stored 1-based, as the activity holds it.
                val alarmData = AlarmData(
                    id = System.currentTimeMillis().toInt(),
                    hour = hour,
                    minute = minute,
                    days = emptyList(),
                    label = label,
                    ringMode = RingMode.GENTLE,
                    isDateReminder = true,
                    targetYear = activity.year,
                    targetMonth = activity.month,
                    targetDay = activity.day
                )
                activity.alarmManager.setAlarm(alarmData)
                Toast.makeText(
                    activity,
                    R.string.v8_date_reminder_saved,
                    Toast.LENGTH_SHORT
                ).show()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
