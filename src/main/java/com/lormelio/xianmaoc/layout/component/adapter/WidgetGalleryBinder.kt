package com.lormelio.xianmaoc.layout.component.adapter

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.layout.component.model.ComponentItem
import com.lormelio.xianmaoc.widget.WidgetSizeType

object WidgetGalleryBinder {

    /**
     * Views are recycled across size types, so every property that one type changes must be set
     * again here for the others.
     */
    fun bind(view: View, item: ComponentItem) {
        val tvPrimary = view.findViewById<TextView>(R.id.tvTime)
        val tvSecondary = view.findViewById<TextView>(R.id.tv_date)
        val tvTertiary = view.findViewById<TextView>(R.id.tvWeek)
        val contentLayout = view.findViewById<LinearLayout>(R.id.previewContent)

        // Reset text sizes for all types
        tvPrimary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        // BAR shrinks this to 8sp, so without the reset a recycled view keeps the smaller size.
        tvSecondary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
        contentLayout.setBackgroundResource(android.R.color.transparent) // no background fill anywhere
        tvPrimary.setTextColor(view.context.getColor(R.color.white))
        
        // secondary color
        tvSecondary.setTextColor(0xE6FFFFFF.toInt())
        
        // Dark skins and BAR use a fixed ARGB color rather than the theme accent.
        val colorTertiary = if (item.style.isDarkSkin || item.style.sizeType == WidgetSizeType.BAR) 0xFFD4C4FF.toInt()
                            else view.context.getColor(R.color.v7_accent_coral)
        tvTertiary.setTextColor(colorTertiary)

        // Layout depends on the size type
        when (item.style.sizeType) {
            WidgetSizeType.BAR -> {
                // Time beside a two-line date and week
                tvPrimary.text = item.timeShort
                tvSecondary.text = item.date + "\n" + item.week
                tvSecondary.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
                tvTertiary.visibility = View.GONE
                contentLayout.orientation = LinearLayout.HORIZONTAL
                contentLayout.gravity = android.view.Gravity.CENTER_VERTICAL
            }
            WidgetSizeType.COMPACT, WidgetSizeType.LARGE -> { 
                // Time, date and week stacked vertically
                tvPrimary.text = item.timeShort
                tvSecondary.text = item.date
                tvTertiary.visibility = View.VISIBLE
                tvTertiary.text = item.week
                contentLayout.orientation = LinearLayout.VERTICAL
                contentLayout.gravity = android.view.Gravity.CENTER
                // Resource id 0 removes any background left by an earlier bind.
                tvTertiary.setBackgroundResource(0) 
            }
            WidgetSizeType.STANDARD -> {
                // Time beside date and week on one line
                tvPrimary.text = item.timeShort
                tvSecondary.text = item.date + " · " + item.week
                tvTertiary.visibility = View.GONE
                contentLayout.orientation = LinearLayout.HORIZONTAL
                contentLayout.gravity = android.view.Gravity.CENTER_VERTICAL
            }
        }

        // BAR: time on the left, date text filling the rest and aligned to the end
        if (item.style.sizeType == WidgetSizeType.BAR) {
            (tvPrimary.layoutParams as LinearLayout.LayoutParams).apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                weight = 0f
            }
            // Editing the params in place does not request a layout; assigning them back does.
            tvPrimary.layoutParams = tvPrimary.layoutParams

            (tvSecondary.layoutParams as LinearLayout.LayoutParams).apply {
                // Width 0 with weight 1 makes this view take all the horizontal space the time
                // does not use.
                width = 0
                weight = 1f
                gravity = android.view.Gravity.END
            }
            tvSecondary.layoutParams = tvSecondary.layoutParams
        } else {
            // Reset for the other size types
            (tvSecondary.layoutParams as LinearLayout.LayoutParams).apply {
                // This undoes the BAR weight and END gravity, so a recycled BAR row does not
                // stretch the date.
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                weight = 0f
                gravity = android.view.Gravity.NO_GRAVITY
            }
            tvSecondary.layoutParams = tvSecondary.layoutParams
        }
    }
}
