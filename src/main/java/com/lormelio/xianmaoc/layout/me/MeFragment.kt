/*
 * Profile fragment reached through the /ABB/Clayer/Me route. initView first posts an EventAny
 * asking the main activity to place an ad in the layout's adContent container, then wires six text
 * rows to static companion handlers. Each handler builds an ARouter destination (a titled web
 * page, the feedback page or a shared about page) and opens it through fragment.jump with request
 * code 0. Resume and activity results both reapply the status bar style, so it is restored when
 * the user comes back from those pages.
 */
package com.lormelio.xianmaoc.layout.me

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.databinding.FragmentProfileBinding
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.common.Tool
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.MVVMFragment
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter

/**
 * @Describe:我的
 */
@Route(path = "/ABB/Clayer/Me")
class MeFragment<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : FragmentProfileBinding, I : BaseInfo>
    : MVPFragment<M, V, P, B, I>(), MVPContract.View, View.OnClickListener {
    /**
     * The handlers are static and take the fragment as a parameter, so they hold no fragment
     * state. The MVVMFragment ones accept any such fragment, while onSettingsClick and onHelpClick
     * accept only MeFragment.
     */
    companion object{
        @JvmStatic
        fun onServiceAgreementClick(fragment: MVVMFragment<*, *>, view:View){
            // The agreement page is a bundled asset loaded by file URL, whereas the privacy
            // handler below points the same web route at a remote page.
            val postcard: Postcard = ARouter.getInstance().build("/Irp/RDLAYER/Web")
                .withString("title", fragment.getString(R.string.title_mine_fwxy))
                .withString("content", "file:///android_asset/用户协议.html")
            fragment.jump(postcard,0)
        }

        @JvmStatic
        fun onPrivacyClick(fragment: MVVMFragment<*, *>, view:View){
            val postcard:Postcard = ARouter.getInstance().build("/Irp/RDLAYER/Web")
                .withString("title", fragment.getString(R.string.title_mine_yszc))
                .withString("content", "http://download.example/隐私协议/com.naszf8s.kunxiao.xiaomi.html")
            fragment.jump(postcard,0)
        }

        @JvmStatic
        fun onFeedbackClick(fragment: MVVMFragment<*, *>, view:View){
            // The feedback route gets only a title, with no content extra.
            val postcard:Postcard = ARouter.getInstance().build("/Irp/RDLAYER/FeedBack")
                .withString("title", fragment.getString(R.string.title_mine_yjfk))
            fragment.jump(postcard,0)
        }

        @JvmStatic
        fun onSettingsClick(fragment: MeFragment<*, *, *, *, *>, view:View){
            // Settings, About and Help all open the same about-us route, so changing that route
            // affects all three rows.
            fragment.jump("/Irp/RDLAYER/Aboutus",0)
        }

        @JvmStatic
        fun onAboutClick(fragment: MVVMFragment<*, *>, view:View){
            fragment.jump("/Irp/RDLAYER/Aboutus",0)
        }

        @JvmStatic
        fun onHelpClick(fragment: MeFragment<*, *, *, *, *>, view:View){
            fragment.jump("/Irp/RDLAYER/Aboutus",0)
        }
    }
    override fun initPresenter(): P {
        // A plain BasePresenter is used because nothing in this fragment calls the presenter. The
        // cast to P is unchecked.
        return BasePresenter<M, V, I>(requireActivity()) as P
    }

    override fun initView() {
        // adContent is looked up in the base view's root rather than through the binding, and the
        // !! below throws if the layout lacks it.
        val adContent = bindingBaseView.root.findViewById<FrameLayout>(R.id.adContent)
        // The ad request goes to the main activity route as an "AD" event carrying the activity,
        // the container and a route string that tags the request.
        EventAny.post("/Irp/Alayer/Main", "AD", ADInfo(requireActivity(), adContent!!, "/ABB/Clayer/Home"))

        binding.titleMineYjfk.setOnClickListener { onFeedbackClick(this, it) }
        binding.titleMineYsxy.setOnClickListener { onPrivacyClick(this, it) }
        binding.titleMineYhxy.setOnClickListener { onServiceAgreementClick(this, it) }
        binding.titleMineGuanyu.setOnClickListener { onAboutClick(this, it) }
        binding.titleMineShezhi.setOnClickListener { onSettingsClick(this, it) }
        binding.titleMineBangzhu.setOnClickListener { onHelpClick(this, it) }


    }
    override fun onClick(view: View) {
        when(view.id){

        }
    }

    override fun <T> onEvent(any: EventAny<T>?) {
        // any!! throws on a null event. A Me-targeted event is matched but does nothing.
        when(any!!.target){
            "/ABB/Clayer/Me" ->{

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The status bar styling is reapplied on every resume, so it holds after returning from
        // pages opened by the handlers.
        requireActivity().apply{
            Tool.applyStatusBar(this,true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun getAppIconResId(): Int? {
        var iconResId: Int? = null
        try {
            val packageManager: PackageManager = requireActivity().packageManager
            val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(
                requireActivity().packageName,
                0
            )
             iconResId = applicationInfo.icon
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return iconResId
    }
    /**
     * This layout must contain the binding's six title rows and the adContent view used in
     * initView.
     */
    override fun initBindLayout(): Int {
        return R.layout.fragment_profile
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This is the same status bar reset as in onResume, applied when a started page delivers a
        // result.
        requireActivity().apply{
            Tool.applyStatusBar(this,true)
        }
    }


}
