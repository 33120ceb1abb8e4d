/*
 * Every function reads the clock anew and builds its own SimpleDateFormat pinned to the shared
 * zone, so no formatter instance is reused between calls. Two separate calls can therefore
 * straddle a minute or day boundary and disagree. The weekday patterns use the full Chinese
 * weekday name for Locale.CHINA.
 */
package com.lormelio.xianmaoc.widget

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Formats the current time in the Asia/Shanghai time zone with Chinese locale.
 */
object BeijingTimeFormat {

  private val zone: TimeZone = TimeZone.getTimeZone("Asia/Shanghai")

  /**
   * Only the instant from this calendar feeds the formatters; the displayed zone comes from each
   * formatter's timeZone.
   */
  private fun calendar(): Calendar =
      Calendar.getInstance(zone, Locale.CHINA)

  /**
   * A Beijing clock reading of 9:05 gives "09:05", zero-padded 24-hour.
   */
  fun widgetTime(): String =
      SimpleDateFormat("HH:mm", Locale.CHINA).apply { timeZone = zone }.format(calendar().time)

  fun widgetDate(): String =
      SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.CHINA).apply { timeZone = zone }.format(calendar().time)

  fun widgetDateShort(): String =
      SimpleDateFormat("M月d日", Locale.CHINA).apply { timeZone = zone }.format(calendar().time)

  fun widgetWeekShort(): String =
      SimpleDateFormat("EEEE", Locale.CHINA).apply { timeZone = zone }.format(calendar().time)

  fun widgetDateLine(): String =
      SimpleDateFormat("MM月dd日 · EEEE", Locale.CHINA).apply { timeZone = zone }.format(calendar().time)

  fun widgetDateOnly(): String =
      SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).apply { timeZone = zone }.format(calendar().time)

  fun previewTime(): String =
      SimpleDateFormat("HH:mm:ss", Locale.CHINA).apply { timeZone = zone }.format(calendar().time)

  /**
   * Produces the same output as widgetTime.
   */
  fun previewTimeShort(): String =
      SimpleDateFormat("HH:mm", Locale.CHINA).apply { timeZone = zone }.format(calendar().time)

  fun previewDate(): String {
    val cal = calendar()
    // Calendar.MONTH is zero-based, so March (2) prints as 3. Month and day are unpadded here,
    // unlike the MM/dd of widgetDateOnly.
    return "${cal.get(Calendar.YEAR)}年${cal.get(Calendar.MONTH) + 1}月${cal.get(Calendar.DAY_OF_MONTH)}日"
  }

  fun previewWeek(): String =
      SimpleDateFormat("EEEE", Locale.CHINA).apply { timeZone = zone }.format(calendar().time)
}
