/*
 * Takes the date chosen in the picker dialog and writes it to the activity, raising the 0-based
 * month to 1 to 12. It then refreshes the date label and the time preview, which read those fields
 * after they have been set.
 */
package app.home.listeners

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.lormelio.xianmaoc.layout.home.activity.DateReminderActivity

class DateReminderDateSetListener(
    private val activity: DateReminderActivity
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        activity.year = year
        activity.month = month + 1
        activity.day = dayOfMonth
        activity.updateDateLabel()
        activity.updateTimePreview()
    }
}
