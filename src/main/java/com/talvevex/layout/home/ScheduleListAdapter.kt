/*
 * Creates holders for a schedule list: headers from item_schedule_header and alarm rows from the
 * same item_alarm layout the card adapter uses, each caching its child views when built.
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

/**
 * Adapter for section headers (view type 0) and alarm rows.
 * It holds no item data, so item access always fails.
 */
class ScheduleListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = throw NullPointerException()
    override fun getItemViewType(position: Int): Int = throw NullPointerException()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than 0 falls through to an alarm row, so an unknown type still gets
        // a holder.
        return if (viewType == 0) {
            HeaderViewHolder(inflater.inflate(R.layout.item_schedule_header, parent, false))
        } else {
            AlarmViewHolder(inflater.inflate(R.layout.item_alarm, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        throw NullPointerException()
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.tvSectionTitle)
    }

    /**
     * Unlike the card adapter's holder, this one takes no ring-mode view, so tvRingMode in
     * item_alarm is never touched here.
     */
    class AlarmViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val timeView: TextView = view.findViewById(R.id.tvTime)
        val daysView: TextView = view.findViewById(R.id.tvDays)
        val labelView: TextView = view.findViewById(R.id.tvLabel)
        val enableSwitch: Switch = view.findViewById(R.id.switchAlarm)
        val deleteButton: ImageButton = view.findViewById(R.id.btnDelete)
    }
}
