/*
 * Inflates the about page, wires its back button to finish, and fills the version text from the
 * installed package's versionName.
 */
package com.special.integration.layer.dlayer.aboutus

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.naszf8s.kunxiao.R

/**
 * Shows the app's name and version.
 */
@Route(path = "/Irp/RDLAYER/Aboutus")
class AboutUsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.inte_activity_about_us)
        findViewById<View>(R.id.btnBack).setOnClickListener { finish() }
        // Flags 0 asks for no extra package details; only versionName is used.
        val versionName = packageManager.getPackageInfo(packageName, 0).versionName
        findViewById<TextView>(R.id.tvVersion).text = getString(R.string.prilero_about_version, versionName)
    }
}
