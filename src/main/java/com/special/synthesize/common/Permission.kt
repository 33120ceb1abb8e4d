package com.special.synthesize.common

import android.app.Activity
import android.content.pm.PackageManager
import com.naszf8s.kunxiao.R
import com.special.synthesize.custom.view.Hint

object Permission {

    private const val REQUEST_CODE = 1001

    /**
     * The request code the framework asks permissions with.
     */
    fun requestCode(): Int = REQUEST_CODE

    /**
     * Tells the user when a permission asked with requestCode() was refused.
     */
    fun handleResult(activity: Activity, requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) {
            return
        }
        if (grantResults.any { it != PackageManager.PERMISSION_GRANTED }) {
            Hint.show(activity, activity.getString(R.string.permission_denied_hint))
        }
    }

}
