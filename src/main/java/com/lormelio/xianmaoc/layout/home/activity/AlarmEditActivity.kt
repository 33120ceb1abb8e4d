/*
 * Edits one alarm, or creates one when the intent carries no AlarmData. It fills two
 * NumberPickers, seven day chips, three mode chips and a label field. Chip look and selection are
 * set by the update and style methods, and the chosen mode lives in the ringMode field. The views
 * and alarmManager are public lateinit fields assigned in onCreate. The listeners attached there
 * receive the activity along with numeric codes, and save, cancel and the repeat presets all go
 * through AlarmEditClickListener with different codes. updateDayChips and updateModeChips must not
 * run before their chip lists are assigned, or the lateinit access throws.
 */
package com.lormelio.xianmaoc.layout.home.activity

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.home.listeners.AlarmEditClickListener
import app.home.listeners.PickerValueChangeListener
import app.home.listeners.TwoDigitFormatter

import app.home.listeners.SelectionClickListener
import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.layout.home.alarm.AlarmData
import com.lormelio.xianmaoc.layout.home.alarm.AppAlarmManager
import com.lormelio.xianmaoc.layout.home.alarm.RingMode

import java.time.LocalDateTime
import java.util.Locale

class AlarmEditActivity : androidx.appcompat.app.AppCompatActivity() {

    lateinit var titleView: TextView
    lateinit var hourPicker: NumberPicker
    lateinit var minutePicker: NumberPicker
    lateinit var labelEdit: EditText
    lateinit var timePreview: TextView
    var alarmData: AlarmData? = null
    var ringMode: RingMode = RingMode.GENTLE
    lateinit var dayChips: List<TextView>
    lateinit var modeChips: List<TextView>
    lateinit var alarmManager: AppAlarmManager


    fun styleNumberPicker(picker: NumberPicker) {
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change only by scrolling or flinging.
        picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        for (i in 0 until picker.childCount) {
            val child = picker.getChildAt(i)
            if (child is EditText) {
                child.setTextColor(
                    ContextCompat.getColor(child.context, R.color.v8_text_primary)
                )
                child.textSize = 28f
                child.typeface = android.graphics.Typeface.DEFAULT_BOLD
            }
        }
        // Recolor the selection divider through its private field; failures are ignored
        try {
            val selectionDivider = NumberPicker::class.java.getDeclaredField("mSelectionDivider")
            selectionDivider.isAccessible = true
            selectionDivider.set(picker, ColorDrawable(ContextCompat.getColor(this, R.color.v8_divider)))
        } catch (e: Throwable) {
        }
    }

    /**
     * days holds 1 for Monday through 7 for Sunday. Chip index 0 maps to 1 and index 6 maps to 7.
     * Any value outside 1..7 selects no chip, and duplicates change nothing.
     */
    fun updateDayChips(days: List<Int>) {

        dayChips.forEachIndexed { index, chip ->
            // Chips run Monday..Sunday; Sunday is day 7
            val dayOfWeek = if (index == 6) 7 else index + 1
            styleDayChip(chip, dayOfWeek in days)
        }
    }

    fun styleDayChip(chip: TextView, selected: Boolean) {
        // The selection is kept in the chip's isSelected flag as well as in its background and
        // text colour.
        chip.isSelected = selected
        chip.setBackgroundResource(
            if (selected) R.drawable.bg_day_chip_selected_v8 else R.drawable.bg_day_chip_v8
        )
        chip.setTextColor(
            ContextCompat.getColor(
                this,
                if (selected) R.color.white else R.color.v8_text_secondary
            )
        )
    }

    /**
     * ringMode is set before any styling, so the field holds the requested mode even while the
     * chips are being redrawn.
     */
    fun updateModeChips(mode: RingMode) {
        ringMode = mode


        modeChips.forEachIndexed { index, chip ->
            val chipMode = when (index) {
                0 -> RingMode.GENTLE
                1 -> RingMode.CHALLENGE
                else -> RingMode.BUDGET
            }
            val selected = chipMode == mode
            chip.setBackgroundResource(
                if (selected) R.drawable.bg_day_chip_selected_v8 else R.drawable.bg_scene_btn_v8
            )
            chip.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (selected) R.color.white else R.color.v8_text_secondary
                )
            )
            chip.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    fun updateTimePreview() {
        val h = hourPicker.value
        val m = minutePicker.value
        // Reads the current picker values, so a preview of 7 and 5 shows as 07:05. Locale.CHINA
        // fixes the digits and formatting used.
        timePreview.text = getString(R.string.v8_dialog_time_preview, String.format(Locale.CHINA, "%02d:%02d", h, m))
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // setTheme comes before setContentView so the inflated views use AlarmEditTheme.
        setTheme(R.style.AlarmEditTheme)
        setContentView(R.layout.activity_alarm_edit)
        alarmManager = AppAlarmManager(this)

        // A missing extra, or one that is not AlarmData, gives null. The screen then opens as a
        // new alarm: new-alarm title, current time, GENTLE mode, empty label, and day chips left
        // as inflated.
        alarmData = intent.getSerializableExtra("extra_alarm_data") as? AlarmData
        ringMode = alarmData?.effectiveMode() ?: RingMode.GENTLE

        titleView = findViewById(R.id.tvEditTitle)
        hourPicker = findViewById(R.id.numberPickerHour)
        minutePicker = findViewById(R.id.numberPickerMinute)
        labelEdit = findViewById(R.id.editTextLabel)
        timePreview = findViewById(R.id.tvTimePreview)

        titleView.text = if (alarmData != null) getString(R.string.v8_edit_alarm_title)
        else getString(R.string.v8_new_alarm_title)


        // The current time is only a fallback for a new alarm. An existing alarm keeps its stored
        // hour and minute.
        val now = LocalDateTime.now()
        val hour = alarmData?.hour ?: now.hour
        val minute = alarmData?.minute ?: now.minute
        // Bounds are set before value, and wrapping lets 23 roll over to 0 and 59 roll over to 0.
        hourPicker.minValue = 0
        hourPicker.maxValue = 23
        hourPicker.wrapSelectorWheel = true
        hourPicker.value = hour
        hourPicker.setFormatter(TwoDigitFormatter(0))
        minutePicker.minValue = 0
        minutePicker.maxValue = 59
        minutePicker.wrapSelectorWheel = true
        minutePicker.value = minute
        minutePicker.setFormatter(TwoDigitFormatter(1))
        styleNumberPicker(hourPicker)
        styleNumberPicker(minutePicker)
        // One listener instance serves both pickers. updateTimePreview is also called once here so
        // the preview matches the first values.
        val valueListener = PickerValueChangeListener(0,this)
        hourPicker.setOnValueChangedListener(valueListener)
        minutePicker.setOnValueChangedListener(valueListener)
        updateTimePreview()

        dayChips = listOf(
            findViewById(R.id.dayChipMon), findViewById(R.id.dayChipTue),
            findViewById(R.id.dayChipWed), findViewById(R.id.dayChipThu),
            findViewById(R.id.dayChipFri), findViewById(R.id.dayChipSat),
            findViewById(R.id.dayChipSun)
        )
        dayChips.forEach { chip ->
            chip.setOnClickListener(
                SelectionClickListener(
                    2,
                    this,
                    chip,
                )
            )
        }


        findViewById<TextView>(R.id.chipRepeatEveryday).setOnClickListener(
            AlarmEditClickListener(
                this,4
            )
        )
        findViewById<TextView>(R.id.chipRepeatWeekdays).setOnClickListener(
            AlarmEditClickListener(
                this,5
            )
        )
        findViewById<TextView>(R.id.chipRepeatWeekend).setOnClickListener(
            AlarmEditClickListener(this,6
            )
        )


        modeChips = listOf(
            findViewById(R.id.modeGentle),
            findViewById(R.id.modeChallenge),
            findViewById(R.id.modeBudget)
        )

        modeChips[0].setOnClickListener { updateModeChips(RingMode.GENTLE) }
        modeChips[1].setOnClickListener { updateModeChips(RingMode.CHALLENGE) }
        modeChips[2].setOnClickListener { updateModeChips(RingMode.BUDGET) }
        // Styles the mode chips for the mode read from the intent, or GENTLE, after modeChips has
        // been assigned.
        updateModeChips(ringMode)

        // Label and days are filled only for an existing alarm. This runs after dayChips is
        // assigned, which updateDayChips needs.
        alarmData?.let {
            labelEdit.setText(it.label)
            updateDayChips(it.days)
        }

        findViewById<TextView>(R.id.btnSave).setOnClickListener(

            AlarmEditClickListener(this,0)
        )
        findViewById<TextView>(R.id.btnCancel).setOnClickListener(
            AlarmEditClickListener(
                this,3
            )
        )
    }


}
