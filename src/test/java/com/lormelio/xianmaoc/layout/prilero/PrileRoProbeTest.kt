package com.lormelio.xianmaoc.layout.prilero

import android.os.SystemClock
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class PrileRoProbeTest {
    @Test
    fun probe() {
        println("PROBE sys=" + System.currentTimeMillis() + " date=" + Date().time + " cal=" + Calendar.getInstance().timeInMillis + " tz=" + TimeZone.getDefault().id + " up=" + SystemClock.uptimeMillis())
        val ok = SystemClock.setCurrentTimeMillis(Date().time)
        println("PROBE2 ok=$ok sys=" + System.currentTimeMillis() + " up=" + SystemClock.uptimeMillis())
        println("PROBE3 assets=" + RuntimeEnvironment.getApplication().assets.list("")!!.toList())
    }
}
