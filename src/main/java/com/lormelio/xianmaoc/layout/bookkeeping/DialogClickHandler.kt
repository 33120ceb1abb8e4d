/*
 * Handles clicks for two dialogs with one listener: the record-entry dialog and the alarm alert
 * dialog. Each constructor fixes kind, and onClick dispatches on it, casting the untyped subject,
 * owner and extra fields back to the types that constructor stored, so a kind that doesn't match
 * the stored objects fails with a ClassCastException. Record entry checks the amount and category
 * before passing them to the dialog's listener and dismissing the dialog. The alarm branches bump
 * per-day counters in AlarmInsightManager's preferences, stop the dialog and finish its activity.
 * Snooze also schedules a gentle copy of the alarm five minutes ahead.
 */
package com.lormelio.xianmaoc.layout.bookkeeping

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.layout.home.alarm.AlarmData
import com.lormelio.xianmaoc.layout.home.alarm.AlarmInsightManager
import com.lormelio.xianmaoc.layout.home.alarm.AlarmReceiver
import com.lormelio.xianmaoc.layout.home.alarm.RingMode
import com.lormelio.xianmaoc.layout.home.alarm.SnoozeBudgetManager
import com.lormelio.xianmaoc.layout.home.dialog.AlarmAlertDialog
import java.util.Calendar
import java.util.Date

class DialogClickHandler : View.OnClickListener {
    // 0: add a bookkeeping record, 1: dismiss the alarm, otherwise: snooze the alarm
    val kind: Int
    /**
     * Holds the amount EditText for kind 0 and the AlarmData otherwise.
     */
    val subject: Any
    val owner: Any
    /**
     * Holds the note EditText for kind 0, a Button when dismissing, and a SnoozeBudgetManager when
     * snoozing.
     */
    val extra: Any

    constructor(amountEdit: EditText, dialog: AddRecordDialog, noteEdit: EditText) {
        kind = 0
        subject = amountEdit
        owner = dialog
        extra = noteEdit
    }

    /**
     * The caller must pair kind with extra: a Button for kind 1, and a SnoozeBudgetManager for any
     * other kind.
     */
    constructor(alarmData: AlarmData, extra: Any, alarmAlertDialog: AlarmAlertDialog, kind: Int) {
        this.kind = kind
        subject = alarmData
        this.extra = extra
        owner = alarmAlertDialog
    }

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> addRecord()
            1 -> dismissAlarm()
            else -> snoozeAlarm()
        }
    }

    private fun addRecord() {
        val dialog = this.owner as AddRecordDialog
        val amountText = (this.subject as EditText).text.toString().trim()
        // Each failed check shows a toast and returns without dismissing, so the user can correct
        // the input.
        if (TextUtils.isEmpty(amountText)) {
            Toast.makeText(dialog.requireContext(), "请输入金额", Toast.LENGTH_SHORT).show()
            return
        }
        val amount: Double
        try {
            amount = amountText.toDouble()
        } catch (e: Exception) {
            Toast.makeText(dialog.requireContext(), "请输入有效的金额", Toast.LENGTH_SHORT).show()
            return
        }
        if (amount <= 0.0) {
            Toast.makeText(dialog.requireContext(), "金额必须大于0", Toast.LENGTH_SHORT).show()
        } else if (dialog.selectedCategory == null) {
            Toast.makeText(dialog.requireContext(), "请选择类别", Toast.LENGTH_SHORT).show()
        } else {
            val note = (this.extra as EditText).text.toString().trim()
            val listener = dialog.listener
            if (listener != null) {
                listener.onRecordAdded(dialog.selectedCategory!!, amount, note)
            }
            dialog.dismiss()
        }
    }

    private fun dismissAlarm() {
        val alarmData = this.subject as AlarmData
        val alarmAlertDialog = this.owner as AlarmAlertDialog
        // In CHALLENGE mode the click does nothing until the passed button has been enabled. Other
        // modes dismiss at once.
        if (alarmData.effectiveMode() != RingMode.CHALLENGE || (this.extra as Button).isEnabled) {
            val activity = alarmAlertDialog.activity
            val alarmInsightManager = AlarmInsightManager(activity)
            val todayKey = alarmInsightManager.dateFormat.format(Date())
            val prefs = alarmInsightManager.preferences
            // Reads and writes the count in one edit, keyed by today's formatted date, so each day
            // has its own counter starting at 0.
            prefs.edit()
                .putInt("dismiss_day_$todayKey", prefs.getInt("dismiss_day_$todayKey", 0) + 1)
                .putLong("last_dismiss_ms", System.currentTimeMillis())
                .apply()
            alarmAlertDialog.stop()
            activity.finish()
        }
    }

    private fun snoozeAlarm() {
        val alarmData = this.subject as AlarmData
        val budgetManager = this.extra as SnoozeBudgetManager
        val alarmAlertDialog = this.owner as AlarmAlertDialog
        val ringMode = alarmData.effectiveMode()
        val budgetPrefs = budgetManager.preferences
        val activity = alarmAlertDialog.activity
        if (ringMode == RingMode.BUDGET) {
            // Used snoozes are counted per alarm id. For example, a maximum of 3 with 3 used
            // leaves 0, which blocks the snooze before any counter changes.
            val remaining = alarmData.effectiveMaxSnoozes() - budgetPrefs.getInt(budgetManager.snoozeKey(alarmData.id), 0)
            if (remaining.coerceAtLeast(0) <= 0) {
                Toast.makeText(activity, R.string.v8_snooze_exhausted, Toast.LENGTH_SHORT).show()
                return
            }
        }
        val alarmInsightManager = AlarmInsightManager(activity)
        val todayKey = alarmInsightManager.dateFormat.format(Date())
        val prefs = alarmInsightManager.preferences
        prefs.edit()
            .putInt("snooze_day_$todayKey", prefs.getInt("snooze_day_$todayKey", 0) + 1)
            .apply()
        // The budget is charged only after the check passes, and only in BUDGET mode. Other modes
        // never touch the budget counter.
        if (ringMode == RingMode.BUDGET) {
            val key = budgetManager.snoozeKey(alarmData.id)
            budgetPrefs.edit().putInt(key, budgetPrefs.getInt(key, 0) + 1).apply()
        }
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, 5)
        // The copy always rings in GENTLE mode, so the snoozed alarm skips the challenge and
        // budget paths. Its id is offset, for example 7 becomes 100007.
        val copy = alarmData.copy(
            id = alarmData.id + 100000,
            label = alarmData.label + "（贪睡）",
            ringMode = RingMode.GENTLE
        )
        val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(activity, AlarmReceiver::class.java)
        intent.putExtra("alarm_data2", copy)
        // copy.id is the request code. With FLAG_UPDATE_CURRENT, snoozing the same alarm again
        // replaces the earlier pending snooze instead of adding another.
        val broadcast = PendingIntent.getBroadcast(
            activity,
            copy.id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Fires at the wall-clock time five minutes from now and can wake the device, even in idle
        // mode.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            broadcast
        )
        alarmAlertDialog.stop()
        Toast.makeText(activity, R.string.v8_snooze_toast, Toast.LENGTH_SHORT).show()
        activity.finish()
    }
}
