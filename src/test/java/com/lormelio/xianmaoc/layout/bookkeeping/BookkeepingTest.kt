/*
 * Drives the bookkeeping screen under Robolectric and checks its Room-backed storage directly.
 * Each UI test opens the screen inside CoreActivity and works the add-record dialog by typing and
 * clicking. It then waits for the list, the empty hint and the calendar dots to catch up, because
 * storage work runs off the main thread while the checks run on it. Today's date and the storage
 * test's instants are both built in GMT+8, the zone in which records are grouped by day. After
 * every test the database singleton is closed and cleared by reflection.
 */
package com.lormelio.xianmaoc.layout.bookkeeping

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lormelio.xianmaoc.layout.bookkeeping.BookkeepingFragment.BookkeepingRecord
import com.naszf8s.kunxiao.R
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.spans.DotSpan
import com.special.synthesize.layer.dlayer.CoreActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class BookkeepingTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The screen's date label and the storage day keys are compared in this zone, so today's date
     * and the March 2024 instants are built in it rather than in the JVM default.
     */
    private val gmt8 = TimeZone.getTimeZone("GMT+8")

    @After
    fun dropDatabaseSingleton() {
        // INSTANCE is read and written with a null receiver, so it is a static field. Closing
        // alone would leave the closed instance cached there, so it is also set to null.
        val field = BookkeepingDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (field.get(null) as BookkeepingDatabase?)?.close()
        field.set(null, null)
    }

    /**
     * Advances the main looper's clock by 20 ms and runs whatever falls due in that span, posted
     * work and short delays alike.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Room runs on Dispatchers.IO: lets the main looper and the IO threads take turns until [done]. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // Up to 300 rounds of 20 ms looper time plus 10 ms of real sleep, about 3 s of wall time,
        // before the test fails with the given description.
        repeat(300) {
            idle()
            if (done()) return
            // The real sleep gives the IO threads time to finish; idling the looper alone does not
            // move those threads along.
            Thread.sleep(10)
        }
        fail("timed out: $what")
    }

    private fun openBookkeeping(): Fragment {
        // The lookup below uses the path string as the fragment tag, so the two strings must stay
        // equal or the !! fails.
        val intent = Intent(app, CoreActivity::class.java)
            .putExtra("path", "/ABB/Clayer/Bookkeeping").putExtra("name", "/Syn/Dlayer/Core")
        val core = Robolectric.buildActivity(CoreActivity::class.java, intent).setup().get()
        idle()
        return core.supportFragmentManager.findFragmentByTag("/ABB/Clayer/Bookkeeping")!!
    }

    private fun openAddDialog(screen: Fragment): Pair<AddRecordDialog, Dialog> {
        // Idling lets the dialog's fragment transaction commit before it is looked up in the
        // screen's child fragment manager.
        screen.requireView().findViewById<View>(R.id.btn_add_record).performClick()
        idle()
        val dialog = screen.childFragmentManager.findFragmentByTag("AddRecordDialog") as AddRecordDialog
        // Returns the dialog fragment, for setting its fields directly, and its Dialog, for
        // finding views and checking isShowing.
        return dialog to dialog.requireDialog()
    }

    /**
     * Both fields are always overwritten, so a remark from an earlier call never carries into this
     * one. One idle puts the toast and any dismissal in place before returning.
     */
    private fun save(dialog: Dialog, amount: String, remark: String = "") {
        dialog.findViewById<EditText>(R.id.et_amount).setText(amount)
        dialog.findViewById<EditText>(R.id.et_remark).setText(remark)
        dialog.findViewById<View>(R.id.btn_save).performClick()
        idle()
    }

    /**
     * Depth-first list of a view and all its descendants, with the view itself first.
     */
    private fun views(group: View): List<View> =
        listOf(group) + ((group as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The calendar's cell of [day] in its month's page (other months' copies are invisible). */
    private fun dayCell(calendar: MaterialCalendarView, day: CalendarDay): CheckedTextView =
        views(calendar).filterIsInstance<CheckedTextView>().single {
            // getDate is called by reflection, and single fails unless exactly one visible cell
            // carries the day.
            it.visibility == View.VISIBLE &&
                it.javaClass.getMethod("getDate").apply { isAccessible = true }.invoke(it) == day
        }

    /**
     * A day counts as marked when its cell text carries at least one DotSpan; text that is not
     * Spanned counts as unmarked.
     */
    private fun marked(cell: TextView) =
        (cell.text as? Spanned)?.getSpans(0, cell.text.length, DotSpan::class.java)?.isNotEmpty() == true

    /**
     * Reads only the row at adapter position 0, and the !! fails if that holder is not laid out
     * yet, so callers wait on the item count first.
     */
    private fun row(list: RecyclerView, id: Int) =
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(id).text.toString()

    /**
     * Reads through BookkeepingRoomStorage, bypassing the screen, so the UI assertions can be
     * checked against what storage holds.
     */
    private fun stored(date: Date) = runBlocking { BookkeepingRoomStorage.loadRecordsByDate(app, date) }

    @Test
    fun opensOnTodayAndAddsListsMarksSwitchesDaysAndDeletes() {
        val screen = openBookkeeping()
        val view = screen.requireView()
        val calendar = view.findViewById<MaterialCalendarView>(R.id.calendar_view)
        val label = view.findViewById<TextView>(R.id.tv_selected_date)
        val list = view.findViewById<RecyclerView>(R.id.rv_records)
        val hint = view.findViewById<TextView>(R.id.tv_empty_hint)
        // Today is derived in GMT+8, and %tF formats it as yyyy-MM-dd, the form the date label is
        // expected to show.
        val now = Calendar.getInstance(gmt8, Locale.ENGLISH)
        val today = CalendarDay.from(now)
        val todayText = String.format(Locale.ENGLISH, "%tF", now)
        assertEquals(todayText, label.text.toString())
        assertEquals(today, calendar.selectedDate)
        // A fresh database has no records, so the hint shows and the list is gone. The load is
        // asynchronous, hence the wait.
        waitFor("empty hint") { hint.visibility == View.VISIBLE && list.visibility == View.GONE }

        val (_, dialog) = openAddDialog(screen)
        // An empty amount is refused with a toast and the dialog stays open, so the same dialog is
        // reused for the valid save.
        save(dialog, "")
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast())
        save(dialog, "12.5", "午饭")
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
        waitFor("the record listed") { list.adapter!!.itemCount == 1 && list.visibility == View.VISIBLE }
        // No category was picked, so the record carries the one the dialog starts with. The amount
        // is shown with two decimals, so 12.5 becomes ¥12.50.
        assertEquals("住宿", row(list, R.id.tv_category))
        assertEquals("午饭", row(list, R.id.tv_description))
        assertEquals("¥12.50", row(list, R.id.tv_amount))
        assertEquals(listOf("住宿" to 12.5), stored(Date()).map { it.category to it.amount })
        waitFor("today marked") { marked(dayCell(calendar, today)) }

        // Stays in today's month so its cell is on the visible page: the day before, or on the
        // 1st, the 2nd.
        val otherDay = CalendarDay.from(today.year, today.month, if (today.day > 1) today.day - 1 else today.day + 1)
        dayCell(calendar, otherDay).performClick()
        waitFor("the other day's empty list") { list.adapter!!.itemCount == 0 && hint.visibility == View.VISIBLE }
        // CalendarDay months are zero-based here, hence month + 1: a month value of 2 prints as
        // 03.
        assertEquals(String.format(Locale.ENGLISH, "%04d-%02d-%02d", otherDay.year, otherDay.month + 1, otherDay.day),
            label.text.toString())
        // A day without records carries no dot.
        assertFalse(marked(dayCell(calendar, otherDay)))

        dayCell(calendar, today).performClick()
        waitFor("today's record again") { list.adapter!!.itemCount == 1 }
        assertEquals(todayText, label.text.toString())

        // Deleting from the row must clear, in turn, the list, the stored records and today's dot.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_delete).performClick()
        waitFor("the record deleted") { list.adapter!!.itemCount == 0 && hint.visibility == View.VISIBLE }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<BookkeepingRecord>(), stored(Date()))
        // The dot goes away asynchronously after the delete, so this is waited for too.
        waitFor("today unmarked") { !marked(dayCell(calendar, today)) }
    }

    @Test
    fun addDialogRejectsEmptyZeroNegativeOrInvalidAmountsAndAMissingCategory() {
        val screen = openBookkeeping()
        val (fragment, dialog) = openAddDialog(screen)
        // Every amount is tried in the same open dialog. The amount is passed as the assertion
        // message, so a failure names the input that drew the wrong toast.
        for ((amount, toast) in listOf("" to "请输入金额", "   " to "请输入金额", "0" to "金额必须大于0",
                "-5" to "金额必须大于0", "12a" to "请输入有效的金额")) {
            save(dialog, amount)
            assertEquals(amount, toast, ShadowToast.getTextOfLatestToast())
            assertTrue(dialog.isShowing)
        }
        // The category is cleared through the fragment's own field, so with a valid amount the
        // category check is the only one left to fail.
        fragment.selectedCategory = null
        save(dialog, "8")
        assertEquals("请选择类别", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        // None of the refused saves reached storage.
        assertEquals(emptyList<BookkeepingRecord>(), stored(Date()))
    }

    @Test
    fun customCategoryIsConfirmedBeforeSavingAndListedWithItsRemark() {
        val screen = openBookkeeping()
        val (_, dialog) = openAddDialog(screen)
        val grid = dialog.findViewById<GridView>(R.id.gv_categories)
        val panel = dialog.findViewById<View>(R.id.ll_custom_category)
        val selected = dialog.findViewById<TextView>(R.id.tv_selected_category)
        // Keeping only direct children of the grid picks the cell view itself, not the name
        // TextView inside it.
        fun cell(name: String) = views(grid).first { it.parent === grid &&
            it.findViewById<TextView>(R.id.tv_category_name).text == name }

        // Eight cells, the custom entry among them.
        assertEquals(8, grid.adapter.count)
        cell("工资").performClick()
        assertEquals("工资", selected.text.toString())
        // Choosing the custom entry only opens the panel; the selection stays 工资 until a name is
        // confirmed.
        cell("自定义").performClick()
        assertEquals(View.VISIBLE, panel.visibility)
        // Confirming with an empty name is refused and keeps the earlier selection.
        dialog.findViewById<View>(R.id.btn_confirm_custom).performClick()
        assertEquals("请输入自定义类别", ShadowToast.getTextOfLatestToast())
        assertEquals("工资", selected.text.toString())
        // Surrounding spaces are trimmed, so " 宠物 " is confirmed as 宠物, and the panel then closes.
        dialog.findViewById<EditText>(R.id.et_custom_category).setText(" 宠物 ")
        dialog.findViewById<View>(R.id.btn_confirm_custom).performClick()
        assertEquals("已选择: 宠物", ShadowToast.getTextOfLatestToast())
        assertEquals("宠物", selected.text.toString())
        assertEquals(View.GONE, panel.visibility)

        save(dialog, "30", "猫粮")
        assertFalse(dialog.isShowing)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_records)
        waitFor("the record listed") { list.adapter!!.itemCount == 1 }
        assertEquals("宠物", row(list, R.id.tv_category))
        assertEquals("猫粮", row(list, R.id.tv_description))
        assertEquals("¥30.00", row(list, R.id.tv_amount))
    }

    @Test
    fun storageKeysRecordsByTheirGmt8DayListsEachDayOnceAndDeletesById() = runBlocking {
        // clear() zeroes the seconds and milliseconds, so each instant is exact to the minute in
        // GMT+8; at(9, 0, 0) is the start of 9 March 2024 there.
        fun at(day: Int, hour: Int, minute: Int) = Calendar.getInstance(gmt8, Locale.ENGLISH)
            .apply { clear(); set(2024, Calendar.MARCH, day, hour, minute) }.time
        fun record(id: String, date: Date) = BookkeepingRecord(id = id, date = date, time = "08:00",
            category = "日常", amount = 1.0, description = "")
        // The 08:00 and 23:30 records share the 9th, since 23:30 in GMT+8 is 15:30 UTC on the same
        // day.
        BookkeepingRoomStorage.saveRecord(app, record("morning", at(9, 8, 0)))
        BookkeepingRoomStorage.saveRecord(app, record("night", at(9, 23, 30)))
        // 00:15 in GMT+8 is still the 9th in UTC: it belongs to the 10th.
        BookkeepingRoomStorage.saveRecord(app, record("next", at(10, 0, 15)))

        // Any time of the day finds that day's records; noon is used.
        fun ids(day: Int) = runBlocking { BookkeepingRoomStorage.loadRecordsByDate(app, at(day, 12, 0)).map { it.id }.toSet() }
        assertEquals(setOf("morning", "night"), ids(9))
        assertEquals(setOf("next"), ids(10))
        // Two records on the 9th still yield a single entry, and each entry is the GMT+8 midnight
        // of a day with records.
        assertEquals(setOf(at(9, 0, 0), at(10, 0, 0)),
            BookkeepingRoomStorage.getAllRecordDates(app).also { assertEquals(2, it.size) }.map { Date(it) }.toSet())

        BookkeepingRoomStorage.deleteRecord(app, "morning")
        assertEquals(setOf("night"), ids(9))
        BookkeepingRoomStorage.deleteRecord(app, "night")
        assertEquals(emptySet<String>(), ids(9))
        // deleteRecord goes by id; once both records of the 9th are gone, that day no longer
        // appears among the dates.
        assertEquals(listOf(at(10, 0, 0).time), BookkeepingRoomStorage.getAllRecordDates(app))
    }
}
