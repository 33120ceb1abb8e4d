/*
 * Bottom-sheet form for picking an alarm time, a label and repeat days. onCreate sets the theme,
 * onCreateView inflates the layout, onStart forces the sheet fully open, and onViewCreated binds
 * the views, seeds both pickers with the current time and attaches listener objects that are given
 * this fragment. The public helpers read the pickers and restyle the seven day chips. They need
 * onViewCreated to have run first, since the lateinit fields are set there.
 */
package com.lormelio.xianmaoc.layout.home.dialog

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.home.listeners.SelectionClickListener
import com.naszf8s.kunxiao.R
import app.home.listeners.PickerValueChangeListener
import app.home.listeners.TwoDigitFormatter
import listeners.AlarmSettingClickListener
import java.time.LocalDateTime

class AlarmSettingDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in onViewCreated; reading any of these earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var hourPicker: NumberPicker
    lateinit var minutePicker: NumberPicker
    lateinit var labelInput: EditText
    lateinit var previewText: TextView
    /**
     * Ordered Monday to Sunday, which is the order updateDayChips relies on for its index mapping.
     */
    lateinit var dayChips: List<TextView>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run here, before the dialog itself is created, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.AlarmBottomSheetTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_alarm_setting, container, false)

    override fun onStart() {
        super.onStart()
        // 展开 BottomSheet，跳过折叠状态
        dialog?.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        )?.let { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet).apply {
                // With skipCollapsed, dragging the sheet down dismisses it instead of leaving it
                // at the peek height.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }


    /**
     * Needed because LocalDateTime belongs to java.time, which needs API 26.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once, so the pickers open on the current time; at 07:05 the hour picker shows 7 and
        // the minute picker 5.
        val now = LocalDateTime.now()

        hourPicker = view.findViewById(R.id.numberPickerHour)
        minutePicker = view.findViewById(R.id.numberPickerMinute)
        labelInput = view.findViewById(R.id.editTextLabel)
        previewText = view.findViewById(R.id.tvTimePreview)

        hourPicker.apply {
            // With wrapping, scrolling past 23 returns to 0.
            minValue = 0; maxValue = 23; wrapSelectorWheel = true
            value = now.hour
            setFormatter(TwoDigitFormatter(4))
        }
        minutePicker.apply {
            minValue = 0; maxValue = 59; wrapSelectorWheel = true
            value = now.minute
            setFormatter(TwoDigitFormatter(5))
        }

        stylePicker(hourPicker)
        stylePicker(minutePicker)

        PickerValueChangeListener(2, this).let {
            hourPicker.setOnValueChangedListener(it)
            minutePicker.setOnValueChangedListener(it)
        }

        // Fills the preview once up front, because the value listener reacts only to later
        // changes.
        updatePreview()

        dayChips = listOf(
            view.findViewById(R.id.dayChipMon),
            view.findViewById(R.id.dayChipTue),
            view.findViewById(R.id.dayChipWed),
            view.findViewById(R.id.dayChipThu),
            view.findViewById(R.id.dayChipFri),
            view.findViewById(R.id.dayChipSat),
            view.findViewById(R.id.dayChipSun)
        )
        // Each chip gets its own listener holding that chip.
        dayChips.forEach { chip -> chip.setOnClickListener(SelectionClickListener(4, this, chip)) }

        // The three repeat shortcuts, save and cancel all use AlarmSettingClickListener,
        // distinguished only by the integer passed in.
        view.findViewById<TextView>(R.id.chipRepeatEveryday).setOnClickListener(AlarmSettingClickListener(this,2))
        view.findViewById<TextView>(R.id.chipRepeatWeekdays).setOnClickListener(AlarmSettingClickListener(this,3))
        view.findViewById<TextView>(R.id.chipRepeatWeekend).setOnClickListener(AlarmSettingClickListener(this,4))
        view.findViewById<TextView>(R.id.btnSave).setOnClickListener(AlarmSettingClickListener(this, 0))
        view.findViewById<TextView>(R.id.btnCancel).setOnClickListener(AlarmSettingClickListener(this,1))
    }

    // ── 刷新时间预览 ──────────────────────
    @SuppressLint("DefaultLocale")
    fun updatePreview() {
        // A fixed locale keeps the digits the same on every device; hour 9 and minute 5 give
        // "09:05", which is inserted into the string resource.
        previewText.text = getString(R.string.v7_dialog_time_preview,
            String.format(java.util.Locale.CHINA, "%02d:%02d",hourPicker.value,minutePicker.value
            ))
    }

    // ── NumberPicker 文字样式 ────────────
    fun stylePicker(picker: NumberPicker) {
        // Blocking descendant focus keeps the inner text field from taking focus, so the value
        // changes by scrolling rather than typing.
        picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        // Only EditText children are restyled; the as? cast skips every other child.
        for (i in 0 until picker.childCount) {
            (picker.getChildAt(i) as? EditText)?.apply {
                setTextColor(ContextCompat.getColor(context, R.color.v7_text_primary))
                textSize = 22f
                typeface = Typeface.DEFAULT_BOLD
            }
        }
        // Reflection on NumberPicker's private mSelectionDivider field recolours the divider
        // lines; if the field is missing or inaccessible, runCatching swallows the exception and
        // the default divider stays.
        runCatching {
            val f = NumberPicker::class.java.getDeclaredField("mSelectionDivider")
            f.isAccessible = true
            f[picker] = ColorDrawable(ContextCompat.getColor(requireContext(), R.color.v7_divider))
        }
    }

    // ── 周 chip 样式 ─────────────────────
    fun styleDayChip(chip: TextView, isSelected: Boolean) {
        // The selection is stored on the view as well as drawn, so the chip's own state matches
        // its look.
        chip.isSelected = isSelected
        chip.setBackgroundResource(if (isSelected) R.drawable.bg_day_chip_alarm_selected_v7
        else R.drawable.bg_day_chip_alarm_v7)
        chip.setTextColor(ContextCompat.getColor(requireContext(),
            if (isSelected) R.color.white else R.color.v7_text_secondary))
    }

    // 周一为 1 … 周日为 7
    fun updateDayChips(selected: List<Int>) {
        // Chip index i becomes day number i + 1, and Sunday (i == 6) gives 7. Every chip is
        // restyled, so with selected = [1, 7] only Monday and Sunday end up highlighted.
        dayChips.forEachIndexed { i, chip ->
            val calDay = if (i == 6) 7 else i + 1
            styleDayChip(chip, calDay in selected)
        }
    }
}
