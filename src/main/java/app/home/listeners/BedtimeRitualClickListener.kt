/*
 * Handles the buttons of the bedtime ritual screen on BedtimeRitualActivity. One button resets the
 * ritual and closes the screen, and one toggles the ritual. Any other action code schedules a
 * fixed sleep alarm and closes the screen with RESULT_OK. The toggle depends on the activity's
 * ritualRunning flag. This listener sets that flag to true when the ritual starts, and stopping
 * goes through resetRitual.
 */
package app.home.listeners

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.Toast
import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.layout.home.activity.BedtimeRitualActivity
import com.lormelio.xianmaoc.layout.home.alarm.AlarmData
import com.lormelio.xianmaoc.layout.home.alarm.AppAlarmManager
import com.lormelio.xianmaoc.layout.home.alarm.RingMode

class BedtimeRitualClickListener(
    private val activity: BedtimeRitualActivity,
    private val action: Int
) : View.OnClickListener {

    companion object {
        private const val ACTION_STOP = 0
        private const val ACTION_START_RESUME = 1
    }

    override fun onClick(v: View?) {
        when (action) {
            ACTION_STOP -> {
                activity.resetRitual()
                activity.finish()
            }
            ACTION_START_RESUME -> {
                // A tap while the ritual is running resets it instead of restarting it. Otherwise
                // the flag is set first, the set-alarm button is hidden, the start button is
                // relabelled as stop, and the phase at START_INDEX is shown.
                if (activity.ritualRunning) activity.resetRitual()
                else {
                    activity.ritualRunning = true
                    activity.findViewById<Button>(R.id.btnRitualSetAlarm).visibility = View.GONE
                    activity.findViewById<Button>(R.id.btnRitualStart).text = activity.getString(R.string.v8_ritual_stop)
                    activity.showPhase(BedtimeRitualActivity.START_INDEX)
                }
            }
            else -> {
                // Daily sleep alarm at 22:30
                val alarmData = AlarmData(
                    id = System.currentTimeMillis().toInt(),
                    hour = 22,
                    minute = 30,
                    days = listOf(1, 2, 3, 4, 5, 6, 7),
                    label = activity.getString(R.string.v8_ritual_sleep_alarm_label),
                    ringMode = RingMode.GENTLE
                )
                // A new AppAlarmManager is created on the activity just for this call. The alarm
                // repeats on all seven days, numbered 1 to 7, in GENTLE mode.
                AppAlarmManager(activity).setAlarm(alarmData)
                Toast.makeText(activity, R.string.v8_ritual_alarm_set, Toast.LENGTH_SHORT).show()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
