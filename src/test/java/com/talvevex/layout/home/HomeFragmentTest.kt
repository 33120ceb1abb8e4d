/*
 * Exercises the home tab and the alarm editor end to end. Each test seeds alarms through store or
 * preferences and starts the launcher-to-CoreActivity chain with startMainScreen(). It then drives
 * cards, scene buttons, dialogs or the editor and checks the stored list, the alarms registered
 * with the shadow AlarmManager and the shown texts. Activities that the app starts are never
 * launched by themselves: tests read the queued intent and build them, or feed a result back by
 * hand. Every screen goes into screens so that it can be destroyed after the test.
 */
package com.talvevex.layout.home

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lormelio.xianmaoc.essential.AppAccessibilityService
import com.lormelio.xianmaoc.layout.home.activity.AlarmEditActivity
import com.lormelio.xianmaoc.layout.home.alarm.AlarmData
import com.lormelio.xianmaoc.layout.home.alarm.AlarmReceiver
import com.lormelio.xianmaoc.layout.home.alarm.AppAlarmManager
import com.lormelio.xianmaoc.layout.home.alarm.RingMode
import com.naszf8s.kunxiao.R
import com.special.integration.layer.alayer.main.MainActivity
import com.special.synthesize.layer.dlayer.CoreActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The home tab as the main screen shows it, and the editor as the app opens it. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    /**
     * These fields are set up per test instance, so each test gets its own application and a store
     * over that application's storage.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val store = AppAlarmManager(app)
    /**
     * This getter reads the shadow again on each access, so assertions see registrations made
     * since the last read.
     */
    private val scheduled get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The default label is the same text that the editor saves for a blank label. The trailing 3
     * matches the snooze count the editor saves, which lets alarm() values equal what the editor
     * writes.
     */
    private fun alarm(id: Int, hour: Int, minute: Int, days: List<Int> = emptyList(), label: String = "闹钟",
                      mode: RingMode = RingMode.GENTLE, enabled: Boolean = true) =
        AlarmData(id, hour, minute, days, enabled, label, mode, 3)

    private fun accessibility(on: Boolean) {
        // Both secure settings are written: the enabled flag and the service list naming
        // AppAccessibilityService. Turning it off writes 0 and clears the list.
        Settings.Secure.putInt(app.contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED, if (on) 1 else 0)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            if (on) ComponentName(app, AppAccessibilityService::class.java).flattenToString() else null)
    }

    private val screens = mutableListOf<ActivityController<*>>()

    /** Screens left alive would keep receiving the in-process events of later tests. */
    @After
    fun closeScreens() = screens.forEach { it.pause().stop().destroy() }

    /** Launcher -> CoreActivity -> MainFragment, whose first tab is the home fragment. */
    private fun startMainScreen(notifications: Boolean = true): ActivityController<CoreActivity<*, *, *, *, *>> {
        // The grant or denial must come before launch because the notification prompt appears
        // while the screen starts.
        if (notifications) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        else shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The launcher's controller is kept as well, so closeScreens() destroys it.
        screens += Robolectric.buildActivity(MainActivity::class.java).setup()
        // The launcher queued CoreActivity during its setup; that intent is popped here and built.
        val core = Robolectric.buildActivity(CoreActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        screens += core
        // Idling runs the fragment transactions that were committed during setup, so home() can
        // find the home fragment by tag.
        idle()
        return core
    }

    /**
     * The home fragment sits in MainFragment's child manager, and the !! makes a changed route tag
     * fail here with a clear error.
     */
    private fun home(core: ActivityController<CoreActivity<*, *, *, *, *>>): Fragment =
        core.get().supportFragmentManager.findFragmentByTag("/ABB/Blayer/Main")!!
            .childFragmentManager.findFragmentByTag("/ABB/Clayer/Home")!!

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    private fun card(home: Fragment, position: Int): View {
        val list = home.requireView().findViewById<RecyclerView>(R.id.recyclerViewAlarms)
        // RecyclerView binds holders only for laid-out positions. Scrolling and idling binds the
        // wanted position, because findViewHolderForAdapterPosition returns null for positions
        // that are not shown.
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun cardTimes(home: Fragment): List<String> {
        val count = home.requireView().findViewById<RecyclerView>(R.id.recyclerViewAlarms).adapter!!.itemCount
        // Cards are read in adapter order, so the result shows how the list sorts them.
        return (0 until count).map { card(home, it).text(R.id.tvTime) }
    }

    /**
     * A dialog's context wraps the activity. Unwrapping stops at the first Activity, since
     * Activity is itself a ContextWrapper, or at the first context that is not a wrapper.
     */
    private fun Context.activity(): Context = if (this is ContextWrapper && this !is Activity) baseContext.activity() else this

    /** The latest dialog of this screen: screens of other test classes may still be alive. */
    private fun latestDialog(core: ActivityController<CoreActivity<*, *, *, *, *>>) = ShadowAlertDialog.getShownDialogs()
        .filterIsInstance<AlertDialog>().lastOrNull { it.context.activity() === core.get() }

    @Test
    fun homeShowsClockGreetingMoodStreakCountAndNextAlarm() {
        val hhmm = SimpleDateFormat("HH:mm", Locale.CHINA)
        val before = hhmm.format(Date())
        val core = startMainScreen()
        val home = home(core)
        // The minute may roll over between the two format calls, so either reading is accepted.
        assertTrue(home.text(R.id.tvCurrentTime) in setOf(before, hhmm.format(Date())))
        assertTrue(home.text(R.id.tvCurrentSeconds).matches(Regex(":\\d\\d")))
        assertEquals(SimpleDateFormat("M月d日 EEEE", Locale.CHINA).format(Date()), home.text(R.id.tvCurrentDate))
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // The greeting changes at hour 12 and at hour 18: 11:59 gives the first text, 12:00 to
        // 17:59 the second, and 18:00 onward the third.
        assertEquals(if (hour < 12) "早上好，新的一天开始啦" else if (hour < 18) "下午好，记得休息一下" else "晚上好，早点休息",
            home.text(R.id.tvGreeting))
        assertEquals("赖床豆：犯困", home.text(R.id.tvBeanMood))
        // With no dismissals stored, the streak badge is GONE and the mood shows its first text.
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.tvStreakBadge).visibility)
        assertEquals("共 0 个响铃", home.text(R.id.tvAlarmCount))
        assertEquals("暂无即将响铃的闹钟", home.text(R.id.tvNextAlarmInfo))
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.tvEmptyState).visibility)

        // The clock ticks every second.
        home.requireView().findViewById<TextView>(R.id.tvCurrentSeconds).text = ""
        // The text is cleared first, so matching after one second of looper time shows that the
        // ticker wrote it again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(home.text(R.id.tvCurrentSeconds).matches(Regex(":\\d\\d")))

        // Dismissals today and yesterday, and a reminder 1 day 2 h 31 min ahead (to the minute).
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }.time
        // Each day gets its own dismiss_day_yyyy-MM-dd key. Marking today and yesterday gives the
        // two-day streak and the second mood text asserted below, and commit() writes at once,
        // before the reload.
        app.getSharedPreferences("alarm_insights_v7", 0).edit()
            .putInt("dismiss_day_" + day.format(Date()), 1).putInt("dismiss_day_" + day.format(yesterday), 1).commit()
        // The alarm keeps only hour and minute, which drops the current seconds. At 10:00:20, for
        // example, it targets 12:31:00 the next day, 1 day 2 h 30 min 40 s away, so it shows 30
        // minutes. Calendar.MONTH counts from 0, hence the +1.
        val at = Calendar.getInstance().apply { add(Calendar.MINUTE, 24 * 60 + 151) }
        store.saveAlarms(listOf(AlarmData(1, at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), emptyList(),
            isDateReminder = true, targetYear = at.get(Calendar.YEAR), targetMonth = at.get(Calendar.MONTH) + 1,
            targetDay = at.get(Calendar.DAY_OF_MONTH))))
        // Pausing and resuming makes home reload the preferences and the store that were written
        // behind its back.
        core.pause().resume()
        idle()
        assertEquals("连续早起 2 天", home.text(R.id.tvStreakBadge))
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.tvStreakBadge).visibility)
        assertEquals("赖床豆：平静", home.text(R.id.tvBeanMood))
        assertEquals("共 1 个响铃", home.text(R.id.tvAlarmCount))
        assertEquals("下一个响铃：1天2小时30分钟后", home.text(R.id.tvNextAlarmInfo))
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.tvEmptyState).visibility)
        assertEquals("日期提醒", card(home, 0).text(R.id.tvRingMode))
    }

    @Test
    fun sceneButtonsAddStoredScheduledAlarmsInTimeOrder() {
        accessibility(true)
        // Both seeded alarms are disabled and so are never registered. This leaves scheduled
        // holding only the three that the scene buttons add.
        store.saveAlarms(listOf(alarm(1, 8, 0, enabled = false), alarm(2, 6, 30, enabled = false)))
        val core = startMainScreen()
        assertNull(latestDialog(core))
        for (scene in listOf(R.id.sceneMorning, R.id.sceneSleep, R.id.sceneNap)) {
            Thread.sleep(3) // ids come from the clock
            core.get().click(scene)
        }
        assertEquals("响铃已添加", ShadowToast.getTextOfLatestToast())

        // Each scene adds a 7:00 weekday alarm, so filtering by hour separates them from the 6:30
        // and 8:00 seeds. Their modes come out in tap order.
        val added = store.getAllAlarms().filter { it.hour == 7 }
        assertEquals(listOf(RingMode.GENTLE, RingMode.CHALLENGE, RingMode.BUDGET), added.map { it.ringMode })
        assertEquals(listOf("渐进唤醒", "挑战起床", "贪睡预算"), added.map { it.label })
        assertTrue(added.all { it.minute == 0 && it.days == listOf(1, 2, 3, 4, 5) && it.isEnabled })
        // Each registration carries its alarm under alarm_data2, and the ids found there must be
        // exactly the added ones.
        assertEquals(added.map { it.id }.toSet(),
            scheduled.map { (shadowOf(it.operation).savedIntent.getSerializableExtra("alarm_data2") as AlarmData).id }.toSet())
        // All three share hour, minute and days, so they share a single trigger time.
        assertEquals(setOf(AppAlarmManager.computeNextTriggerTime(added[0]).timeInMillis), scheduled.map { it.triggerAtTime }.toSet())

        val home = home(core)
        assertEquals("共 5 个响铃", home.text(R.id.tvAlarmCount))
        // The cards are sorted by time even though 8:00 was stored first. The three 7:00 cards
        // keep their add order, so position 3 is the nap's budget alarm.
        assertEquals(listOf("06:30", "07:00", "07:00", "07:00", "08:00"), cardTimes(home))
        assertEquals("贪睡预算 · 3 次", card(home, 3).text(R.id.tvRingMode))
    }

    @Test
    fun withAccessibilityOffTheGuideComesFirst() {
        accessibility(false)
        val core = startMainScreen()
        core.get().click(R.id.sceneMorning)
        // With accessibility off, the guide dialog appears and nothing is stored until the user
        // chooses.
        assertEquals("需要开启无障碍服务", shadowOf(latestDialog(core)!!).title)
        assertTrue(store.getAllAlarms().isEmpty())

        latestDialog(core)!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick() // 去开启
        idle()
        // The positive button opens the accessibility settings and closes the dialog, and adds
        // nothing.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertFalse(latestDialog(core)!!.isShowing)
        assertTrue(store.getAllAlarms().isEmpty() && scheduled.isEmpty())

        core.get().click(R.id.sceneNap)
        // The negative button goes on adding the tapped scene's alarm without the service.
        latestDialog(core)!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // 继续添加
        idle()
        assertEquals(listOf(RingMode.BUDGET), store.getAllAlarms().map { it.ringMode })
        assertEquals(1, scheduled.size)
        assertEquals("共 1 个响铃", home(core).text(R.id.tvAlarmCount))
    }

    @Test
    fun testAlarmButtonSchedulesABroadcastTenSecondsAhead() {
        val core = startMainScreen()
        // The two readings bracket the click because the trigger time is taken from the clock
        // inside it, which allows for the time the click itself takes.
        val before = System.currentTimeMillis()
        core.get().click(R.id.btnTestAlarm)
        val after = System.currentTimeMillis()
        // single() checks that exactly one alarm was registered.
        val alarm = scheduled.single()
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type)
        assertTrue(alarm.triggerAtTime in before + 10_000..after + 10_000)
        val intent = shadowOf(alarm.operation).savedIntent
        assertEquals(AlarmReceiver::class.java.name, intent.component!!.className)
        assertEquals("测试闹钟", (intent.getSerializableExtra("alarm_data2") as AlarmData).label)
        assertEquals("测试闹钟将在10秒后触发", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutNotificationPermissionThePromptAsksForIt() {
        val core = startMainScreen(notifications = false)
        // Denied permission makes the prompt appear during startup without any tap.
        assertEquals("权限申请", shadowOf(latestDialog(core)!!).title)
        latestDialog(core)!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val request = shadowOf(core.get()).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())

        // Robolectric does not answer a permission request, so a denial is delivered by hand using
        // the recorded request code.
        core.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals("未授予通知权限，后台提醒可能无法弹出", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tappingACardOpensTheEditorOnItButADateReminderOnlyToasts() {
        val regular = alarm(1, 6, 0, listOf(1, 2))
        store.saveAlarms(listOf(regular, AlarmData(2, 22, 0, emptyList(), isDateReminder = true,
            targetYear = 2099, targetMonth = 1, targetDay = 1)))
        val home = home(startMainScreen())

        card(home, 0).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AlarmEditActivity::class.java.name, intent.component!!.className)
        // The editor receives the tapped alarm under extra_alarm_data.
        assertEquals(regular, intent.getSerializableExtra("extra_alarm_data"))

        card(home, 1).performClick()
        // Null shows that tapping a date reminder started nothing.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("日期提醒不支持编辑", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theSwitchEnablesOrDisablesButRefusesAPassedDateReminder() {
        store.setAlarm(alarm(1, 6, 0, (1..7).toList()))
        val past = AlarmData(2, 5, 0, emptyList(), isEnabled = false, isDateReminder = true,
            targetYear = 2020, targetMonth = 3, targetDay = 7)
        // saveAlarms only stores, so the disabled past reminder adds no registration to the one
        // that setAlarm made.
        store.saveAlarms(store.getAllAlarms() + past)
        val home = home(startMainScreen())

        // The 05:00 reminder sorts before the 06:00 alarm, so card 1 is the regular one. Switching
        // it off cancels its registration.
        card(home, 1).findViewById<Switch>(R.id.switchAlarm).performClick()
        assertTrue(scheduled.isEmpty())
        assertFalse(store.getAllAlarms().single { it.id == 1 }.isEnabled)

        card(home, 1).findViewById<Switch>(R.id.switchAlarm).performClick()
        assertTrue(store.getAllAlarms().single { it.id == 1 }.isEnabled)
        // Switching it back on registers it again at the next computed trigger.
        assertEquals(AppAlarmManager.computeNextTriggerTime(alarm(1, 6, 0, (1..7).toList())).timeInMillis,
            scheduled.single().triggerAtTime)

        card(home, 0).findViewById<Switch>(R.id.switchAlarm).performClick()
        assertEquals("提醒时间已过，请重新选择", ShadowToast.getTextOfLatestToast())
        // A passed date reminder is refused. The switch returns to unchecked, the stored flag
        // stays off and the registration count stays at 1.
        assertFalse(card(home, 0).findViewById<Switch>(R.id.switchAlarm).isChecked)
        assertFalse(store.getAllAlarms().single { it.id == 2 }.isEnabled)
        assertEquals(1, scheduled.size)
    }

    @Test
    fun deleteCancelsTheAlarmAndRemovesItsCard() {
        store.setAlarm(alarm(1, 6, 0, listOf(3)))
        val home = home(startMainScreen())
        // The alarm stored by setAlarm is already registered when the screen opens.
        assertEquals(1, scheduled.size)
        card(home, 0).findViewById<View>(R.id.btnDelete).performClick()
        assertTrue(scheduled.isEmpty())
        assertTrue(store.getAllAlarms().isEmpty())
        assertEquals("共 0 个响铃", home.text(R.id.tvAlarmCount))
        assertEquals(View.VISIBLE, home.requireView().findViewById<View>(R.id.tvEmptyState).visibility)
        assertEquals("响铃已删除", ShadowToast.getTextOfLatestToast())
    }

    /**
     * A NumberPicker shows its value in one EditText child; reading that child checks the
     * two-digit formatting.
     */
    private fun NumberPicker.shown() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<EditText>().single().text.toString()

    /**
     * The chips run Monday to Sunday, so index + 1 gives the day numbers 1 to 7 used in
     * AlarmData.days.
     */
    private fun Activity.selectedDays() = dayChips.indices.filter { findViewById<View>(dayChips[it]).isSelected }.map { it + 1 }

    private val dayChips = listOf(R.id.dayChipMon, R.id.dayChipTue, R.id.dayChipWed, R.id.dayChipThu,
        R.id.dayChipFri, R.id.dayChipSat, R.id.dayChipSun)

    @Test
    fun editorSavesANewAlarmWithItsPickersChipsModeAndTheDefaultLabel() {
        val core = startMainScreen()
        core.get().click(R.id.fabAddAlarm)
        // Pausing stands in for the editor covering the screen; the resume at the end makes home
        // reload.
        core.pause()
        val editor = Robolectric.buildActivity(AlarmEditActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val title = editor.findViewById<TextView>(R.id.tvEditTitle)
        assertEquals("新建响铃", title.text.toString())

        editor.findViewById<NumberPicker>(R.id.numberPickerHour).value = 6
        editor.findViewById<NumberPicker>(R.id.numberPickerMinute).value = 5
        assertEquals("06", editor.findViewById<NumberPicker>(R.id.numberPickerHour).shown())
        assertEquals("05", editor.findViewById<NumberPicker>(R.id.numberPickerMinute).shown())
        // Presets replace the selection: every day gives 1..7, weekend gives 6 and 7, and weekdays
        // gives 1..5. Tapping Fri then removes 5 and tapping Sun adds 7, leaving 1, 2, 3, 4, 7.
        editor.click(R.id.chipRepeatEveryday)
        assertEquals((1..7).toList(), editor.selectedDays())
        editor.click(R.id.chipRepeatWeekend)
        assertEquals(listOf(6, 7), editor.selectedDays())
        editor.click(R.id.chipRepeatWeekdays)
        editor.click(R.id.dayChipFri)
        editor.click(R.id.dayChipSun)
        assertEquals(listOf(1, 2, 3, 4, 7), editor.selectedDays())
        editor.click(R.id.modeBudget)
        // A label of blanks is saved as the default label.
        editor.findViewById<EditText>(R.id.editTextLabel).setText("  ")
        editor.click(R.id.btnSave)

        val saved = store.getAllAlarms().single()
        assertEquals(listOf(6, 5, 3), listOf(saved.hour, saved.minute, saved.maxSnoozes))
        assertEquals(listOf(1, 2, 3, 4, 7), saved.days)
        assertEquals("闹钟", saved.label)
        assertEquals(RingMode.BUDGET, saved.ringMode)
        assertEquals(AppAlarmManager.computeNextTriggerTime(saved).timeInMillis, scheduled.single().triggerAtTime)
        assertEquals("响铃已保存", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        assertTrue(editor.isFinishing)

        core.resume()
        idle()
        assertEquals(listOf("06:05"), cardTimes(home(core)))
    }

    @Test
    fun editorReplacesTheEditedAlarmUnderItsIdAndTheHomeListReloads() {
        store.setAlarm(alarm(42, 7, 0, listOf(1, 3), "晨跑", RingMode.CHALLENGE))
        val core = startMainScreen()
        val home = home(core)
        card(home, 0).performClick()
        // The request is kept so that the editor's result can be returned to the main screen
        // later.
        val request = shadowOf(app).nextStartedActivity
        val editor = Robolectric.buildActivity(AlarmEditActivity::class.java, request).setup().get()
        assertEquals("编辑响铃", editor.findViewById<TextView>(R.id.tvEditTitle).text.toString())
        assertEquals("响铃时间 07:00", editor.findViewById<TextView>(R.id.tvTimePreview).text.toString())
        assertEquals("晨跑", editor.findViewById<EditText>(R.id.editTextLabel).text.toString())
        assertEquals(listOf(1, 3), editor.selectedDays())

        editor.findViewById<NumberPicker>(R.id.numberPickerHour).value = 8
        editor.findViewById<NumberPicker>(R.id.numberPickerMinute).value = 15
        editor.findViewById<EditText>(R.id.editTextLabel).setText("跑步")
        editor.click(R.id.modeGentle)
        editor.click(R.id.btnSave)

        val saved = store.getAllAlarms().single()
        // Only one alarm remains and it still has id 42, so the edit replaced the alarm rather
        // than adding one.
        assertEquals(alarm(42, 8, 15, listOf(1, 3), "跑步", RingMode.GENTLE), saved)
        assertEquals(AppAlarmManager.computeNextTriggerTime(saved).timeInMillis, scheduled.single().triggerAtTime)

        // Returning the editor's result is what makes home reload; the cards then show the edited
        // time and label.
        shadowOf(core.get()).receiveResult(request, shadowOf(editor).resultCode, null)
        idle()
        assertEquals("08:15", card(home, 0).text(R.id.tvTime))
        assertEquals("跑步", card(home, 0).text(R.id.tvLabel))
    }

    @Test
    fun editorCancelClosesWithoutSaving() {
        val core = startMainScreen()
        core.get().click(R.id.fabAddAlarm)
        val editor = Robolectric.buildActivity(AlarmEditActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        editor.findViewById<EditText>(R.id.editTextLabel).setText("不要")
        editor.click(R.id.btnCancel)
        assertTrue(editor.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).resultCode)
        // Nothing is stored or registered when the editor is cancelled.
        assertTrue(store.getAllAlarms().isEmpty() && scheduled.isEmpty())
    }

    @Test
    fun anAlarmWhoseIdIsAlreadyListedIsRefused() {
        // The seeded alarm is only stored and not registered, so an empty scheduled list below
        // means that the refused add registered nothing.
        store.saveAlarms(listOf(alarm(5, 6, 0)))
        val core = startMainScreen()
        val home = home(core)
        // Two taps in one millisecond give the same id; addAlarm is where the clock id arrives.
        HomeFragment::class.java.getDeclaredMethod("addAlarm", AlarmData::class.java)
            .apply { isAccessible = true }.invoke(home, alarm(5, 9, 0, label = "重复"))
        assertEquals("闹钟ID冲突，请重新添加", ShadowToast.getTextOfLatestToast())
        // The alarm already under id 5 is left as it was, and the count still shows one alarm.
        assertEquals(listOf(alarm(5, 6, 0)), store.getAllAlarms())
        assertTrue(scheduled.isEmpty())
        assertEquals("共 1 个响铃", home.text(R.id.tvAlarmCount))
    }
}
