/*
 * Routes stopwatch taps to the StopwatchActivity: action 0 toggles between start and pause, action
 * 1 resets, and any other code also toggles.
 */
package app.home.listeners

import android.view.View
import com.lormelio.xianmaoc.layout.home.activity.StopwatchActivity

class StopwatchClickListener(
    private val activity: StopwatchActivity<*, *, *, *, *>,
    private val action: Int
) : View.OnClickListener {

    companion object {
        private const val ACTION_TOGGLE = 0
        private const val ACTION_RESET = 1
    }

    override fun onClick(v: View?) {
        when (action) {
            ACTION_TOGGLE -> activity.toggleStartPause()
            ACTION_RESET -> activity.resetStopwatch()
            else -> activity.toggleStartPause()
        }
    }
}
