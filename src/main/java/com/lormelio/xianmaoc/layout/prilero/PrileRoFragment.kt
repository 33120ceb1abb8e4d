/*
 * A menu screen. initView posts an ad request for its ad container and gives each of ten rows its
 * own PrileRoClickListener. The companion's static handlers take the fragment and the clicked
 * view; they start the tool activities, toggle an embedded component panel, or hand off to
 * MeFragment's handlers. The panel is a child fragment fetched through ARouter on first use and
 * afterwards only shown or hidden. componentLoaded and componentExpanded track that state.
 */
package com.lormelio.xianmaoc.layout.prilero

import android.content.Intent
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.databinding.FragmentPrileroBinding
import com.lormelio.xianmaoc.layout.home.activity.BedtimeRitualActivity
import com.lormelio.xianmaoc.layout.home.activity.DateReminderActivity
import com.lormelio.xianmaoc.layout.home.activity.SleepCycleActivity
import com.lormelio.xianmaoc.layout.home.activity.StopwatchActivity
import com.lormelio.xianmaoc.layout.home.activity.TimerActivity
import com.lormelio.xianmaoc.layout.me.MeFragment
import com.app.xianmaoc.layout.main.assist.MainContract
import com.app.xianmaoc.layout.main.assist.MainPresenter
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import prilero.PrileRoClickListener

/**
 * @Describe:豆豆
 */
@Route(path = "/ABB/Clayer/PrileRo")
class PrileRoFragment<M : MainContract.Model, V : MVPContract.View, P : MainContract.Presenter<M, V, I>, B : FragmentPrileroBinding, I : BaseInfo>
    : MVPFragment<M, V, P, B, I>(), MVPContract.View {
    companion object {
        @JvmStatic
        fun onSleepCycleClick(fragment: PrileRoFragment<*, *, *, *, *>, view: View) {
            // requireContext throws IllegalStateException if the fragment is no longer attached,
            // so a click that arrives after detaching fails here.
            fragment.startActivity(Intent(fragment.requireContext(), SleepCycleActivity::class.java))
        }

        @JvmStatic
        fun onRitualClick(fragment: PrileRoFragment<*, *, *, *, *>, view: View) {
            fragment.startActivity(Intent(fragment.requireContext(), BedtimeRitualActivity::class.java))
        }

        @JvmStatic
        fun onDateReminderClick(fragment: PrileRoFragment<*, *, *, *, *>, view: View) {
            fragment.startActivity(Intent(fragment.requireContext(), DateReminderActivity::class.java))
        }

        @JvmStatic
        fun onStopwatchClick(fragment: PrileRoFragment<*, *, *, *, *>, view: View) {
            fragment.startActivity(Intent(fragment.requireContext(), StopwatchActivity::class.java))
        }

        @JvmStatic
        fun onTimerClick(fragment: PrileRoFragment<*, *, *, *, *>, view: View) {
            fragment.startActivity(Intent(fragment.requireContext(), TimerActivity::class.java))
        }

        @JvmStatic
        fun onToggleComponentClick(fragment: PrileRoFragment<*, *, *, *, *>, view: View) {
            // The companion can call this private member of the fragment it is given.
            fragment.toggleComponentPanel()
        }

        // The last four rows do what the same rows of MeFragment do.
        @JvmStatic
        fun onFeedbackClick(fragment: PrileRoFragment<*, *, *, *, *>, view: View) {
            MeFragment.onFeedbackClick(fragment, view)
        }

        @JvmStatic
        fun onPrivacyClick(fragment: PrileRoFragment<*, *, *, *, *>, view: View) {
            MeFragment.onPrivacyClick(fragment, view)
        }

        @JvmStatic
        fun onAgreementClick(fragment: PrileRoFragment<*, *, *, *, *>, view: View) {
            MeFragment.onServiceAgreementClick(fragment, view)
        }

        @JvmStatic
        fun onAboutClick(fragment: PrileRoFragment<*, *, *, *, *>, view: View) {
            MeFragment.onAboutClick(fragment, view)
        }
    }

    /**
     * Whether the panel is currently visible. It starts folded, so the first toggle shows it.
     */
    private var componentExpanded = false
    /**
     * Set before the transaction is committed, so later toggles never add a second child fragment.
     */
    private var componentLoaded = false

    /**
     * MainPresenter is built on the host activity and cast unchecked to P. requireActivity throws
     * if the fragment is detached.
     */
    override fun initPresenter(): P = MainPresenter<M, V, I>(requireActivity()) as P

    override fun initBindLayout(): Int = R.layout.fragment_prilero

    override fun initView() {
        // Looked up under the base view's root rather than through binding. findViewById returns
        // null if no such id is there.
        val adContent = bindingBaseView.root.findViewById<FrameLayout>(R.id.adContent)
        // The ADInfo carries the activity, the container and this fragment's own route path. It is
        // posted under the "/Irp/Alayer/Main" route with the key "AD".
        EventAny.post("/Irp/Alayer/Main", "AD", ADInfo(requireActivity(), adContent, "/ABB/Clayer/PrileRo"))

        // Each row gets its own listener that carries this fragment and a distinct index, from 0
        // for the sleep cycle row to 9 for the about row.
        binding.rowSleepCycle.setOnClickListener(PrileRoClickListener(this, 0))
        binding.rowRitual.setOnClickListener(PrileRoClickListener(this, 1))
        binding.rowDateReminder.setOnClickListener(PrileRoClickListener(this, 2))
        binding.rowStopwatch.setOnClickListener(PrileRoClickListener(this, 3))
        binding.rowTimer.setOnClickListener(PrileRoClickListener(this, 4))
        binding.rowWidget.setOnClickListener(PrileRoClickListener(this, 5))
        binding.rowFeedback.setOnClickListener(PrileRoClickListener(this, 6))
        binding.rowPrivacy.setOnClickListener(PrileRoClickListener(this, 7))
        binding.rowAgreement.setOnClickListener(PrileRoClickListener(this, 8))
        binding.rowAbout.setOnClickListener(PrileRoClickListener(this, 9))
    }

    /**
     * Loads the panel at most once per fragment instance; later calls return at the guard.
     */
    private fun loadComponentPanel() {
        if (componentLoaded) {
            return
        }
        componentLoaded = true
        // The route must resolve to a Fragment. A null or non-Fragment result throws at this cast.
        val component = ARouter.getInstance().build("/ABB/Clayer/Component").navigation() as Fragment
        // replace keeps exactly one child in the container. The commit runs asynchronously, so the
        // child's view appears after this method returns.
        childFragmentManager.beginTransaction()
            .replace(R.id.componentContainer, component)
            .commit()
    }

    private fun scrollToComponentPanel() {
        // Posting waits until the view has been laid out, so the container's top is valid once it
        // has just turned visible.
        binding.componentContainer.post {
            // The root of fragment_prilero is a plain ScrollView
            var parent: ViewParent? = binding.componentContainer.parent
            // Climbs the ancestors until it reaches the first ScrollView, so wrapper layouts
            // between the two don't matter.
            while (parent != null && parent !is ScrollView) {
                parent = parent.parent
            }
            val scrollView = parent as? ScrollView
            // top is measured in the container's direct parent's coordinates. If no ScrollView is
            // found, nothing scrolls.
            scrollView?.smoothScrollTo(0, binding.componentContainer.top)
        }
    }

    /**
     * Trace: the first call loads the panel, flips expanded to true, shows the container, turns
     * the arrow 180 degrees and scrolls to it. The second call hides the panel, resets the arrow
     * to 0 and skips scrolling; the child fragment stays attached.
     */
    private fun toggleComponentPanel() {
        if (!componentLoaded) {
            loadComponentPanel()
        }
        componentExpanded = !componentExpanded
        binding.componentContainer.visibility = if (componentExpanded) View.VISIBLE else View.GONE
        // The arrow points down while folded and up while the panel is shown.
        binding.iconWidgetExpand.rotation = if (componentExpanded) 180f else 0f
        if (componentExpanded) {
            scrollToComponentPanel()
        }
    }
}
