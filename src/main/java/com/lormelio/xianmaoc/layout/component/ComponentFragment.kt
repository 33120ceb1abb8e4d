/*
 * Shows a gallery of clock widget styles grouped by size, where each card offers to pin that
 * widget, and runs a draggable floating clock drawn over other apps. initComponentData builds one
 * ComponentItem per style and one card per style inside each size section. Each card is tagged
 * with its style id, so the once-a-second preview ticker can refresh the items and rebind the
 * matching cards. The floating path runs from the status card through toggleFloatingWindow, the
 * overlay permission check and showFloatingWindow, which adds the view and starts its own ticker;
 * hideFloatingWindow undoes both, and onDestroyView calls it along with stopping the preview
 * ticker.
 */
package com.lormelio.xianmaoc.layout.component

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.xianmaoc.layout.main.assist.MainContract
import com.app.xianmaoc.layout.main.assist.MainPresenter
import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.databinding.FloatingWindowBinding
import com.lormelio.xianmaoc.databinding.FragmentComponentBinding
import com.lormelio.xianmaoc.layout.component.adapter.WidgetAddHelper
import com.lormelio.xianmaoc.layout.component.adapter.WidgetGalleryBinder
import com.lormelio.xianmaoc.layout.component.model.ComponentItem
import com.lormelio.xianmaoc.widget.BeijingTimeFormat
import com.lormelio.xianmaoc.widget.WidgetSizeType
import com.lormelio.xianmaoc.widget.WidgetStyles
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import app.callback.CallbackDispatcher
import app.widget.dialog.DialogConfirmListener
import app.widget.dialog.SettingsDialogListener

@Route(path = "/ABB/Clayer/Component")
class ComponentFragment<M : MainContract.Model, V, P : MainContract.Presenter<M, V, I>, B : FragmentComponentBinding, I : BaseInfo> : MVPFragment<M, V, P, B, I>(), MVPContract.View {

    /**
     * Main-thread handler shared by both tickers, so their runnables can update views directly;
     * onDestroyView clears everything queued on it.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Kept so that a restart or onDestroyView can remove the pending callback before replacing it;
     * otherwise two loops would run at once.
     */
    private var previewTickRunnable: Runnable? = null
    private var floatingTickRunnable: Runnable? = null
    /**
     * True only between a successful addView and hideFloatingWindow; it blocks a second overlay
     * and ends the floating ticker when it turns false.
     */
    private var isFloatingWindowShowing = false
    private var floatingView: View? = null
    private var windowManager: WindowManager? = null
    /**
     * Window position and raw touch point captured on ACTION_DOWN; each ACTION_MOVE offsets from
     * these rather than from the previous move, so rounding does not accumulate.
     */
    private var initialX = 0
    private var initialY = 0
    private var initialTouchX = 0f
    private var initialTouchY = 0f

    /**
     * Registered at construction, as the result API requires; the callback ignores the result code
     * and re-checks the permission itself, so the permission state alone decides whether the
     * window opens.
     */
    private val overlayPermissionResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(6, this) as ActivityResultCallback<ActivityResult>
    )

    /**
     * Set in showFloatingWindow and cleared in hideFloatingWindow; while null, updateFloatingClock
     * writes nothing.
     */
    private var floatingTimeView: TextView? = null
    private var floatingDateView: TextView? = null

    /**
     * The ticker replaces elements in place with copies, so a card's click listener keeps the item
     * captured when the card was built.
     */
    private val componentList = mutableListOf<ComponentItem>()
    /**
     * Every gallery card in build order; the ticker finds each card's item through its style id
     * tag.
     */
    private val galleryCardViews = mutableListOf<View>()

    override fun initPresenter(): P = MainPresenter<M, V, I>(requireActivity()) as P

    override fun initBindLayout(): Int = R.layout.fragment_component

    override fun initView() {
        
        val rootView = bindingBaseView.root
        val adContent = rootView.findViewById<FrameLayout>(R.id.adContent)
        val adInfo = ADInfo(requireActivity(), adContent, "/ABB/Clayer/Home")
        // Posts an ADInfo wrapping the ad container to the event bus; the fragment itself does
        // nothing else with the container.
        EventAny.post("/Irp/Alayer/Main", "AD", adInfo)
        windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager

        initComponentData()
        // Starts with the "off" labels, since a freshly created view has no overlay attached.
        updateFloatingStatus(false)

        binding.cardFloating.setOnClickListener {
            toggleFloatingWindow()
        }
        
    }

    // 初始化组件数据
    private fun initComponentData() {
        // Clearing first lets the method run again without duplicating items, cards or sections.
        componentList.clear()
        galleryCardViews.clear()
        binding.containerWidgetSizes.removeAllViews()

        for (style in WidgetStyles.ALL) {
            componentList.add(
                ComponentItem(
                    style = style,
                    time = BeijingTimeFormat.previewTime(),
                    timeShort = BeijingTimeFormat.previewTimeShort(),
                    date = BeijingTimeFormat.previewDate(),
                    week = BeijingTimeFormat.previewWeek(),
                )
            )
        }

        for (sizeType in WidgetSizeType.entries) {
            val sizeSection = layoutInflater.inflate(
                R.layout.item_widget_size_section,
                binding.containerWidgetSizes,
                false,
            )
            val title = sizeSection.findViewById<TextView>(R.id.tvSizeCategory)
            title.text = getString(sizeType.titleRes)

            val rowItems = sizeSection.findViewById<LinearLayout>(R.id.rowItems)
            for (style in WidgetStyles.bySize(sizeType)) {
                // first throws if bySize yields a style missing from WidgetStyles.ALL, so every
                // sized style must also be listed there.
                val item = componentList.first { it.style.id == style.id }

                val cardView = layoutInflater.inflate(
                    R.layout.item_widget_gallery,
                    rowItems,
                    false,
                )
                // The style id tag links the card back to its item for the ticker, which skips any
                // card whose tag is not an Int.
                cardView.tag = style.id
                cardView.setOnClickListener {
                    addWidget(item)
                }
                val previewImg = cardView.findViewById<ImageView>(R.id.previewImage)
                previewImg.setImageResource(item.style.previewRes)

                val nameText = cardView.findViewById<TextView>(R.id.tvStyleName)
                nameText.text = cardView.context.getString(item.style.nameRes)
                val sizeText = cardView.findViewById<TextView>(R.id.tvGridSize)
                sizeText.text = cardView.context.getString(item.style.sizeType.gridLabelRes)
                val descText = cardView.findViewById<TextView>(R.id.tvStyleDesc)
                descText.text = cardView.context.getString(item.style.descRes)

                val previewInnerView = cardView.findViewById<View>(R.id.previewInner)
                val ratioFactor = cardView.resources.displayMetrics.density
                // Converts the size type's dp height to pixels; for example, 100 dp at density
                // 2.75 gives 275 px, truncated by toInt.
                val targetHeight = (item.style.sizeType.previewHeightDp * ratioFactor).toInt()
                previewInnerView.layoutParams = previewInnerView.layoutParams.apply {
                    height = targetHeight
                }
                previewInnerView.requestLayout()

                WidgetGalleryBinder.bind(cardView, item)
                rowItems.addView(cardView)
                galleryCardViews.add(cardView)
            }

            binding.containerWidgetSizes.addView(sizeSection)
        }

        // Started after all cards exist, so the first immediate tick rebinds every card.
        startPreviewTicker()
    }
    /**
     * Asks whether to pin the widget now or go to the app settings; the message joins the style
     * name and grid label with a middle dot.
     */
    private fun addWidget(item: ComponentItem) {
        val context = requireContext()
        val style = item.style
        val msg = context.getString(
            R.string.v7_widget_add_message,
            context.getString(style.nameRes) + " · " + context.getString(style.sizeType.gridLabelRes)
        )
        AlertDialog.Builder(context)
            .setTitle(context.getString(R.string.v7_widget_add_title))
            .setMessage(msg)
            .setPositiveButton(context.getString(R.string.v7_widget_add_now), DialogConfirmListener(0, context, item))
            .setNegativeButton(context.getString(R.string.v7_widget_add_manual), SettingsDialogListener(context, 0))
            .setNeutralButton(context.getString(R.string.v7_widget_permission), SettingsDialogListener(context, 1))
            .show()
    }

    /**
     * Runs one tick at once and then every 1000 ms; removing any earlier runnable first keeps a
     * single loop alive.
     */
    private fun startPreviewTicker() {
        previewTickRunnable?.let { handler.removeCallbacks(it) }
        
        previewTickRunnable = object : Runnable {
            override fun run() {
                // Ends the loop, without rescheduling, once the fragment is detached.
                if (!isAdded) return
                // The time strings are read once per tick, so every card shows the same moment.
                val t = BeijingTimeFormat.previewTime()
                val tShort = BeijingTimeFormat.previewTimeShort()
                val d = BeijingTimeFormat.previewDate()
                val w = BeijingTimeFormat.previewWeek()
                for (i in componentList.indices) {
                    val old = componentList[i]
                    componentList[i] = old.copy(
                        time = t,
                        timeShort = tShort,
                        date = d,
                        week = w,
                    )
                }
                galleryCardViews.forEach { view ->
                    val styleId = view.tag as? Int ?: return@forEach
                    val item = componentList.firstOrNull { it.style.id == styleId } ?: return@forEach
                    WidgetGalleryBinder.bind(view, item)
                }
                handler.postDelayed(this, 1000)
            }
        }
        
        handler.post(previewTickRunnable!!)
    }

    /**
     * Without overlay permission, it shows a dialog whose positive button goes through
     * DialogClickHandler kind 0 to onOverlayPermissionDialogClick; the result callback then opens
     * the window if permission was granted.
     */
    private fun checkAndShowFloatingWindow() {
        if (!Settings.canDrawOverlays(requireContext())) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.v7_float_permission_title)
                .setMessage(R.string.v7_float_permission_message)
                .setPositiveButton(R.string.v7_float_permission_go, DialogClickHandler(0, this))
                .setNegativeButton(R.string.v7_cancel, null)
                .show()
            return
        }
        showFloatingWindow()
    }

    // Opens the system screen where the user can grant the overlay permission to this app.
    fun onOverlayPermissionDialogClick(dialog: DialogInterface?, which: Int) {
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:${requireContext().packageName}")
        )
        overlayPermissionResult.launch(intent)
    }

    private fun showFloatingWindow() {
        // Returns early so a second call cannot add a second overlay view.
        if (isFloatingWindowShowing) return
        val floatingBinding = FloatingWindowBinding.inflate(LayoutInflater.from(requireContext()))
        floatingView = floatingBinding.root
        floatingTimeView = floatingBinding.tvTime
        floatingDateView = floatingBinding.tvDate

        floatingBinding.btnClose.setOnClickListener(ComponentClickListener(this, 0))

        // Fills the clock text before the view is shown; the ticker then posts its first update
        // right away.
        updateFloatingClock()
        startFloatingTicker()

        // 196 dp wide with wrap-content height; FLAG_NOT_FOCUSABLE leaves key input with whatever
        // window is behind the overlay.
        val layoutParams = WindowManager.LayoutParams(
            dpToPx(requireContext(), 196),
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT
        ).apply {
            // With END gravity, x counts inward from the right edge, so the window starts 12 dp
            // from the right and 96 dp from the top.
            gravity = Gravity.TOP or Gravity.END
            x = dpToPx(requireContext(), 12)
            y = dpToPx(requireContext(), 96)
        }

        floatingBinding.root.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    initialX = layoutParams.x
                    initialY = layoutParams.y
                    initialTouchX = event.rawX
                    initialTouchY = event.rawY
                    true
                }
                MotionEvent.ACTION_UP -> true
                MotionEvent.ACTION_MOVE -> {
                    // x is inverted because it measures from the right edge: dragging 50 px right
                    // raises rawX by 50, so x becomes initialX − 50 and the window moves right,
                    // while y grows downward like rawY.
                    layoutParams.x = initialX + (initialTouchX - event.rawX).toInt()
                    layoutParams.y = initialY + (event.rawY - initialTouchY).toInt()
                    windowManager?.updateViewLayout(floatingView, layoutParams)
                    true
                }
                else -> false
            }
        }

        // The showing flag and status labels change only after addView succeeds; if it throws, the
        // ticker already posted stops at its first run because the flag is still false.
        runCatching {
            windowManager?.addView(floatingBinding.root, layoutParams)
            isFloatingWindowShowing = true
            updateFloatingStatus(true)
            Toast.makeText(requireContext(), R.string.v7_float_started, Toast.LENGTH_SHORT).show()
        }.onFailure {
            Toast.makeText(requireContext(), R.string.v7_float_failed, Toast.LENGTH_SHORT).show()
        }
    }

    private fun hideFloatingWindow() {
        // The ticker is cancelled before the showing check, so a ticker left over from a failed
        // add is cleared too.
        floatingTickRunnable?.let { handler.removeCallbacks(it) }
        floatingTickRunnable = null
        if (!isFloatingWindowShowing) return
        val view = floatingView ?: return
        // removeView errors are swallowed, so the state below is always reset.
        runCatching { windowManager?.removeView(view) }
        floatingView = null
        floatingTimeView = null
        floatingDateView = null
        isFloatingWindowShowing = false
        updateFloatingStatus(false)
        Toast.makeText(requireContext(), R.string.v7_float_stopped, Toast.LENGTH_SHORT).show()
    }

    /**
     * Same restart pattern as the preview ticker; it stops rescheduling once
     * isFloatingWindowShowing is false.
     */
    private fun startFloatingTicker() {
        floatingTickRunnable?.let { handler.removeCallbacks(it) }
        floatingTickRunnable = object : Runnable {
            override fun run() {
                if (!isFloatingWindowShowing) return
                updateFloatingClock()
                handler.postDelayed(this, 1000)
            }
        }
        handler.post(floatingTickRunnable!!)
    }

    private fun updateFloatingClock() {
        floatingTimeView?.text = BeijingTimeFormat.previewTime()
        floatingDateView?.text = BeijingTimeFormat.previewDate() + " " + BeijingTimeFormat.previewWeek()
    }

    /**
     * The action label names the opposite of the current state, that is, what tapping the card
     * will do.
     */
    private fun updateFloatingStatus(showing: Boolean) {
        binding.tvFloatingStatus.text = getString(
            if (showing) R.string.v7_float_status_on else R.string.v7_float_status_off
        )
        binding.tvFloatingAction.text = getString(
            if (showing) R.string.v7_float_action_off else R.string.v7_float_action_on
        )
    }

    private fun toggleFloatingWindow() {
        if (isFloatingWindowShowing) hideFloatingWindow() else checkAndShowFloatingWindow()
    }

    private fun dpToPx(context: Context, dp: Int): Int {
        // Truncates the result; for example, 12 dp at density 2.0 gives 24 px.
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    override fun onDestroyView() {
        // Cleanup runs before super.onDestroyView, while the view still exists, because
        // hideFloatingWindow updates the status labels and shows a toast.
        previewTickRunnable?.let { handler.removeCallbacks(it) }
        previewTickRunnable = null
        hideFloatingWindow()
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun onOverlayPermissionResult(fragment: ComponentFragment<*, *, *, *, *>, result: ActivityResult) {
            if (Settings.canDrawOverlays(fragment.requireContext())) {
                fragment.showFloatingWindow()
            } else {
                Toast.makeText(fragment.requireContext(), R.string.v7_float_permission_denied, Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun onFloatingCloseClick(fragment: ComponentFragment<*, *, *, *, *>, view: View) {
            fragment.hideFloatingWindow()
        }

        @JvmStatic
        fun onWidgetManualClick(fragment: ComponentFragment<*, *, *, *, *>, view: View) {
            WidgetAddHelper.showWidgetManual(fragment.requireContext())
        }
    }
}
