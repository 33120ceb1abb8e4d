/*
 * Shows a tools screen whose cards open the stopwatch and timer activities, a focus confirmation
 * dialog, or a collapsible panel holding a fragment fetched by ARouter path. On view setup it also
 * posts an ad request carrying the host activity's ad container over EventAny. The panel fragment
 * is created and committed once, on the first toggle. Later toggles only switch the container
 * between VISIBLE and GONE and, when it is shown, scroll the nearest NestedScrollView to it.
 */
package com.lormelio.xianmaoc.layout.tools

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewParent
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.databinding.FragmentToolsBinding
import com.lormelio.xianmaoc.layout.component.DialogClickHandler
import com.lormelio.xianmaoc.layout.home.activity.StopwatchActivity
import com.lormelio.xianmaoc.layout.home.activity.TimerActivity
import com.app.xianmaoc.layout.main.assist.MainContract
import com.app.xianmaoc.layout.main.assist.MainPresenter
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract

@Route(path = "/ABB/Clayer/Tools")
class ToolsFragment<M : MainContract.Model, V : MVPContract.View, P : MainContract.Presenter<M, V, I>, B : FragmentToolsBinding, I : BaseInfo> : MVPFragment<M, V, P, B, I>(), MVPContract.View {

  /**
   * Tracks whether the panel is currently shown; it flips on every widget-card tap, starting
   * hidden.
   */
  private var componentExpanded = false
  /**
   * Set before the child fragment is committed, so repeated taps never add a second panel
   * fragment.
   */
  private var componentLoaded = false

  /**
   * The concrete MainPresenter is cast unchecked to the generic P the base class expects.
   */
  override fun initPresenter(): P = MainPresenter<M, V, I>(requireActivity()) as P

  override fun initBindLayout() = R.layout.fragment_tools

  override fun initView() {
    // The ad container is looked up in the host activity's layout, not in this fragment's binding.
    val adContent = requireActivity().findViewById<FrameLayout>(R.id.adContent)
    val adInfo = ADInfo(requireActivity(), adContent, "/ABB/Clayer/Tools")
    EventAny.post("/Irp/Alayer/Main", "AD", adInfo)

    binding.cardStopwatch.setOnClickListener {
      startActivity(Intent(requireContext(), StopwatchActivity::class.java))
    }
    binding.cardTimer.setOnClickListener {
      startActivity(Intent(requireContext(), TimerActivity::class.java))
    }
    binding.cardFocus.setOnClickListener {
      AlertDialog.Builder(requireContext())
          .setTitle(getString(R.string.v7_tool_focus))
          .setMessage(getString(R.string.v7_tool_focus_message))
          .setPositiveButton(getString(R.string.v7_tool_focus_start), DialogClickHandler(3, this))
          .setNegativeButton(getString(R.string.v7_cancel), null)
          .show()
    }
    binding.cardWidget.setOnClickListener {
      toggleComponentPanel()
    }
  }

  /**
   * Dismisses the dialog when one is given, then shows a short toast that focus has started.
   */
  fun onDialogClick(dialog: DialogInterface?, which: Int) {
    dialog?.dismiss()
    Toast.makeText(requireContext(), getString(R.string.v7_tool_focus_started),
        Toast.LENGTH_SHORT).show()
  }

  private fun loadComponentPanel() {
    if (componentLoaded) {
      return
    }
    componentLoaded = true
    // The path is resolved at runtime, and the result is cast straight to Fragment.
    val component = ARouter.getInstance().build("/ABB/Clayer/Component").navigation() as Fragment
    childFragmentManager.beginTransaction()
        .replace(R.id.componentContainer, component)
        .commit()
  }

  private fun scrollToComponentPanel() {
    // Posting defers the scroll until after the container's visibility change has been laid out,
    // so its top offset is current.
    binding.componentContainer.post {
      // Walk up to the nearest NestedScrollView ancestor, if any
      var parent: ViewParent? = binding.componentContainer.parent
      while (parent != null && parent !is NestedScrollView) {
        parent = parent.parent
      }
      val scrollView = parent as? NestedScrollView
      scrollView?.smoothScrollTo(0, binding.componentContainer.top)
    }
  }

  /**
   * First tap loads the panel and expands it, second tap hides it; the loaded fragment stays
   * attached while hidden.
   */
  private fun toggleComponentPanel() {
    if (!componentLoaded) {
      loadComponentPanel()
    }
    componentExpanded = !componentExpanded
    binding.componentContainer.visibility = if (componentExpanded) View.VISIBLE else View.GONE
    if (componentExpanded) {
      scrollToComponentPanel()
    }
  }
}
