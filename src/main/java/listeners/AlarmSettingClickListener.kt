package listeners

import android.view.View
import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.layout.home.alarm.AlarmData
import com.lormelio.xianmaoc.layout.home.dialog.AlarmSettingDialog

// Shared click handler for the alarm setting dialog's buttons; action picks the button's behaviour.
class AlarmSettingClickListener(val dialog: AlarmSettingDialog,val action: Int):View.OnClickListener {
    /**
     * Behaviour depends only on the action fixed at construction; the clicked view is ignored.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // Action 0 reads both pickers and the label; a blank or whitespace-only label
                // falls back to the default label string.
                val hour = dialog.hourPicker.value;
                val minute = dialog.minutePicker.value;
                // 获取用户输入的闹钟标签
                val label = dialog.labelInput.text.toString()
                    .takeIf { it.isNotBlank() } ?: dialog.getString(R.string.v7_alarm_default_label)

                // Days are numbered from 1 by chip position, so selecting the first and third
                // chips gives [1, 3].
                AlarmData(
                    id = (System.currentTimeMillis()).toInt(),
                    hour = hour,
                    minute = minute,
                    days = dialog.dayChips
                        .mapIndexedNotNull { i, chip -> if (chip.isSelected) i + 1 else null },
                    isEnabled = true,
                    label = label
                )
                throw NullPointerException()
            }
            1 -> {
                // Action 1 closes the dialog without reading any input.
                dialog.dismiss()
            }
            2 -> {
                // Action 2 presets all seven days, action 3 days 1–5, and any other value days 6
                // and 7.
                dialog.updateDayChips(listOf(1, 2, 3, 4, 5, 6, 7))
            }
            3 -> {
                dialog.updateDayChips(listOf(1, 2, 3, 4, 5))
            }
            else -> {
                dialog.updateDayChips(listOf(6, 7))
            }
        }
    }
}
