/*
 * Holds one alarm's settings as a Serializable value, so it can travel in Intent extras. The
 * helpers fill in defaults for missing settings. They also decide whether the alarm is a one-time
 * date reminder with a complete target date.
 */
package com.lormelio.xianmaoc.layout.home.alarm

import java.io.Serializable

/**
 * 闹钟数据，可序列化。
 */
data class AlarmData(
    val id: Int,
    val hour: Int,
    val minute: Int,
    val days: List<Int>,
    val isEnabled: Boolean = true,
    val label: String = "闹钟",
    /** 响铃模式 */
    val ringMode: RingMode? = RingMode.GENTLE,
    /** 贪睡次数上限 */
    val maxSnoozes: Int = 3,
    /** 是否为日期提醒 */
    val isDateReminder: Boolean = false,
    val targetYear:  Int? = null,
    val targetMonth: Int? = null,
    val targetDay:   Int? = null,
) : Serializable {
    /** 有效贪睡上限（不大于零时取 3） */
    fun effectiveMaxSnoozes(): Int = if (maxSnoozes <= 0) 3 else maxSnoozes
    /** 实际响铃模式（为空时取 GENTLE） */
    fun effectiveMode(): RingMode = ringMode ?: RingMode.GENTLE

    /** 是否设置了完整的目标日期 */
    fun hasTargetDate(): Boolean =
        isDateReminder && targetYear != null && targetMonth != null && targetDay != null
    /** 目标日期的文字形式，未设置时为空串 */
    fun formatTargetDate(): String = if (hasTargetDate()) {
        // The hasTargetDate guard keeps null from being printed; the month is printed exactly as
        // stored, with no offset.
        String.format("%d年%d月%d日", targetYear, targetMonth, targetDay)
    } else {
        ""
    }
}
