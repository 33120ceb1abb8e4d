/*
 * Forwards every number picker change to a preview refresh, and the action code picks the target
 * type: 0 means an AlarmEditActivity, 1 a DateReminderActivity, and any other code an
 * AlarmSettingDialog.
 */
package app.home.listeners

import android.widget.NumberPicker
import com.lormelio.xianmaoc.layout.home.activity.AlarmEditActivity
import com.lormelio.xianmaoc.layout.home.activity.DateReminderActivity
import com.lormelio.xianmaoc.layout.home.dialog.AlarmSettingDialog

class PickerValueChangeListener(
    private val action: Int,
    private val target: Any
) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        when (action) {
            // The target passed in must match the action, since the cast throws ClassCastException
            // when it is of another type.
            0 -> (target as AlarmEditActivity).updateTimePreview()
            1 -> (target as DateReminderActivity).updateTimePreview()
            else -> (target as AlarmSettingDialog).updatePreview()
        }
    }
}
