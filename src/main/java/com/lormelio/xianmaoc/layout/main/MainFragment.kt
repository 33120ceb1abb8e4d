/*
 * Hosts the main screen, with a two-tab bottom bar that swaps the content between two child
 * fragments resolved by ARouter. initView first posts an EventAny carrying an ADInfo for the
 * adContent frame, then binds the bar, wires the tab and add-alarm buttons and opens tab 0.
 * switchTab records the tab, restyles the bar and creates the target fragment on first use. It
 * caches that fragment in a field, passes the old and new fragments to Tool.switchFragment and
 * remembers the new one in tagFragment. onEvent reacts only to events named after this fragment's
 * own route.
 */
package com.lormelio.xianmaoc.layout.main

import android.content.Intent
import android.graphics.Typeface
import android.util.Log
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.databinding.FragmentMainBinding
import com.lormelio.xianmaoc.databinding.IncludeNavigationbarBinding
import com.lormelio.xianmaoc.layout.home.activity.AlarmEditActivity
import com.app.xianmaoc.layout.main.assist.MainContract
import com.app.xianmaoc.layout.main.assist.MainPresenter
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.common.Tool
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract

/**
 * The route path registered with ARouter; onEvent accepts only events whose name equals this same
 * path.
 */
@Route(path = "/ABB/Blayer/Main")
class MainFragment<M:MainContract.Model,V, P:MainContract.Presenter<M,V,I>,
        B: FragmentMainBinding,I : BaseInfo> : MVPFragment<M, V, P, B, I>(), MVPContract.View {
    companion object {
        private val titleType = true
    }
    lateinit var bindingNav: IncludeNavigationbarBinding
    private var currentTab = 0          // 0 响铃  1 豆豆
    /**
     * Cached per tab by switchTab, so each child fragment is built through ARouter at most once
     * while this fragment lives.
     */
    var homeFragment: Fragment? = null
    var prileRoFragment: Fragment? = null


    /**
     * The fragment currently shown, passed to Tool.switchFragment as the one being left; it is
     * null before the first switch.
     */
    var tagFragment: Fragment? = null

    override fun initPresenter(): P = MainPresenter<M,V,I>(requireActivity()) as P

    // ─────────────────────────────────────────────────────────
    // 刷新两个 Tab 的选中样式（图标整体 + 文字颜色 + 字重）
    // ─────────────────────────────────────────────────────────
    private fun refreshNavTabStyle() {
        val ctx = requireContext()

        // 响铃 Tab
        val ringSelected = currentTab == 0
        bindingNav.tabRing.isSelected = ringSelected
        bindingNav.textRing.setTextColor(
            ContextCompat.getColor(ctx, if (ringSelected) R.color.v8_nav_selected else R.color.v8_nav_unselected)
        )
        bindingNav.textRing.setTypeface(null, if (ringSelected) Typeface.BOLD else Typeface.NORMAL)

        // 豆豆 Tab
        val prileRoSelected = currentTab == 1
        bindingNav.tabPrilero.isSelected = prileRoSelected
        bindingNav.textPrilero.setTextColor(
            ContextCompat.getColor(ctx, if (prileRoSelected) R.color.v8_nav_selected else R.color.v8_nav_unselected)
        )
        bindingNav.textPrilero.setTypeface(null, if (prileRoSelected) Typeface.BOLD else Typeface.NORMAL)
    }

    private fun switchTab(index: Int) {
        // Must be set before refreshNavTabStyle, which reads it.
        currentTab = index
        refreshNavTabStyle()

        // Any index other than 1 takes the home branch, so 0 and unexpected values both show home.
        // Each branch applies the status bar, then pairs the route path with the cached fragment,
        // or with a new one from ARouter that is stored for next time.
        val (path, targetFragment) = when (index) {
            1 -> {
                val activity = requireActivity()
                    Tool.applyStatusBar(activity,true);"/ABB/Clayer/PrileRo" to (prileRoFragment
                    ?: (ARouter.getInstance().build("/ABB/Clayer/PrileRo")
                        .navigation() as Fragment)
                    .also { prileRoFragment = it })
            }
            else -> {
                val activity = requireActivity()
                Tool.applyStatusBar(activity,true);"/ABB/Clayer/Home" to (homeFragment
                    ?: (ARouter.getInstance().build("/ABB/Clayer/Home")
                        .navigation() as Fragment)
                    .also { homeFragment = it })
            }
        }

        // The previous fragment goes in before tagFragment is overwritten; on the first call it is
        // null.
        Tool.switchFragment(this, tagFragment, targetFragment, path)
        tagFragment = targetFragment
    }

    override fun initBindLayout(): Int = R.layout.fragment_main
    override fun initView() {

        // The event goes to the route /Irp/Alayer/Main with tag AD, carrying the activity, the
        // adContent frame and the home route.
        var designatedPath = "/Irp/Alayer/Main"
        var tag            = "AD"

        var layout = getBindingBaseView<ViewBinding>().root.findViewById<FrameLayout>(R.id.adContent)
        var any    = ADInfo(requireActivity(),layout,"/ABB/Clayer/Home")

        EventAny.post(designatedPath,tag,any)

        // 绑定导航栏
        bindingNav = IncludeNavigationbarBinding.bind(getBinding().root)
        bindingNav.tabRing.setOnClickListener { switchTab(0) }
        bindingNav.tabPrilero.setOnClickListener { switchTab(1) }
        bindingNav.fabAddAlarm.setOnClickListener {
            startActivity(Intent(requireContext(), AlarmEditActivity::class.java))
        }

        // Opens the home tab at start; this is the only call made while tagFragment is still null.
        switchTab(0)
    }

    /**
     * Events with any other name or tag are ignored.
     */
    override fun <T> onEvent(any: EventAny<T>?) {
        if (any!!.name == "/ABB/Blayer/Main") {
            if (any.tag == "Content") {
                // A Content event carries a route path. The fragment ARouter builds for it
                // replaces whatever is in R.id.content, and the commit is allowed after state is
                // saved, so the change can be lost if the activity is recreated.
                var path = any.data as String
                var fragment = ARouter.getInstance().build(path).navigation() as Fragment
                var transaction = Tool.getTransaction(this)
                transaction.replace(R.id.content, fragment)
                transaction.commitAllowingStateLoss()
            }else if (any.tag == "SubmitData") {
                Log.i( "_Master","MainFragment_SubmitData")
                // A SubmitData event carries a string that is handed to the presenter together
                // with the host activity.
                var data = any.data as String
                presenter.submitData(requireActivity(), data)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
