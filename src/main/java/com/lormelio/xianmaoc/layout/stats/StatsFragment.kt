/*
 * Statistics fragment showing the wake-up streak, a seven-day summary of dismissed and snoozed
 * alarms, and the number of enabled alarms. initView creates the insight and alarm managers,
 * requests an ad for the activity's adContent container and fills the views. onResume refills them
 * so that changes made elsewhere appear on return.
 */
package com.lormelio.xianmaoc.layout.stats

import android.widget.FrameLayout

import com.alibaba.android.arouter.facade.annotation.Route
import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.databinding.FragmentStatsBinding
import com.lormelio.xianmaoc.layout.home.alarm.AlarmInsightManager
import com.lormelio.xianmaoc.layout.home.alarm.AppAlarmManager
import com.app.xianmaoc.layout.main.assist.MainContract
import com.app.xianmaoc.layout.main.assist.MainPresenter
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract

@Route(path = "/ABB/Clayer/Stats")
class StatsFragment<M: MainContract.Model, V: MVPContract.View, P :MainContract.Presenter<M, V, I>, B : FragmentStatsBinding, I: BaseInfo>
    : MVPFragment<M, V, P, B, I>(), MVPContract.View {
    /**
     * Both managers are assigned in initView, which must run before refreshStats reads them.
     */
    private lateinit var insightManager:AlarmInsightManager
    private lateinit var appAlarmManager: AppAlarmManager
    override fun initPresenter(): P {
      return MainPresenter<M, V, I>(requireActivity()) as P
    }

    override fun initView() {
        insightManager = AlarmInsightManager(requireContext())
        appAlarmManager = AppAlarmManager(requireContext())
        // adContent is searched for in the activity's view tree, not the fragment's, and !! throws
        // if it is absent.
        val frameLayout = requireActivity().findViewById<FrameLayout>(R.id.adContent)
        EventAny.post("/Irp/Alayer/Main", "AD", ADInfo(requireActivity(), frameLayout!!, "/ABB/Clayer/Stats"))
        refreshStats()
    }

    override fun onResume() {
        super.onResume()
        refreshStats()
    }

    private fun refreshStats() {
        // Stops before touching binding when the fragment is not attached.
        if (!isAdded) {
            return
        }
        binding.tvStreakDays.text = insightManager.getDismissStreak().toString()
        val dismissCount = insightManager.getWeeklyDismissCount()
        val snoozeCount = insightManager.getWeeklySnoozeCount()
        // When both counts are zero, the empty-state hint is shown. Otherwise, for example with 3
        // dismissals and 0 snoozes, the counts sentence shows 3 and 0.
        binding.tvWeeklySummary.text = if (dismissCount == 0 && snoozeCount == 0) {
            "近7天暂无起床记录，坚持早起后会在这里看到统计"
        } else {
            "近7天停止闹钟 $dismissCount 次，贪睡 $snoozeCount 次"
        }
        // Counts only alarms whose isEnabled is true, so five alarms with two switched off shows
        // 3.
        binding.tvEnabledCount.text = appAlarmManager.getAllAlarms().count { it.isEnabled }.toString()
    }

    override fun initBindLayout(): Int {
        return R.layout.fragment_stats
    }
}
