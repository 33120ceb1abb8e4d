/*
 * Routed container activity that shows one fragment chosen by route path. It reads a name and a
 * path injected through ARouter, posts the path as a Content event under that name in initView,
 * and when such an event arrives it builds the fragment for the path and swaps it in, keeping it
 * as the current one. Permission results go on to Permission after the superclass handles them.
 */
package com.special.synthesize.layer.dlayer

import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.naszf8s.kunxiao.R
import com.special.synthesize.common.Permission
import com.special.synthesize.common.Tool
import com.special.synthesize.databinding.ActivityCoreBinding
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.dlayer.assist.CoreContract
import com.special.synthesize.layer.dlayer.assist.CorePresenter

@Route(path = "/Syn/Dlayer/Core")
class CoreActivity<M: MVPContract.Model, V: MVPContract.View, P: CoreContract.Presenter<M, V, I>, B, I>: MVPActivity<M, V, P, B, I>(), MVPContract.View
    where B: ActivityCoreBinding, I: BaseInfo {

    @Autowired(name = "path")
    @JvmField
    var path: String? = null

    @Autowired(name = "name")
    @JvmField
    var name: String? = null

    // Fragment currently shown; null until the first switch, so the first swap has nothing to
    // replace.
    var tagFragment: Fragment? = null

    override fun initPresenter(): P = CorePresenter<M, V, I>(context) as P

    override fun initBindLayout(): Int = R.layout.activity_core

    override fun initView() {
        // name must have been injected, otherwise the !! throws here.
        EventAny.post(name!!, "Content", path)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun <T> onEvent(data: EventAny<T>?) {
        if (data!!.name() == name && data.tag() == "Content") {
            val path = data.value() as String
            // The path must route to a Fragment, or this cast throws.
            val currentFragment = ARouter.getInstance().build(path).navigation() as Fragment
            Tool.switchFragment(this, tagFragment, currentFragment, path)
            // Recording the new fragment lets the next matching event replace it.
            tagFragment = currentFragment
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        Permission.requestCode()
        Permission.handleResult(this, requestCode, permissions, grantResults)
    }

}
