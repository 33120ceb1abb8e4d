/*
 * A dialog click listener: kind 0 closes the dialog and shows the manual widget-add guide, and any
 * other kind opens the system's details page for this app.
 */
package app.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast

import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.layout.component.adapter.WidgetAddHelper

class SettingsDialogListener(val context: Context, val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                dialog.dismiss()
                WidgetAddHelper.showWidgetManual(context)
            }
            else                         -> {
                dialog.dismiss()
                try {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // The package: URI points the settings screen at this app's own entry.
                        data = Uri.parse("package:${context.packageName}")
                        // NEW_TASK is needed because context may not be an Activity.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                } catch (_: Throwable) {
                    Toast.makeText(context, R.string.v7_widget_permission_hint, Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
