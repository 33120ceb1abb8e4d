/*
 * A dialog click listener that does one of two jobs, chosen by kind: 0 asks the launcher to pin an
 * app widget for a ComponentItem, and any other value applies a duration from an add-timer dialog
 * to a TimerActivity. primary and secondary are untyped and cast on click, so the caller must pass
 * a Context and a ComponentItem for kind 0, or a DialogAddTimerBinding and a TimerActivity
 * otherwise. If the types don't match, the cast throws when the button is pressed.
 */
package app.widget.dialog

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.core.content.pm.ShortcutManagerCompat

import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.databinding.DialogAddTimerBinding
import com.lormelio.xianmaoc.layout.component.adapter.WidgetAddHelper
import com.lormelio.xianmaoc.layout.component.model.ComponentItem
import com.lormelio.xianmaoc.layout.home.activity.TimerActivity
import com.lormelio.xianmaoc.widget.TimeWidgetEngine
import com.lormelio.xianmaoc.widget.WidgetConfigActivity

class DialogConfirmListener(
    val kind: Int,
    val primary: Any,
    val secondary: Any
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                // Pin the selected widget, falling back to the manual add guide
                val ctx = primary as Context
                val item = secondary as ComponentItem
                dialog.dismiss()
                val mgr = AppWidgetManager.getInstance(ctx)
                if (mgr.isRequestPinAppWidgetSupported) {
                    val info = item.style
                    val provider = ComponentName(ctx, info.providerClass)
                    val extras = Bundle().apply {
                        // The preset style travels with the success callback, which opens the
                        // configure screen for the new widget, so it starts in the item's default
                        // style.
                        putInt(TimeWidgetEngine.EXTRA_PRESET_STYLE, info.defaultStyleRes)
                    }
                    // The item's id is the request code, so each item has its own PendingIntent,
                    // and FLAG_UPDATE_CURRENT replaces the extras of an existing one. FLAG_MUTABLE
                    // lets the system add the new widget's id to the intent when pinning succeeds.
                    val callback = PendingIntent.getActivity(
                        ctx, info.id, Intent(ctx, WidgetConfigActivity::class.java).putExtras(extras),
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    )
                    // A false result means the launcher did not accept the request, so the user
                    // gets a toast and the manual add guide instead.
                    val ok = mgr.requestPinAppWidget(provider, extras, callback)
                    if (!ok) {
                        Toast.makeText(ctx, R.string.v7_widget_pin_unsupported, Toast.LENGTH_SHORT).show()
                        WidgetAddHelper.showWidgetManual(ctx)
                    }
                } else {
                    // Without widget pinning, the manual guide is always shown; the extra toast
                    // appears only when shortcut pinning is also unsupported.
                    if (!ShortcutManagerCompat.isRequestPinShortcutSupported(ctx)) {
                        Toast.makeText(ctx, R.string.v7_widget_launcher_blocked, Toast.LENGTH_SHORT).show()
                    }
                    WidgetAddHelper.showWidgetManual(ctx)
                }
            }
            else                         -> {
                // Apply the duration entered in the add-timer dialog
                val b = primary as DialogAddTimerBinding
                val activity = secondary as TimerActivity<*, *, *, *, *>
                // A blank or non-numeric field counts as 0, and there is no upper bound, so
                // minutes may exceed 59: blank, "90", "5" gives 5405 seconds.
                val hours = b.etHours.text.toString().toIntOrNull() ?: 0
                val minutes = b.etMinutes.text.toString().toIntOrNull() ?: 0
                val seconds = b.etSeconds.text.toString().toIntOrNull() ?: 0
                // When every field is zero, the dialog stays open so the user can correct the
                // input.
                if (hours == 0 && minutes == 0 && seconds == 0) {
                    Toast.makeText(activity, "请设置有效的时间", Toast.LENGTH_SHORT).show()
                } else {
                    // The Long literals keep the arithmetic in Long, so large hour counts don't
                    // overflow Int; for example, 1h 2m 3s gives 3723 * 1000 = 3,723,000 ms.
                    activity.totalMillis = (hours * 3600L + minutes * 60L + seconds) * 1000
                    activity.remainingMillis = activity.totalMillis
                    // The timer is stopped and its pending countdown cancelled, so the new full
                    // duration is shown as a fresh, paused timer.
                    activity.isRunning = false
                    activity.countDownTimer?.cancel()
                    activity.refreshDisplay()
                    dialog.dismiss()
                }
            }
        }
    }
}
