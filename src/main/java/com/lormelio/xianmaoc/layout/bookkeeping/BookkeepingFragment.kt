/*
 * Keeps an expense log tied to a calendar. A selected day is held as a Date, its records are read
 * from BookkeepingRoomStorage, sorted newest first and diffed into RecordAdapter, and every stored
 * day gets a dot on the calendar. Calendar taps go through the companion's onDateSelected, which
 * cleans the day, stores it in currentSelectedDate and reloads the list. The add button opens
 * AddRecordDialog, whose onRecordAdded callback builds a record for the selected day, saves it and
 * refreshes both the list and the dots. Loads need currentSelectedDate, which stays null until
 * initView sets it; until then loadRecordsForSelectedDate returns at once.
 */
package com.lormelio.xianmaoc.layout.bookkeeping

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.databinding.FragmentBookkeepingBinding
import com.lormelio.xianmaoc.databinding.ItemBookkeepingRecordBinding
import com.app.xianmaoc.layout.main.assist.MainContract
import com.app.xianmaoc.layout.main.assist.MainPresenter
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.spans.DotSpan
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Registered under this route path, so it can be looked up by path rather than by class.
 */
@Route(path = "/ABB/Clayer/Bookkeeping")
class BookkeepingFragment<M : MainContract.Model, V : MVPContract.View, P : MainContract.Presenter<M, V, I>, B : FragmentBookkeepingBinding, I : BaseInfo> :
    MVPFragment<M, V, P, B, I>(), MVPContract.View, AddRecordDialog.OnRecordAddedListener {

    // 控件
    private lateinit var calendarView: MaterialCalendarView
    private lateinit var tvSelectedDate: TextView
    private lateinit var btnAddRecord: ImageButton
    internal lateinit var rvRecords: RecyclerView
    internal lateinit var tvEmptyHint: TextView

    // 数据变量【彻底用 Date 存储日期，不碰 CalendarDay】
    private var currentSelectedDate: Date? = null
    /**
     * One adapter instance serves the fragment's whole life; loadRecordsForSelectedDate swaps its
     * records list and dispatches the diff to it.
     */
    internal val recordAdapter = RecordAdapter()
    // ✅ 协程任务句柄
    private var loadRecordsJob: Job? = null

    // 日期格式化（全局标准）
    private val dateFormatter by lazy {
        // Day keys are formatted in the fixed GMT+8 zone with English digits, so an instant gives
        // the same yyyy-MM-dd on any device; for example, 17:00 UTC already formats as the
        // following day.
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("GMT+8")
        }
    }
    /**
     * Produces the HH:mm string stored in each record's time field, in the same zone so that
     * parseRecordDateTime can rebuild the instant.
     */
    private val timeFormatter by lazy {
        SimpleDateFormat("HH:mm", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("GMT+8")
        }
    }

    /**
     * Parses "key time" strings for sorting, so its pattern must equal the getDateKey output and
     * the timeFormatter output joined by one space.
     */
    private val datetimeFormatter by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("GMT+8")
        }
    }

    /**
     * One ledger entry: date holds the day and time holds HH:mm separately. id is the key for
     * diffing and deleting, and data-class equality decides areContentsTheSame.
     */
    data class BookkeepingRecord(
        val id: String,
        val date: Date,
        val time: String,
        val type: String = "record",
        val category: String,
        val amount: Double,
        val description: String
    )

    override fun initPresenter(): P {
        return MainPresenter<M, V, I>(requireActivity()) as P
    }

    override fun initBindLayout(): Int {
        return R.layout.fragment_bookkeeping
    }

    override fun initView() {
        //广告
        EventAny.post(
            "/Irp/Alayer/Main",
            "AD",
            ADInfo(
                requireActivity(),
                bindingBaseView.root.findViewById<FrameLayout>(R.id.adContent),
                "/ABB/Clayer/Home"
            )
        )

        // Views are found by id on the bound root; these lateinit fields must be set before any
        // load or decorator update touches them.
        calendarView = binding.root.findViewById<MaterialCalendarView>(R.id.calendar_view)
        tvSelectedDate = binding.root.findViewById<TextView>(R.id.tv_selected_date)
        btnAddRecord = binding.root.findViewById<ImageButton>(R.id.btn_add_record)
        rvRecords = binding.root.findViewById<RecyclerView>(R.id.rv_records)
        tvEmptyHint = binding.root.findViewById<TextView>(R.id.tv_empty_hint)

        rvRecords.layoutManager = LinearLayoutManager(requireContext())
        // Stays empty until the first load assigns records.
        rvRecords.adapter = recordAdapter

        // 使用清零时分秒的日期，避免时区偏移
        val today = getCleanTodayDate()
        currentSelectedDate = today
        // Shows today's key before any records arrive.
        updateSelectedDateUI(today)
        // 设置选中状态
        val todayDay = CalendarDay.from(Calendar.getInstance(DateUtils.timeZone, DateUtils.locale).apply { time = today })
        // The CalendarDay is built through a Calendar in DateUtils.timeZone, so the highlighted
        // cell matches the cleaned today.
        calendarView.setSelectedDate(todayDay)
        // Today in GMT+8 may fall in the device's next month, which is then the month shown.
        calendarView.setCurrentDate(todayDay)
        // 日期选中监听
        calendarView.setOnDateChangedListener { widget, date, selected -> onDateSelected(this@BookkeepingFragment, widget, date, selected,) }

        btnAddRecord.setOnClickListener {  onAddClick(this@BookkeepingFragment, it) }

        // 加载数据
        loadRecordsForSelectedDate()
        // Dots come from all stored days, independent of the selected one.
        updateCalendarDecorators()
    }

    /**
     * CalendarDay → 干净的Date
     */
    private fun convertCalendarDayToCleanDate(calendarDay: CalendarDay): Date {
        return DateUtils.cleanDate(calendarDay)
    }

    // 添加记录
    private fun addRecord(record: BookkeepingRecord) {
        // Saves first, then reloads the list only when the record's day key equals the selected
        // day's (falling back to now if none is selected). Dots are refreshed in every case, since
        // a new day may now have a record.
        lifecycleScope.launch {
            BookkeepingRoomStorage.saveRecord(requireContext(), record)
            if (getDateKey(currentSelectedDate ?: Date()) == getDateKey(record.date)) {
                loadRecordsForSelectedDate()
            }
            updateCalendarDecorators()
            Log.d("Bookkeeping", "添加记录成功：dateKey=${getDateKey(record.date)}, id=${record.id}")
        }
    }

    /**
     * Called from each row's delete button. It removes by id and then reloads the selected day and
     * all dots, because the removed record may have been its day's last.
     */
    fun deleteRecord(recordId: String) {
        lifecycleScope.launch {
            BookkeepingRoomStorage.deleteRecord(requireContext(), recordId)
            loadRecordsForSelectedDate()
            updateCalendarDecorators()
            Toast.makeText(requireContext(), "删除成功", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Replaces by deleting the old id and then saving the new record, in that order inside one
     * coroutine; the new record's id need not equal recordId.
     */
    private fun editRecord(recordId: String, updatedRecord: BookkeepingRecord) {
        lifecycleScope.launch {
            BookkeepingRoomStorage.deleteRecord(requireContext(), recordId)
            BookkeepingRoomStorage.saveRecord(requireContext(), updatedRecord)
            loadRecordsForSelectedDate()
            updateCalendarDecorators()
        }
    }

    private fun getCleanTodayDate(): Date {
        // Midnight-cleaned instant of now, as produced by DateUtils.
        return Date(DateUtils.cleanDateMillis(Date()))
    }

    /**
     * 获取日期key：Date → 清零时分秒 → 格式化 yyyy-MM-dd
     */
    internal fun getDateKey(date: Date): String {
        // Truncates to midnight in GMT+8 before formatting, so any two instants on the same GMT+8
        // day give one key. On an exception the trace is printed and an empty key is returned.
        return try {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"), Locale.ENGLISH).apply {
                time = date
                // 清零时分秒毫秒，只保留日期
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            dateFormatter.format(calendar.time)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun parseRecordDateTime(record: BookkeepingRecord): Date {
        return try {
            // 用日期key + 记录里的时分，拼接成完整时间
            val dateTimeStr = getDateKey(record.date) + " " + record.time
            // A null parse result or a thrown exception both give Date(0), so unreadable records
            // sort after all others in the descending order.
            datetimeFormatter.parse(dateTimeStr) ?: Date(0)
        } catch (e: Exception) {
            e.printStackTrace()
            Date(0)
        }
    }

    /**
     * 加载选中日期的记录
     */
    private fun loadRecordsForSelectedDate() {
        // Nothing to load until a day has been selected.
        val selectedDate = currentSelectedDate ?: return
        // 获取查询的时间戳
        val queryTimestamp = DateUtils.cleanDateMillis(selectedDate)
        // 打印时间戳关键信息
        Log.i("TimestampCheck", """
            查询日期：${dateFormatter.format(selectedDate)} → 时间戳：$queryTimestamp
        """.trimIndent())

        // Cancels any earlier load still in flight, so that after quick successive selections only
        // the latest query is meant to fill the list.
        loadRecordsJob?.cancel()
        // 启动协程
        loadRecordsJob = lifecycleScope.launch {
            // 1. 从Storage读取选中日期的记录
            val records = BookkeepingRoomStorage.loadRecordsByDate(requireContext(), selectedDate)
            // 2. 按时间倒序排序
            val sortedRecords = records.sortedByDescending { parseRecordDateTime(it) }
            // 3. 切到主线程刷新UI
            withContext(Dispatchers.Main) {
                // 4. 局部刷新RecyclerView
                recordAdapter.run {
                    // The old list is the adapter's current records and the new one is
                    // sortedRecords. Items match by id and contents by data-class equality, so a
                    // changed amount under the same id becomes a change rather than a remove plus
                    // insert.
                    val diffCallback = object : DiffUtil.Callback() {
                        override fun getOldListSize() = this@BookkeepingFragment.recordAdapter.records.size
                        override fun getNewListSize() = sortedRecords.size

                        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                            return this@BookkeepingFragment.recordAdapter.records.getOrNull(oldItemPosition)?.id == sortedRecords.getOrNull(newItemPosition)?.id
                        }

                        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                            return this@BookkeepingFragment.recordAdapter.records.getOrNull(oldItemPosition) == sortedRecords.getOrNull(newItemPosition)
                        }
                    }
                    // The diff has to be computed before records is replaced, because the callback
                    // reads the old list from the adapter.
                    val result = DiffUtil.calculateDiff(diffCallback)
                    // ✅ 注意这里也必须用 @ 指向 Adapter！
                    this@BookkeepingFragment.recordAdapter.records = ArrayList(sortedRecords)
                    result.dispatchUpdatesTo(this@BookkeepingFragment.recordAdapter)
                }
                // The empty hint and the list swap visibility, so exactly one of the two is shown.
                tvEmptyHint.visibility = if (sortedRecords.isEmpty()) View.VISIBLE else View.GONE
                rvRecords.visibility = if (sortedRecords.isEmpty()) View.GONE else View.VISIBLE
            }
            Log.d("Bookkeeping", "✅ 加载日期记录：dateKey=${getDateKey(selectedDate)}, 数量=${sortedRecords.size}")
        }
    }

    private fun showAddRecordDialog() {
        AddRecordDialog().apply {
            // The fragment itself is the listener, so a confirmed dialog calls onRecordAdded.
            listener = this@BookkeepingFragment
        }.show(childFragmentManager, "AddRecordDialog")
    }

    /**
     * An inner class, so rows can call the fragment's deleteRecord; records is only ever replaced
     * as a whole, never changed in place.
     */
    internal inner class RecordAdapter : RecyclerView.Adapter<RecordAdapter.RecordViewHolder>() {
        internal var records: List<BookkeepingRecord> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
            val binding = ItemBookkeepingRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RecordViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
            val record = records[position]

            holder.binding.apply {
                tvCategory.text = record.category
                // An empty description shows a placeholder instead of a blank line.
                tvDescription.text = if (record.description.isEmpty()) "无备注" else record.description
                tvTime.text = record.time
                // Two decimals with English digits; for example, 12.5 shows as ¥12.50.
                tvAmount.text = "¥%.2f".format(Locale.ENGLISH, record.amount)

                // 按分类选择图标
                val iconRes = when (record.category) {
                    "工资" -> R.mipmap.ic_category_salary           // 工资
                    "日常" -> R.mipmap.ic_category_everyday         // 日常
                    "娱乐" -> R.mipmap.ic_category_entertainment    // 娱乐
                    "购物" -> R.mipmap.ic_category_shopping         // 购物
                    "门票" -> R.mipmap.ic_category_tickets          // 门票
                    "住宿" -> R.mipmap.ic_category_accommodation    // 住宿
                    "交通" -> R.mipmap.ic_category_transportation   // 交通
                    else -> R.mipmap.ic_category_default           // 默认（例如其他）
                }
                // Categories not listed above fall back to the default icon.
                ivIcon.setImageResource(iconRes)

                // The listener is set again on every bind, because a recycled holder would
                // otherwise delete the id of the record it showed before.
                btnDelete.setOnClickListener {
                    deleteRecord(record.id)
                }
            }
        }

        override fun getItemCount() = records.size

        inner class RecordViewHolder(
            val binding: ItemBookkeepingRecordBinding
        ) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * 标记有记录的日期
     */
    internal inner class DotDecorator(private val dates: List<CalendarDay>) : DayViewDecorator {
        /**
         * Relies on CalendarDay equality, so each dot date must be built with the same year, month
         * and day convention as the calendar's own days.
         */
        override fun shouldDecorate(day: CalendarDay): Boolean {
            return dates.contains(day)
        }

        override fun decorate(view: DayViewFacade) {
            // Draws a dot of radius 6 in the accent colour; requireContext means this only works
            // while the fragment is attached.
            view.addSpan(DotSpan(6f, ContextCompat.getColor(requireContext(), R.color.colorAccent)))
        }

    }

    private fun updateCalendarDecorators() {
        // Clears every decorator first, so days with no records left lose their dot, and then
        // rebuilds a single DotDecorator from every stored day.
        lifecycleScope.launch {
            // 清空旧装饰器
            calendarView.removeDecorators()

            // 获取所有有记录日期的时间戳
            val dateKeys = BookkeepingRoomStorage.getAllRecordDates(requireContext())
            val datesWithDots = mutableListOf<CalendarDay>()

            dateKeys.forEach { dateMillis ->
                try {
                    // Each stored timestamp is read in DateUtils.timeZone. The month goes to
                    // CalendarDay as Calendar.MONTH returns it, the same base that onDateSelected
                    // shifts by +1 for logging.
                    val calendar = Calendar.getInstance(DateUtils.timeZone, DateUtils.locale).apply {
                        timeInMillis = dateMillis
                    }

                    datesWithDots.add(CalendarDay(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)
                    ))
                } catch (e: Exception) {
                    // A failing entry is logged and skipped; the other days still get their dots.
                    Log.e("CalendarDecorator", "日期转换失败: ${e.message}")
                }
            }

            // 有记录时添加装饰器
            if (datesWithDots.isNotEmpty()) {
                // No decorator is added when no day has records.
                calendarView.addDecorator(DotDecorator(datesWithDots))
            }
        }
    }

    private fun updateSelectedDateUI(date: Date) {
        // Shows the day in the GMT+8 key format.
        tvSelectedDate.text = dateFormatter.format(date)
    }

    override fun onRecordAdded(category: String, amount: Double, remark: String) {
        // Without a selected day the record is refused with a toast.
        val date = currentSelectedDate ?: run {
            Toast.makeText(requireContext(), "请先选择日期", Toast.LENGTH_SHORT).show()
            return
        }
        // The date is the selected day cleaned again. The time is the current GMT+8 clock, so a
        // record added for a past day carries the present time of day.
        val cleanDate = DateUtils.cleanDateMillis(date)
        val correctDate = Date(cleanDate)// 强制绑定正确的日期

        val timeStr = timeFormatter.format(Date())
        // A random id keys both diffing and deletion.
        val recordId = UUID.randomUUID().toString()
        val record = BookkeepingRecord(
            id = recordId,
            date = correctDate,
            time = timeStr,
            type = "record",
            category = category,
            amount = amount,
            description = remark
        )

        addRecord(record)
        // The toast is shown right after the save is launched, before the save has finished.
        Toast.makeText(requireContext(), "添加成功", Toast.LENGTH_SHORT).show()
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list and the dots on every resume, so changes made while paused appear.
        loadRecordsForSelectedDate()
        updateCalendarDecorators()
    }

    companion object {
        /**
         * Acts only on selection and ignores deselect events. It converts the CalendarDay via
         * DateUtils, re-reads year, month and day in DateUtils.timeZone, and compares them with
         * the CalendarDay, with the month made 1-based on both sides. A mismatch is logged and the
         * date is rebuilt with DateUtils.cleanDate. Unlike addRecord, this path does not refresh
         * the dots.
         */
        private fun <M : MainContract.Model, V : MVPContract.View, P : MainContract.Presenter<M, V, I>, B : FragmentBookkeepingBinding, I : BaseInfo> onDateSelected(
            bookkeepingFragment: BookkeepingFragment<M, V, P, B, I>,
            widget: MaterialCalendarView,
            date: CalendarDay,
            selected: Boolean
        ) {
            if (selected) {
                // CalendarDay 转换成干净的Date
                var calendarDateClean = bookkeepingFragment.convertCalendarDayToCleanDate(date)

                // 校验转换结果是否与选中的日期一致
                val calendarTemp = Calendar.getInstance(DateUtils.timeZone, DateUtils.locale).apply {
                    time = calendarDateClean
                }
                val checkYear = calendarTemp.get(Calendar.YEAR)
                val checkMonth = calendarTemp.get(Calendar.MONTH) + 1
                val checkDay = calendarTemp.get(Calendar.DAY_OF_MONTH)
                val oriDay = date.day
                val oriMonth = date.month + 1
                val oriYear = date.year
                if (checkYear != oriYear || checkMonth != oriMonth || checkDay != oriDay) {
                    Log.e("DateError", "日期转换错误：选中${oriYear}-${oriMonth}-${oriDay} → 转换后${checkYear}-${checkMonth}-${checkDay}，兜底重建")
                    // 兜底：用 DateUtils 从 CalendarDay 重建日期
                    calendarDateClean = DateUtils.cleanDate(date)
                }
                // Stored before loading, because loadRecordsForSelectedDate reads
                // currentSelectedDate.
                bookkeepingFragment.currentSelectedDate = calendarDateClean

                // 刷新UI
                bookkeepingFragment.updateSelectedDateUI(calendarDateClean)

                // 加载记录
                bookkeepingFragment.loadRecordsForSelectedDate()

                // 打印对比日志
                Log.i("DateSelect", """
                    选中CalendarDay: $date → 最终Date: ${bookkeepingFragment.dateFormatter.format(calendarDateClean)} → 时间戳: ${DateUtils.cleanDateMillis(calendarDateClean)}
                """.trimIndent())
            }
        }
        /**
         * Click handler for the add button; it only opens the add dialog.
         */
        private fun <M : MainContract.Model, V : MVPContract.View, P : MainContract.Presenter<M, V, I>, B : FragmentBookkeepingBinding, I : BaseInfo> onAddClick(
            bookkeepingFragment: BookkeepingFragment<M, V, P, B, I>,
            view: View?
        ) {
            bookkeepingFragment.showAddRecordDialog()
        }
    }
}
