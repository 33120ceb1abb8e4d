/*
 * Hands off to the /Syn/Dlayer/Core route with path /ABB/Blayer/Main and finishes at once, so back
 * from the core screen does not return here.
 */
package com.special.integration.layer.alayer.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The launcher. It opens the main page in CoreActivity and closes.
 */
@Route(path = "/Irp/Alayer/Main")
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // name repeats the core route itself; RoutedScreensTest passes the same two extras.
        ARouter.getInstance().build("/Syn/Dlayer/Core")
            .withString("path", "/ABB/Blayer/Main")
            .withString("name", "/Syn/Dlayer/Core")
            .navigation(this)
        finish()
    }

}
