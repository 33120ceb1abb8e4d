/*
 * Shows the home screen of an alarm app: a live clock, a greeting, a mood label, a streak badge, a
 * countdown to the next alarm and a horizontally paged list of alarm cards. Managers for alarms,
 * insights and mood are created in onCreate, before initView builds the adapter and listeners, and
 * onResume refreshes every display and starts a one-second clock tick that onPause stops. Alarm
 * changes from cards, scene buttons and the editor's result all go through alarmList and
 * appAlarmManager, then redraw the list, the empty state and the next-alarm text. Companion
 * functions serve as entry points for the click, dialog and result callback objects.
 */
package com.talvevex.layout.home

import android.app.Activity
import android.app.AlarmManager
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.databinding.FragmentHomeBinding
import com.lormelio.xianmaoc.essential.AccessibilityUtils
import com.lormelio.xianmaoc.layout.component.DialogClickHandler
import com.lormelio.xianmaoc.layout.home.activity.AlarmEditActivity
import com.lormelio.xianmaoc.layout.home.alarm.AlarmData
import com.lormelio.xianmaoc.layout.home.alarm.AlarmInsightManager
import com.lormelio.xianmaoc.layout.home.alarm.AlarmReceiver
import com.lormelio.xianmaoc.layout.home.alarm.AppAlarmManager
import com.lormelio.xianmaoc.layout.home.alarm.BeanMood
import com.lormelio.xianmaoc.layout.home.alarm.BeanMoodManager
import com.lormelio.xianmaoc.layout.home.alarm.RingMode
import com.app.xianmaoc.layout.main.assist.MainContract
import com.app.xianmaoc.layout.main.assist.MainPresenter
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Registers this fragment under a router path; the same path string is also sent with the ad event
 * in initView.
 */
@Route(path = "/ABB/Clayer/Home")
class HomeFragment<M : MainContract.Model, V : MVPContract.View, P : MainContract.Presenter<M, V, I>,B : FragmentHomeBinding, I : BaseInfo> : MVPFragment<M, V, P,B,I>(), MVPContract.View {

    /**
     * In-memory copy of the stored alarms, kept sorted by minute of day; the adapter holds this
     * same list, so each change must be followed by a notify call.
     */
    private val alarmList = mutableListOf<AlarmData>()
    private lateinit var alarmCardAdapter: AlarmCardAdapter
    private lateinit var appAlarmManager: AppAlarmManager

    private lateinit var insightManager: AlarmInsightManager
    private lateinit var beanMoodManager: BeanMoodManager

    /**
     * The handler runs on the main looper, so the runnable below may touch views directly.
     */
    private val clockHandler = Handler(Looper.getMainLooper())
    /**
     * Redraws the clock and then re-posts itself one second later; it keeps running until onPause
     * removes it.
     */
    private val clockRunnable = object : Runnable {
        override fun run() {
            updateCurrentClock()
            clockHandler.postDelayed(this, 1000)
        }
    }

    /**
     * Registered as a property initializer so registration happens before the fragment starts, as
     * the Activity Result API requires.
     */
    private val alarmEditLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeActivityResultCallback(this, 0) as ActivityResultCallback<ActivityResult>)

    /**
     * Its result goes to a callback object built with the fragment and the index 1; denial only
     * shows a toast.
     */
    private val postNotificationsPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(ActivityResultContracts.RequestPermission(), HomeActivityResultCallback(this, 1) as ActivityResultCallback<Boolean>)

    override fun initBindLayout(): Int = R.layout.fragment_home

    /**
     * Unchecked cast; it holds only while the presenter's type fits the type parameters the
     * fragment is created with.
     */
    override fun initPresenter(): P {
        return MainPresenter<M, V, I>(requireActivity()) as P
    }

    override fun initView() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // prompt; the dialog's cancel button just closes it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder(requireContext())
                    .setTitle("权限申请")
                    .setMessage("为了确保闹钟后台提醒能够正常弹出，需要获取通知权限。")
                    .setPositiveButton("确定", HomeDialogClickListener(this, 0))
                    .setNegativeButton("取消", null)
                    .show()
            }
        }
        // Posts an ad request carrying the activity, its adContent frame and this fragment's route
        // path.
        val contentView = requireActivity().findViewById<FrameLayout>(R.id.adContent)
        EventAny.post("/Irp/Alayer/Main", "AD", ADInfo(requireActivity(), contentView, "/ABB/Clayer/Home"))

        // 初始化卡片适配器
        alarmCardAdapter = AlarmCardAdapter(
            alarmList,
            onItemClick = { alarm -> onAlarmItemClick(alarm) },
            onToggle = { alarm, isChecked -> onAlarmSwitchChanged(alarm, isChecked) },
            onDelete = { alarm -> deleteAlarm(alarm) }
        )
        binding.recyclerViewAlarms.apply {
            // Horizontal and not reversed, so the earliest alarm, first after sorting, shows at
            // the left.
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = alarmCardAdapter
        }
        // Snap to center
        PagerSnapHelper().attachToRecyclerView(binding.recyclerViewAlarms)

        // 场景模板快速创建
        binding.sceneMorning.setOnClickListener(HomeClickListener(this, 0))
        binding.sceneSleep.setOnClickListener(HomeClickListener(this, 1))
        binding.sceneNap.setOnClickListener(HomeClickListener(this, 2))

        // 测试闹钟按钮
        binding.btnTestAlarm.setOnClickListener(HomeClickListener(this, 3))

        // 初始化UI状态
        updateEmptyState()
    }

    /**
     * The managers are created here, not in initView, because onViewCreated and onResume use
     * appAlarmManager and the mood and streak code read the other two.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appAlarmManager = AppAlarmManager(requireContext())
        insightManager = AlarmInsightManager(requireContext())
        beanMoodManager = BeanMoodManager(requireContext())
    }

    override fun onPause() {
        // Stops the one-second tick so it doesn't update views while the fragment is paused;
        // onResume posts it again.
        clockHandler.removeCallbacks(clockRunnable)
        // 避免窗口泄漏
        accessibilityGuideDialog?.dismiss()
        accessibilityGuideDialog = null
        super.onPause()
    }


    /**
     * Draws the clock at once, then posts the runnable, which redraws it and re-posts itself every
     * 1000 ms.
     */
    override fun onResume() {
        super.onResume()
        updateCurrentClock()
        updateGreeting()
        updateBeanMood()
        updateStreakBadge()
        clockHandler.post(clockRunnable)
        updateNextAlarmInfo()

        // 刷新闹钟列表
        refreshAlarmList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshAlarmList()
    }

    /**
     * Adds a new alarm, schedules it and resorts the list; an id already in alarmList is rejected
     * with a toast and nothing is scheduled.
     */
    private fun addAlarm(alarmData: AlarmData) {
        // 检查是否已存在相同ID的闹钟（避免重复添加）
        val existingAlarm = alarmList.find { it.id == alarmData.id }
        if (existingAlarm != null) {
            Toast.makeText(requireContext(), "闹钟ID冲突，请重新添加", Toast.LENGTH_SHORT).show()
            return
        }

        Log.d("AlarmDebug", "添加闹钟: ${alarmData.label}, 时间: ${alarmData.hour}:${alarmData.minute}, 重复: ${alarmData.days}")

        alarmList.add(alarmData)
        appAlarmManager.setAlarm(alarmData)

        // 排序
        if (alarmList.size > 1) {
            // Sort key is minutes since midnight, e.g. 6:45 gives 405 and 7:30 gives 450, so 6:45
            // comes first; days and target dates are ignored.
            alarmList.sortBy { it.hour * 60 + it.minute }
        }

        alarmCardAdapter.notifyDataSetChanged()
        updateEmptyState()
        updateNextAlarmInfo()

        Toast.makeText(requireContext(), "响铃已添加", Toast.LENGTH_SHORT).show()
    }

    /**
     * Goes through the accessibility check first; the alarm is built only when onContinue runs,
     * either at once or from the dialog's continue button.
     */
    private fun addModeAlarm(hour: Int, minute: Int, repeatDays: List<Int>, label: String, mode: RingMode) {
        ensureAccessibilityEnabled {
            // The id is the current time in milliseconds truncated to Int, and addAlarm rejects it
            // if it matches an existing id; only BUDGET alarms get three snoozes, every other mode
            // gets zero.
            val alarmData = AlarmData(
                id = System.currentTimeMillis().toInt(),
                hour = hour,
                minute = minute,
                days = repeatDays,
                label = label,
                ringMode = mode,
                maxSnoozes = if (mode == RingMode.BUDGET) 3 else 0
            )
            addAlarm(alarmData)
        }
    }

    /**
     * Reads the stored alarms rather than alarmList, takes each enabled alarm's next trigger time
     * and keeps the earliest one, but only if it is still in the future.
     */
    private fun updateNextAlarmInfo() {
        // 取最早触发的已启用闹钟，仅当其仍在未来时显示
        val nextAlarm = appAlarmManager.getAllAlarms()
            .filter { it.isEnabled }
            .map { alarm -> alarm to AppAlarmManager.computeNextTriggerTime(alarm) }
            .minByOrNull { it.second.timeInMillis }
            ?.let { (alarm, triggerTime) ->
                val diff = triggerTime.timeInMillis - System.currentTimeMillis()
                if (diff > 0) Triple(alarm, diff, triggerTime) else null
            }

        if (nextAlarm != null) {
            val diff = nextAlarm.second
            // Splits the remaining time with Long arithmetic: 90,061,000 ms gives 1 day, then
            // 3,661,000 ms left is 1 hour, and 61,000 ms left is 1 minute, shown as 1天1小时1分钟.
            val days = diff / (1000 * 60 * 60 * 24)
            val hours = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60)
            val minutes = (diff % (1000 * 60 * 60)) / (1000 * 60)
            val text = buildString {
                // The day part is left out when under a day, so 2 h 5 min shows as hours and
                // minutes only.
                if (days > 0) append("${days}天")
                append("${hours}小时${minutes}分钟")
            }
            binding.tvNextAlarmInfo.text = getString(R.string.v8_next_alarm, text)
            binding.tvNextAlarmInfo.visibility = View.VISIBLE
        } else {
            // 没有找到合适的闹钟
            binding.tvNextAlarmInfo.text = getString(R.string.v8_next_alarm_none)
            binding.tvNextAlarmInfo.visibility = View.VISIBLE

            // 调试信息
            Log.d("AlarmDebug", "没有启用的闹钟")
        }
    }

    /**
     * Looks up the alarm by id, not by reference, so a copy made by the switch handler still
     * matches; an unknown id does nothing.
     */
    private fun deleteAlarm(alarmData: AlarmData) {
        val position = alarmList.indexOfFirst { it.id == alarmData.id }
        if (position != -1) {
            // 取消已设置的闹钟
            appAlarmManager.cancelAlarm(alarmData)

            // 从列表中移除
            alarmList.removeAt(position)
            alarmCardAdapter.notifyDataSetChanged()

            updateEmptyState()
            updateNextAlarmInfo()
            Toast.makeText(requireContext(), "响铃已删除", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Runs onContinue at once when the accessibility service is on; otherwise it shows a guide
     * dialog whose positive button opens the system settings and whose negative button still runs
     * onContinue.
     */
    private fun ensureAccessibilityEnabled(onContinue: () -> Unit) {
        if (AccessibilityUtils.isAccessibilityEnabled(requireContext())) {
            onContinue()
        } else {
            // 防止重复弹窗
            if (accessibilityGuideDialog?.isShowing == true) return

            accessibilityGuideDialog = AlertDialog.Builder(requireContext())
                .setTitle("需要开启无障碍服务")
                .setMessage("为确保后台闹钟提醒能正常弹出，请在系统设置中开启本应用的无障碍服务。")
                .setPositiveButton("去开启", HomeDialogClickListener(this, 1))
                .setNegativeButton("继续添加", DialogClickHandler(1, onContinue))
                .create()
            accessibilityGuideDialog?.show()
        }
    }

    private var accessibilityGuideDialog: AlertDialog? = null

    /** 点击卡片：编辑闹钟（有目标日期的提醒不允许编辑）。 */
    private fun onAlarmItemClick(alarmData: AlarmData) {
        // Alarms with a target date can't be edited here; a toast is shown and the editor is not
        // opened.
        if (alarmData.hasTargetDate()) {
            Toast.makeText(
                requireContext(),
                R.string.v8_date_reminder_no_edit,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        openAlarmEditor(alarmData)
    }

    /** 开关切换：开启前校验日期提醒是否过期。 */
    private fun onAlarmSwitchChanged(alarmData: AlarmData, isChecked: Boolean) {
        // Turning on a dated reminder first rebuilds its trigger time; Calendar months start at
        // zero, so the stored month is lowered by one, e.g. month 3 becomes Calendar's March.
        if (isChecked && alarmData.hasTargetDate()) {
            val target = Calendar.getInstance().apply {
                set(
                    alarmData.targetYear!!, alarmData.targetMonth!! - 1,
                    alarmData.targetDay!!, alarmData.hour, alarmData.minute, 0
                )
            }
            if (target.timeInMillis <= System.currentTimeMillis()) {
                Toast.makeText(
                    requireContext(),
                    R.string.v8_date_reminder_past,
                    Toast.LENGTH_SHORT
                ).show()
                // 按原数据重新绑定，使开关回到关闭态
                alarmCardAdapter.notifyDataSetChanged()
                return
            }
        }
        val index = alarmList.indexOfFirst { it.id == alarmData.id }
        if (index == -1) return
        // The entry is replaced with a copy because isEnabled is set through copy(); the whole
        // list is then saved so the stored state matches the switch.
        val updated = alarmData.copy(isEnabled = isChecked)
        alarmList[index] = updated
        if (isChecked) {
            appAlarmManager.setAlarm(updated)
        } else {
            appAlarmManager.cancelAlarm(updated)
        }
        appAlarmManager.saveAlarms(alarmList)
        updateNextAlarmInfo()
    }

    /**
     * With no argument the editor opens empty; otherwise the alarm travels as an intent extra, and
     * the result returns through alarmEditLauncher.
     */
    private fun openAlarmEditor(alarmData: AlarmData? = null) {
        val intent = Intent(requireContext(), AlarmEditActivity::class.java)
        alarmData?.let { intent.putExtra("extra_alarm_data", it) }
        alarmEditLauncher.launch(intent)
    }

    /**
     * Reloads from appAlarmManager and replaces the list's contents in place, which keeps the
     * adapter's list reference valid.
     */
    private fun refreshAlarmList() {
        val alarms = appAlarmManager.getAllAlarms()
        alarmList.clear()
        alarmList.addAll(alarms.sortedBy { it.hour * 60 + it.minute })

        // onViewCreated can call this before initView has built the adapter, so the notify is
        // skipped until then.
        if (::alarmCardAdapter.isInitialized) {
            alarmCardAdapter.notifyDataSetChanged()
        }

        updateEmptyState()
    }

    /**
     * Schedules a one-off broadcast ten seconds from now straight through the system AlarmManager;
     * it doesn't go through appAlarmManager, so it never appears in alarmList.
     */
    private fun scheduleTestAlarm() {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.SECOND, 10) // 10秒后触发

        // Hour and minute come from the shifted time, so at 23:59:55 the alarm data reads 0:00;
        // the trigger itself uses the exact milliseconds below.
        val testAlarm = AlarmData(
            id = 999999, // 使用特殊ID
            hour = calendar.get(Calendar.HOUR_OF_DAY),
            minute = calendar.get(Calendar.MINUTE),
            days = emptyList(), // 一次性
            label = "测试闹钟"
        )

        val alarmManager = requireContext().getSystemService(android.content.Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(requireContext(), AlarmReceiver::class.java).apply {
            putExtra("alarm_data2", testAlarm)
        }

        // The fixed id is also the request code, so scheduling again replaces the earlier test
        // alarm; FLAG_UPDATE_CURRENT swaps in the new extras, and FLAG_IMMUTABLE is required for
        // PendingIntents from API 31.
        val pendingIntent = PendingIntent.getBroadcast(
            requireContext(),
            testAlarm.id,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // RTC_WAKEUP with the exact-while-idle call lets the broadcast wake the device and fire
        // even in Doze.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            pendingIntent
        )

        Toast.makeText(requireContext(), "测试闹钟将在10秒后触发", Toast.LENGTH_SHORT).show()
    }

    /** 更新赖床豆情绪显示。 */
    private fun updateBeanMood() {
        // Returns early when the fragment isn't attached or has no view, since binding would not
        // be usable then; the other update methods use the same guard.
        if (!isAdded || view == null) return
        val insights = beanMoodManager.insightManager
        val wakeUpCount = insights.getWeeklyDismissCount()
        val snoozeCount = insights.getWeeklySnoozeCount()
        // Rules are tried in order, so a streak of 5 or more with at most one snooze is HAPPY even
        // with zero dismissals; 2 dismissals and 5 snoozes give GRUMPY (5 ≥ 2+3 and 5 ≥ 4); zero
        // of both gives SLEEPY.
        val mood = when {
            insights.getDismissStreak() >= 5 && snoozeCount <= 1 -> BeanMood.HAPPY
            snoozeCount >= wakeUpCount + 3 && snoozeCount >= 4 -> BeanMood.GRUMPY
            wakeUpCount == 0 && snoozeCount == 0 -> BeanMood.SLEEPY
            else -> BeanMood.NORMAL
        }
        val moodContext = beanMoodManager.context
        binding.tvBeanMood.text = when (mood) {
            BeanMood.HAPPY -> moodContext.getString(R.string.v8_mood_happy)
            BeanMood.NORMAL -> moodContext.getString(R.string.v8_mood_normal)
            BeanMood.SLEEPY -> moodContext.getString(R.string.v8_mood_sleepy)
            BeanMood.GRUMPY -> moodContext.getString(R.string.v8_mood_grumpy)
        }
    }

    private fun updateCurrentClock() {
        if (!isAdded || view == null) return
        val calendar = Calendar.getInstance()

        // 更新时间 HH:mm
        binding.tvCurrentTime.text = String.format("%02d:%02d",
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE))

        // 更新秒数
        binding.tvCurrentSeconds.text = String.format(":%02d",
            calendar.get(Calendar.SECOND))

        // 更新日期
        val dateFormat = SimpleDateFormat("M月d日 EEEE", Locale.CHINA)
        binding.tvCurrentDate.text = dateFormat.format(calendar.time)
    }

    /** 根据当前时段更新问候语。 */
    private fun updateGreeting() {
        if (!isAdded || view == null) return
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        // Hours 0–11 give the morning text, 12–17 the afternoon text, 18–23 the evening text.
        val greeting = when {
            hour < 12 -> getString(R.string.v8_greeting_morning)
            hour < 18 -> getString(R.string.v8_greeting_afternoon)
            else -> getString(R.string.v8_greeting_evening)
        }
        binding.tvGreeting.text = greeting
    }

    /** 刷新连续天数徽章。 */
    private fun updateStreakBadge() {
        if (!isAdded || view == null) return
        // A streak of zero hides the badge fully (GONE), so it takes up no space.
        val streak = insightManager.getDismissStreak()
        if (streak > 0) {
            binding.tvStreakBadge.text = getString(R.string.v8_streak_badge, streak)
            binding.tvStreakBadge.visibility = View.VISIBLE
        } else {
            binding.tvStreakBadge.visibility = View.GONE
        }
    }

    /**
     * Has no attach guard, so it must only run while binding is valid; it swaps the list for the
     * empty text when alarmList has no entries.
     */
    private fun updateEmptyState() {
        binding.tvAlarmCount.text = getString(R.string.v8_alarm_count, alarmList.size)
        if (alarmList.isEmpty()) {
            binding.recyclerViewAlarms.visibility = View.GONE
            binding.tvEmptyState.visibility = View.VISIBLE
        } else {
            binding.recyclerViewAlarms.visibility = View.VISIBLE
            binding.tvEmptyState.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun onMorningSceneClick(fragment: HomeFragment<*, *, *, *, *>, view: View) {
            // Each scene button adds a 7:00 alarm on days 1 through 5 with its own label and ring
            // mode; the three differ only in label and mode.
            fragment.addModeAlarm(7, 0, (1..5).toList(), "渐进唤醒", RingMode.GENTLE)
        }

        @JvmStatic
        fun onSleepSceneClick(fragment: HomeFragment<*, *, *, *, *>, view: View) {
            fragment.addModeAlarm(7, 0, (1..5).toList(), "挑战起床", RingMode.CHALLENGE)
        }

        @JvmStatic
        fun onNapSceneClick(fragment: HomeFragment<*, *, *, *, *>, view: View) {
            fragment.addModeAlarm(7, 0, (1..5).toList(), "贪睡预算", RingMode.BUDGET)
        }

        @JvmStatic
        fun onTestAlarmClick(fragment: HomeFragment<*, *, *, *, *>, view: View) {
            fragment.scheduleTestAlarm()
        }

        @JvmStatic
        fun onPermissionDialogClick(fragment: HomeFragment<*, *, *, *, *>, dialog: DialogInterface, which: Int) {
            // Starts the system permission prompt; the answer arrives in onPermissionResult.
            fragment.postNotificationsPermissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
        }

        @JvmStatic
        fun onAccessibilityGuideClick(fragment: HomeFragment<*, *, *, *, *>, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // runCatching keeps the app running if no activity handles the accessibility settings
            // intent.
            runCatching { fragment.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)) }
        }

        @JvmStatic
        fun onContinueAddClick(onContinue: () -> Unit, dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
            onContinue()
        }

        /** Any OK result reloads the whole list. */
        @JvmStatic
        fun onAlarmEditResult(fragment: HomeFragment<*, *, *, *, *>, result: ActivityResult) {
            // Canceled or other results leave the list as it is.
            if (result.resultCode == Activity.RESULT_OK) {
                fragment.refreshAlarmList()
            }
        }

        @JvmStatic
        fun onPermissionResult(fragment: HomeFragment<*, *, *, *, *>, isGranted: Boolean) {
            if (!isGranted) {
                Toast.makeText(fragment.requireContext(), "未授予通知权限，后台提醒可能无法弹出", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
