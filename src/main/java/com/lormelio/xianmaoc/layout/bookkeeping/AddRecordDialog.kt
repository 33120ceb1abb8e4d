/*
 * Builds a modal form for entering one bookkeeping record: an amount, a category picked from a
 * grid of presets or typed in, and a remark. onCreateDialog inflates the layout, wires the grid
 * adapter and the buttons, and keeps the current choice in selectedCategory and customSelected,
 * which the adapter reads each time it redraws tiles. Save validates the input and passes
 * category, amount and remark to the listener. onAttach sets the listener from the host context
 * when that context implements OnRecordAddedListener, and it can also be assigned directly because
 * it is internal. When no listener is set, a valid Save just closes the dialog.
 */
package com.lormelio.xianmaoc.layout.bookkeeping

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.naszf8s.kunxiao.R

class AddRecordDialog : DialogFragment() {
    /**
     * When null, Save still dismisses after validation but reports the record to nobody.
     */
    internal var listener: OnRecordAddedListener? = null
    /**
     * Holds either the chosen preset name or the confirmed custom text; Save refuses to proceed
     * while it is null or empty.
     */
    internal var selectedCategory: String? = null
    /**
     * True while the custom tile is the highlighted one; it only decides which tile is drawn as
     * selected and never changes selectedCategory by itself.
     */
    private var customSelected = false

    // 可用类别数据
    private val categories = listOf(
        CategoryItem("住宿", R.mipmap.ic_category_accommodation),
        CategoryItem("购物", R.mipmap.ic_category_shopping),
        CategoryItem("交通", R.mipmap.ic_category_transportation),
        CategoryItem("娱乐", R.mipmap.ic_category_entertainment),
        CategoryItem("工资", R.mipmap.ic_category_salary),
        CategoryItem("门票", R.mipmap.ic_category_tickets),
        CategoryItem("日常", R.mipmap.ic_category_everyday)
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        val inflater = requireActivity().layoutInflater
        // Inflated with a null parent because the AlertDialog supplies the window; the view
        // becomes the dialog content at setView below.
        val view = inflater.inflate(R.layout.dialog_add_record, null)

        // 初始化视图
        val etAmount = view.findViewById<EditText>(R.id.et_amount)
        val tvSelectedCategory = view.findViewById<TextView>(R.id.tv_selected_category)
        val gvCategories = view.findViewById<GridView>(R.id.gv_categories)
        val llCustomCategory = view.findViewById<LinearLayout>(R.id.ll_custom_category)
        val etCustomCategory = view.findViewById<EditText>(R.id.et_custom_category)
        val btnConfirmCustom = view.findViewById<Button>(R.id.btn_confirm_custom)
        val etRemark = view.findViewById<EditText>(R.id.et_remark)
        val btnCancel = view.findViewById<Button>(R.id.btn_cancel)
        val btnSave = view.findViewById<Button>(R.id.btn_save)

        // 默认选中第一个类别
        if (categories.isNotEmpty()) {
            // Preselecting the first preset means the category check in Save can only fail if the
            // preset list is empty.
            selectedCategory = categories[0].name
            tvSelectedCategory.text = selectedCategory
        }

        // 类别适配器，最后一项为自定义类别
        val categoryAdapter = object : BaseAdapter() {
            // The extra slot is the custom tile, so with seven presets the grid shows eight items
            // and position 7 is the custom one.
            override fun getCount(): Int = categories.size + 1

            override fun getItem(position: Int): Any {
                return if (position < categories.size) categories[position]
                else CategoryItem("自定义", R.mipmap.ic_category_default)
            }

            override fun getItemId(position: Int): Long = position.toLong()

            override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
                // Recycled views are reused, so the highlight and the click listener are set again
                // on every bind rather than only when inflating.
                val itemView = convertView ?: inflater.inflate(R.layout.item_category_simple, parent, false)
                val ivIcon = itemView.findViewById<ImageView>(R.id.iv_category_icon)
                val tvName = itemView.findViewById<TextView>(R.id.tv_category_name)

                if (position < categories.size) {
                    val category = categories[position]
                    ivIcon.setImageResource(category.iconResId)
                    tvName.text = category.name
                    // A preset is highlighted only when its name matches and custom mode is off,
                    // so after tapping the custom tile no preset stays highlighted even though
                    // selectedCategory may still hold it.
                    itemView.isSelected = selectedCategory == category.name && !customSelected
                } else {
                    ivIcon.setImageResource(R.mipmap.ic_category_default)
                    tvName.text = "自定义"
                    itemView.isSelected = customSelected
                }

                itemView.setOnClickListener {
                    if (position < categories.size) {
                        val selectedCat = categories[position]
                        selectedCategory = selectedCat.name
                        customSelected = false
                        llCustomCategory.visibility = View.GONE
                        // Clearing the field means the custom entry starts empty the next time the
                        // custom tile is opened.
                        etCustomCategory.setText("")
                        tvSelectedCategory.text = selectedCategory ?: "未选择"
                        // notifyDataSetChanged redraws every tile so the highlight follows the new
                        // choice.
                        notifyDataSetChanged()
                    } else {
                        // Tapping the custom tile leaves selectedCategory unchanged; until the
                        // typed text is confirmed, the previous category stays in effect and is
                        // what Save would store.
                        customSelected = true
                        llCustomCategory.visibility = View.VISIBLE
                        etCustomCategory.requestFocus()
                        tvSelectedCategory.text = selectedCategory ?: "未选择"
                        notifyDataSetChanged()
                    }
                }

                return itemView
            }
        }

        gvCategories.adapter = categoryAdapter

        // 确认自定义类别按钮点击事件
        btnConfirmCustom.setOnClickListener {
            // Trimming first makes input of only spaces count as empty, so it is rejected with a
            // toast.
            val customCategory = etCustomCategory.text.toString().trim()
            if (TextUtils.isEmpty(customCategory)) {
                Toast.makeText(requireContext(), "请输入自定义类别", Toast.LENGTH_SHORT).show()
            } else {
                // customSelected stays true here, so the custom tile remains highlighted while the
                // summary shows the typed name.
                selectedCategory = customCategory
                llCustomCategory.visibility = View.GONE
                tvSelectedCategory.text = selectedCategory ?: "未选择"
                Toast.makeText(requireContext(), "已选择: $customCategory", Toast.LENGTH_SHORT).show()
            }
        }

        // 按钮点击事件
        btnCancel.setOnClickListener {
            dismiss()
        }

        btnSave.setOnClickListener {
            // Null becomes an empty string so the single isEmpty check below covers both cases.
            val category = selectedCategory ?: ""
            val amountText = etAmount.text.toString().trim()
            val remark = etRemark.text.toString().trim()

            // Checks run in the order amount, category, then parsing and sign, so each tap reports
            // only the first problem found.
            if (TextUtils.isEmpty(amountText)) {
                Toast.makeText(requireContext(), "请输入金额", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(category)) {
                Toast.makeText(requireContext(), "请选择类别", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            try {
                val amount = amountText.toDouble()
                if (amount <= 0) {
                    Toast.makeText(requireContext(), "金额必须大于0", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // The dialog closes only after a positive amount; every failed check returns early
                // and leaves it open with the fields intact.
                listener?.onRecordAdded(category, amount, remark)
                dismiss()
            } catch (e: NumberFormatException) {
                Toast.makeText(requireContext(), "请输入有效的金额", Toast.LENGTH_SHORT).show()
            }
        }

        builder.setView(view)
        return builder.create()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the context passed to onAttach is checked; a parent fragment that implements the
        // interface is not looked up here.
        if (context is OnRecordAddedListener) {
            listener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference on detach means the dialog keeps no pointer to the host after it
        // leaves it.
        listener = null
    }

    /**
     * Pairs a display name with a drawable resource id for one grid tile.
     */
    data class CategoryItem(
        val name: String,
        val iconResId: Int
    )

    interface OnRecordAddedListener {
        /**
         * Called once per successful Save with a trimmed remark, which may be empty, and an amount
         * greater than zero.
         */
        fun onRecordAdded(category: String, amount: Double, remark: String)
    }
}
