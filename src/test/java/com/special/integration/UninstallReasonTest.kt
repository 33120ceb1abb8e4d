/*
 * Tests the uninstall-reason screen that is reached through its ARouter route. openUninstall()
 * starts the launcher, navigates to the route and builds the activity from the intent that the
 * navigation queued. One test takes the confirm button from no selection to a chosen reason, and
 * the other checks the escape button.
 */
package com.special.integration

import android.app.Activity
import android.provider.Settings
import android.view.View
import android.widget.RadioButton
import com.alibaba.android.arouter.launcher.ARouter
import com.naszf8s.kunxiao.R
import com.special.integration.layer.alayer.main.MainActivity
import com.special.integration.layer.alayer.uninstall.UninstallReasonActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UninstallReasonTest {

    private fun openUninstall(): Activity {
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Clearing drops what the launcher started by itself, so the next intent polled is the
        // route's.
        shadowOf(host.application).clearNextStartedActivities()
        ARouter.getInstance().build("/Irp/Alayer/Uninstall").navigation(host)
        val intent = shadowOf(host.application).nextStartedActivity
        // Navigation only queues the intent; the screen is built from it by hand, as the system
        // would.
        return Robolectric.buildActivity(UninstallReasonActivity::class.java, intent).setup().get()
    }

    @Test
    fun confirmNeedsAReasonThenReportsItAndOpensTheAppSettings() {
        val screen = openUninstall()
        val app = shadowOf(screen.application)

        screen.findViewById<View>(R.id.btnConfirm).performClick()
        assertEquals(screen.getString(R.string.uninstall_select_hint), ShadowToast.getTextOfLatestToast())
        // nextStartedActivity pops the queue, so null shows that confirming with no reason started
        // nothing.
        assertNull(app.nextStartedActivity)

        screen.findViewById<RadioButton>(R.id.reasonUi).performClick()
        screen.findViewById<View>(R.id.btnConfirm).performClick()
        val reason = screen.getString(R.string.uninstall_reason_ui)
        // The log is matched against the reason's displayed string, so it follows the resource
        // text.
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("name=uninstall") && it.msg.contains("reason=$reason") })
        val settings = app.nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent must name this app's package in a package: URI.
        assertEquals("package:" + screen.packageName, settings.dataString)
    }

    @Test
    fun escReturnsToTheMainRoute() {
        val screen = openUninstall()
        screen.findViewById<View>(R.id.esc).performClick()
        // Escape both starts the main route and finishes the screen.
        assertEquals(MainActivity::class.java.name, shadowOf(screen.application).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }
}
