/*
 * Routes a dialog button click by kind: 0 goes to a ComponentFragment's overlay handler, 1 hands a
 * callback to HomeFragment, 2 stops an AlarmDialogFragment's sound and vibration and dismisses it,
 * and any other kind goes to a ToolsFragment.
 */
package com.lormelio.xianmaoc.layout.component

import android.content.DialogInterface
import com.talvevex.layout.home.HomeFragment
import com.lormelio.xianmaoc.layout.home.alarm.AlarmDialogFragment
import com.lormelio.xianmaoc.layout.tools.ToolsFragment

/**
 * target must have the type that kind expects, or the cast throws ClassCastException.
 */
class DialogClickHandler(val kind: Int, val target: Any) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> (target as ComponentFragment<*,*,*,*,*>).onOverlayPermissionDialogClick(dialog, which)
            1 -> HomeFragment.onContinueAddClick(target as Function0<Unit>, dialog, which)
            2 -> {
                val alarmDialog = target as AlarmDialogFragment
                // The player is stopped, then released and set to null, so no later code touches a
                // released player.
                alarmDialog.mediaPlayer?.stop()
                alarmDialog.mediaPlayer?.release()
                alarmDialog.mediaPlayer = null
                alarmDialog.vibrator?.cancel()
                alarmDialog.dismiss()
            }
            else -> (target as ToolsFragment<*, *, *, *, *>).onDialogClick(dialog, which)
        }
    }
}
