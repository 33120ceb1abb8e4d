/*
 * Tests the launch path into CoreActivity, the tab switching of its main fragment, routed events
 * and Tool.switchFragment. startMainScreen() builds the launcher, checks that it queued
 * CoreActivity and finished, and then builds CoreActivity from that same intent. Fragments are
 * looked up by their route strings used as tags, in the activity's manager or in MainFragment's
 * child manager.
 */
package com.special.synthesize

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.lormelio.xianmaoc.layout.home.activity.AlarmEditActivity
import com.lormelio.xianmaoc.layout.main.MainFragment
import com.naszf8s.kunxiao.R
import com.special.integration.layer.alayer.main.MainActivity
import com.special.synthesize.common.Tool
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.dlayer.CoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class StartTest {

    private fun startMainScreen(): ActivityController<CoreActivity<*, *, *, *, *>> {
        val launcher = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Reusing the launcher's own queued intent passes on whatever it carries to CoreActivity.
        val intent = shadowOf(launcher.application).nextStartedActivity
        assertEquals(CoreActivity::class.java.name, intent.component!!.className)
        assertTrue(launcher.isFinishing)
        val core = Robolectric.buildActivity(CoreActivity::class.java, intent).setup()
        // Fragment transactions committed during setup run only when the main looper idles; before
        // that, the tag lookups below return null.
        shadowOf(Looper.getMainLooper()).idle()
        return core
    }

    @Test
    fun launcherOpensMainScreenWhoseTabsSwitchAndPlusOpensTheEditor() {
        val core = startMainScreen().get()
        val main = core.supportFragmentManager.findFragmentByTag("/ABB/Blayer/Main") as MainFragment<*, *, *, *, *>
        val home = main.childFragmentManager.findFragmentByTag("/ABB/Clayer/Home")!!
        assertTrue(home.isVisible)

        core.findViewById<View>(R.id.tabPrilero).performClick()
        // A tab click commits a transaction that runs only after this idle.
        shadowOf(Looper.getMainLooper()).idle()
        val prilero = main.childFragmentManager.findFragmentByTag("/ABB/Clayer/PrileRo")!!
        assertTrue(prilero.isVisible)
        assertTrue(home.isHidden)
        assertTrue(core.findViewById<View>(R.id.tabPrilero).isSelected)

        core.findViewById<View>(R.id.tabRing).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // assertSame shows that going back to the first tab re-shows the same fragment instead of
        // creating a new one.
        assertSame(home, main.childFragmentManager.findFragmentByTag("/ABB/Clayer/Home"))
        assertTrue(home.isVisible)
        assertTrue(prilero.isHidden)

        core.findViewById<View>(R.id.fabAddAlarm).performClick()
        // The editor is only checked as a queued intent and is not built.
        assertEquals(AlarmEditActivity::class.java.name,
            shadowOf(core.application).nextStartedActivity.component!!.className)
    }

    @Test
    fun eventsReachOnlyTheScreenTheyAreNamedFor() {
        val controller = startMainScreen()
        val core = controller.get()
        val main = core.supportFragmentManager.findFragmentByTag("/ABB/Blayer/Main") as MainFragment<*, *, *, *, *>

        // CoreActivity takes "Content" events under its own name only.
        EventAny.post("/Other/Screen", "Content", "/ABB/Clayer/Stats")
        // Delivery and the transaction it triggers both need an idle loop, so the null check means
        // something only after idling.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(core.supportFragmentManager.findFragmentByTag("/ABB/Clayer/Stats"))

        EventAny.post("/Syn/Dlayer/Core", "Content", "/ABB/Clayer/Stats")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(core.supportFragmentManager.findFragmentByTag("/ABB/Clayer/Stats")!!.isVisible)
        // The routed fragment goes into the same container, and the main fragment is hidden rather
        // than removed.
        assertTrue(main.isHidden)

        // A destroyed screen no longer receives events.
        controller.pause().stop().destroy()
        EventAny.post("/Syn/Dlayer/Core", "Content", "/ABB/Clayer/Tools")
        shadowOf(Looper.getMainLooper()).idle()
        // The event comes after destroy(), so a null here means nothing reacted to it.
        assertNull(core.supportFragmentManager.findFragmentByTag("/ABB/Clayer/Tools"))
    }

    @Test
    fun switchFragmentAddsOnceThenShowsAndHides() {
        val core = startMainScreen().get()
        // Bare fragments with no layout are enough to test adding, hiding and showing.
        val first = Fragment()
        val second = Fragment()
        // With null as the previous fragment, first is only added and nothing is hidden.
        Tool.switchFragment(core, null, first, "first")
        shadowOf(Looper.getMainLooper()).idle()
        Tool.switchFragment(core, first, second, "second")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(first.isHidden)
        assertTrue(second.isAdded && !second.isHidden)
        // The switched fragment lands in the R.id.content container.
        assertEquals(R.id.content, second.id)

        Tool.switchFragment(core, second, first, "first")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(first.isHidden)
        assertTrue(second.isHidden)
        // Switching back to an already added fragment shows it again. Counting by identity proves
        // that it was not added a second time.
        assertEquals(1, core.supportFragmentManager.fragments.count { it === first })
    }
}
