/*
 * Routes taps on the sleep cycle screen: action 0 closes the SleepCycleActivity, and any other
 * code asks it to populate its suggestions again.
 */
package app.home.listeners

import android.view.View
import com.lormelio.xianmaoc.layout.home.activity.SleepCycleActivity

class SleepCycleClickListener(
    private val activity: SleepCycleActivity,
    private val action: Int
) : View.OnClickListener {

    companion object {
        private const val ACTION_CLOSE = 0
    }

    override fun onClick(v: View?) {
        when (action) {
            ACTION_CLOSE -> activity.finish()
            else -> activity.populateSuggestions()
        }
    }
}
