/*
 * Binds a fixed list of AlarmData to item_alarm cards showing the zero-padded time, the label, a
 * schedule line and a mode badge. Row taps, switch flips and delete taps go to the three callbacks
 * the owner supplies. The adapter never changes the list or notifies, so the owner must do both
 * after edits.
 */
package com.talvevex.layout.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.layout.home.alarm.AlarmData
import com.lormelio.xianmaoc.layout.home.alarm.RingMode

class AlarmCardAdapter(
    val alarms: List<AlarmData>,
    val onItemClick: (AlarmData) -> Unit,
    val onToggle: (AlarmData, Boolean) -> Unit,
    val onDelete: (AlarmData) -> Unit
) : RecyclerView.Adapter<AlarmCardAdapter.AlarmViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_alarm, parent, false)
        return AlarmViewHolder(view)
    }

    override fun onBindViewHolder(holder: AlarmViewHolder, position: Int) {
        val alarm = alarms[position]
        val ctx = holder.itemView.context

        // Example: hour 7, minute 5 shows as 07:05, formatted with the default locale.
        holder.timeView.text = String.format("%02d:%02d", alarm.hour, alarm.minute)
        holder.labelView.text = alarm.label

        // Alarms with a target date show the date and time while enabled, and the date with 已提醒
        // once disabled; the others list their repeat days.
        holder.daysView.text = if (alarm.hasTargetDate()) {
            if (alarm.isEnabled) {
                "${alarm.formatTargetDate()} ${String.format("%02d:%02d", alarm.hour, alarm.minute)}"
            } else {
                "${alarm.formatTargetDate()} · 已提醒"
            }
        } else {
            // The sorted set drops duplicates and fixes the order, so days [5, 1, 1] show as 周一
            // 周五; an empty set shows 仅一次.
            val daysOfWeek = alarm.days.toSortedSet()
            if (daysOfWeek.isEmpty()) "仅一次"
            else {
                val dayNames = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
                // Days are 1-based with Monday as 1; a value outside 1..7 gives an empty name
                // instead of throwing.
                daysOfWeek.joinToString(" ") { dayNames.getOrNull(it - 1) ?: "" }
            }
        }

        // A target date wins over the ring mode, and any mode other than GENTLE or CHALLENGE shows
        // the snooze budget from effectiveMaxSnoozes.
        holder.ringModeView.text = when {
            alarm.hasTargetDate() -> ctx.getString(R.string.v8_date_reminder_badge)
            alarm.effectiveMode() == RingMode.GENTLE -> ctx.getString(R.string.v8_mode_gentle)
            alarm.effectiveMode() == RingMode.CHALLENGE -> ctx.getString(R.string.v8_mode_challenge)
            else -> ctx.getString(R.string.v8_mode_budget_card, alarm.effectiveMaxSnoozes())
        }

        // Clearing the listener before setting isChecked stops a recycled holder from firing
        // onToggle with the previous row's alarm.
        holder.enableSwitch.setOnCheckedChangeListener(null)
        holder.enableSwitch.isChecked = alarm.isEnabled
        holder.enableSwitch.setOnCheckedChangeListener { _, checked ->
            onToggle(alarm, checked)
        }

        holder.itemView.setOnClickListener { onItemClick(alarm) }
        holder.deleteButton.setOnClickListener { onDelete(alarm) }
    }

    override fun getItemCount() = alarms.size

    /**
     * Child views are looked up once per holder, so rebinding reuses them.
     */
    class AlarmViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val timeView: TextView = itemView.findViewById(R.id.tvTime)
        val daysView: TextView = itemView.findViewById(R.id.tvDays)
        val labelView: TextView = itemView.findViewById(R.id.tvLabel)
        val ringModeView: TextView = itemView.findViewById(R.id.tvRingMode)
        val enableSwitch: Switch = itemView.findViewById(R.id.switchAlarm)
        val deleteButton: ImageButton = itemView.findViewById(R.id.btnDelete)
    }
}
