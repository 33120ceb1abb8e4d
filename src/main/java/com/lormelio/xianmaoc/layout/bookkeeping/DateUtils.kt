package com.lormelio.xianmaoc.layout.bookkeeping

import com.prolificinteractive.materialcalendarview.CalendarDay
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Day keys of the bookkeeping screen: midnight in GMT+8, read with the English locale, like the
 * fragment's formatters. CalendarDay months count from 0.
 */
object DateUtils {
    val timeZone: TimeZone = TimeZone.getTimeZone("GMT+8")
    val locale: Locale = Locale.ENGLISH

    fun cleanDate(day: CalendarDay): Date {
        return Calendar.getInstance(timeZone, locale).apply {
            clear()
            set(day.year, day.month, day.day)
        }.time
    }

    fun cleanDateMillis(date: Date): Long {
        return Calendar.getInstance(timeZone, locale).apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
    }
}
