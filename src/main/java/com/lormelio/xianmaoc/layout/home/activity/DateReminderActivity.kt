/*
 * Lets the user pick a date and an hour and minute for a reminder, and shows the chosen date plus
 * a full date-time preview. onCreate seeds year, month and day and both pickers from the current
 * Calendar, styles the pickers, and wires one value-change listener and three click listeners
 * (codes 0, 1 and 2) that each receive this activity. The year, month and day fields are public
 * mutable state. The text views change only when updateDateLabel and updateTimePreview are called
 * after those fields or the pickers change.
 */
package com.lormelio.xianmaoc.layout.home.activity

import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.home.listeners.DateReminderClickListener
import app.home.listeners.PickerValueChangeListener
import app.home.listeners.TwoDigitFormatter
import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.layout.home.alarm.AppAlarmManager
import java.util.Calendar

class DateReminderActivity : AppCompatActivity() {

    lateinit var alarmManager: AppAlarmManager
    lateinit var hourPicker: NumberPicker
    lateinit var minutePicker: NumberPicker
    lateinit var selectedDateView: TextView
    lateinit var timePreview: TextView

    /**
     * The selected date is read directly by both label methods. Here it is only set once, to
     * today, in onCreate.
     */
    var year = 0
    var month = 0 // 1-based
    var day = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.AlarmEditTheme)
        setContentView(R.layout.activity_date_reminder)

        alarmManager = AppAlarmManager(this)

        // 初始化视图
        hourPicker = findViewById(R.id.numberPickerHour)
        minutePicker = findViewById(R.id.numberPickerMinute)
        selectedDateView = findViewById(R.id.tvSelectedDate)
        timePreview = findViewById(R.id.tvTimePreview)

        // 默认今天
        val cal = Calendar.getInstance()
        year = cal.get(Calendar.YEAR)
        month = cal.get(Calendar.MONTH) + 1 // Calendar.MONTH 从0开始
        day = cal.get(Calendar.DAY_OF_MONTH)

        // 小时选择器
        hourPicker.minValue = 0
        hourPicker.maxValue = 23
        // With wrapping on, scrolling past 23 returns to 0, and scrolling past 59 on the minute
        // picker returns to 0.
        hourPicker.wrapSelectorWheel = true
        hourPicker.value = cal.get(Calendar.HOUR_OF_DAY)
        hourPicker.setFormatter(TwoDigitFormatter(2))

        // 分钟选择器
        minutePicker.minValue = 0
        minutePicker.maxValue = 59
        minutePicker.wrapSelectorWheel = true
        minutePicker.value = cal.get(Calendar.MINUTE)
        minutePicker.setFormatter(TwoDigitFormatter(3))

        // 美化选择器
        stylePicker(hourPicker)
        stylePicker(minutePicker)

        // 监听选择器变化
        val onValueChanged = PickerValueChangeListener(1, this)
        hourPicker.setOnValueChangedListener(onValueChanged)
        minutePicker.setOnValueChangedListener(onValueChanged)

        // Both labels are filled once here, because the value-change listener fires only when a
        // picker actually changes.
        updateDateLabel()
        updateTimePreview()

        // 返回按钮
        findViewById<ImageView>(R.id.btnBack).setOnClickListener(DateReminderClickListener(this, 0))

        // 选择日期
        findViewById<View>(R.id.btnPickDate).setOnClickListener(DateReminderClickListener(this, 1))

        // 保存
        findViewById<Button>(R.id.btnSave).setOnClickListener(DateReminderClickListener(this, 2))
    }

    fun updateDateLabel() {
        selectedDateView.text = String.format("%d年%d月%d日", year, month, day)
    }

    fun updateTimePreview() {
        val h = hourPicker.value
        val m = minutePicker.value
        // Only the time parts are zero-padded: hour 7 and minute 5 render as 07:05, while the day
        // and month stay unpadded.
        val timeStr = String.format("%d年%d月%d日 %02d:%02d", year, month, day, h, m)
        timePreview.text = getString(R.string.v8_date_reminder_preview, timeStr)
    }

    fun stylePicker(picker: NumberPicker) {
        // Blocking descendant focus keeps the picker's inner EditText from taking focus, so
        // tapping does not open the soft keyboard and values change only by scrolling.
        picker.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        // Only direct children are scanned, and only the EditText among them is restyled. That
        // EditText is the field showing the centered value.
        for (i in 0 until picker.childCount) {
            val child = picker.getChildAt(i)
            if (child is EditText) {
                child.setTextColor(ContextCompat.getColor(child.context, R.color.v8_text_primary))
                child.textSize = 28f
                child.typeface = Typeface.DEFAULT_BOLD
            }
        }
        // 通过反射设置分隔线颜色，失败时忽略
        runCatching {
            val dividerField = NumberPicker::class.java.getDeclaredField("mSelectionDivider")
            dividerField.isAccessible = true
            dividerField.set(picker, ColorDrawable(ContextCompat.getColor(this, R.color.v8_divider)))
        }
    }

    companion object { const val defaultValue = 0
    }
}
