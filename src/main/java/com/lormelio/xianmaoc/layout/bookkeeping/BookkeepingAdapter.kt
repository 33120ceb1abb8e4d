/*
 * Shows bookkeeping records in a RecyclerView, one row each with an icon, category, description,
 * time and a signed, colored amount. Callers fill the public items list directly with maps keyed
 * "category", "amount", "description" and "time". The adapter never notifies itself, so any change
 * to items needs a notify call from outside. onBindViewHolder chooses the icon and the income or
 * expense styling by matching substrings in the category text.
 */
package com.lormelio.xianmaoc.layout.bookkeeping

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.naszf8s.kunxiao.R
import java.text.DecimalFormat

class BookkeepingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 记录项列表
    val items = mutableListOf<Any>()
    /**
     * Formats 1234.5 as "¥ 1,234.50"; the plus or minus sign is added separately at bind time.
     */
    private val decimalFormat = DecimalFormat("¥ #,##0.00")

    // 具体记账项ViewHolder
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivIcon: ImageView = view.findViewById(R.id.iv_icon)
        val tvCategory: TextView = view.findViewById(R.id.tv_category)
        val tvDescription: TextView = view.findViewById(R.id.tv_description)
        val tvTime: TextView = view.findViewById(R.id.tv_time)
        val tvAmount: TextView = view.findViewById(R.id.tv_amount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bookkeeping, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                // Each map must hold a String category, description and time and a Double amount,
                // because the casts below throw on a missing key or another type.
                val record = items[position] as? Map<String, Any>
                if (record != null) {
                    val category = record["category"] as String
                    val categoryLower = category.lowercase()
                    val amount = record["amount"] as Double

                    // 根据类别设置不同的图标背景
                    val iconRes = when {
                        categoryLower.contains("餐饮") || categoryLower.contains("饮食") ->
                            com.naszf8s.kunxiao.R.mipmap.ic_category_catering_background

                        categoryLower.contains("交通") ->
                            com.naszf8s.kunxiao.R.mipmap.ic_category_transportation_background

                        categoryLower.contains("购物") ->
                            com.naszf8s.kunxiao.R.mipmap.ic_category_shopping_background

                        else -> {
                            // 默认使用餐饮背景
                            com.naszf8s.kunxiao.R.mipmap.ic_category_catering_background
                        }
                    }
                    holder.ivIcon.setImageResource(iconRes)
                    holder.tvCategory.text = category
                    holder.tvDescription.text = record["description"] as String
                    holder.tvTime.text = record["time"] as String
                    // 设置金额和颜色
                    val isIncome = categoryLower.contains("收入") ||
                            categoryLower.contains("工资") ||
                            categoryLower.contains("奖金") ||
                            categoryLower.contains("转账")

                    if (isIncome) {
                        // With amount 1234.5, an income row reads "+¥ 1,234.50" in z_color_red and
                        // an expense row reads "-¥ 1,234.50" in z_C9; the sign comes only from the
                        // category.
                        holder.tvAmount.text = "+${decimalFormat.format(amount)}"
                        holder.tvAmount.setTextColor(holder.itemView.context.getColor(R.color.z_color_red))
                    } else {
                        holder.tvAmount.text = "-${decimalFormat.format(amount)}"
                        holder.tvAmount.setTextColor(holder.itemView.context.getColor(R.color.z_C9))
                    }
                }
            }

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
