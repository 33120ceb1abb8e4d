package com.special.synthesize.common

import android.app.Activity
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.naszf8s.kunxiao.R

object Tool {

    /**
     * dark = true gives dark status bar icons, for light pages.
     */
    fun applyStatusBar(activity: Activity, dark: Boolean) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView).isAppearanceLightStatusBars = dark
    }

    /**
     * Shows the window full screen, or with the status bar.
     */
    fun adjustWindow(activity: Activity, fullScreen: Boolean) {
        if (fullScreen) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    /**
     * Shows to in the activity's R.id.content, hiding from. to is added under tag the first time.
     */
    fun switchFragment(activity: FragmentActivity, from: Fragment?, to: Fragment, tag: String) {
        switchFragment(activity.supportFragmentManager, from, to, tag)
    }

    /**
     * The same inside a fragment, in its own R.id.content.
     */
    fun switchFragment(fragment: Fragment, from: Fragment?, to: Fragment, tag: String) {
        switchFragment(fragment.childFragmentManager, from, to, tag)
    }

    fun getTransaction(fragment: Fragment): FragmentTransaction {
        return fragment.childFragmentManager.beginTransaction()
    }

    private fun switchFragment(manager: FragmentManager, from: Fragment?, to: Fragment, tag: String) {
        val transaction = manager.beginTransaction()
        if (from != null) {
            transaction.hide(from)
        }
        if (to.isAdded) {
            transaction.show(to)
        } else {
            transaction.add(R.id.content, to, tag)
        }
        transaction.commitAllowingStateLoss()
    }

}
