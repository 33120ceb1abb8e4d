/*
 * Stopwatch screen built on an MVP base activity. initView posts an ad event, then wires the
 * cancel button and the time text to onClick, and the start/pause and reset buttons to
 * StopwatchClickListener with codes 0 and 1. The timing state is made up of running, baseTime and
 * elapsedTime. While running, a runnable on the main-thread handler reschedules itself every 10 ms
 * and redraws the time. start, pause and resetStopwatch keep the handler's pending callback in
 * step with the running flag.
 */
package com.lormelio.xianmaoc.layout.home.activity

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.home.listeners.StopwatchClickListener
import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.databinding.ActivityStopwatchBinding
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import java.util.concurrent.TimeUnit

class StopwatchActivity<M : MVPContract.Model, V:MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : ActivityStopwatchBinding, I : BaseInfo> : MVPActivity<M, V, P, B, I>(),MVPContract.View,View.OnClickListener {

    private var running = false
    /**
     * baseTime is the wall-clock instant the current run would have begun at zero. start sets it
     * to now plus elapsedTime.
     */
    private var baseTime = 0L
    /**
     * elapsedTime stores the elapsed time negated (baseTime minus now). After 5 s of running it
     * holds -5000, and the paused display negates it back.
     */
    private var elapsedTime = 0L
    private val handler = Handler(Looper.getMainLooper())
    private val updateIntervalMillis = 10L

    /**
     * The runnable reschedules only while running is true, so a tick already queued when pause
     * happens ends the loop.
     */
    private val updateRunnable = object : Runnable {
        override fun run() {
            if (running) {
                val now = System.currentTimeMillis()
                // Started at t0 and ticking at t0 + 1200 ms, this stores -1200.
                elapsedTime = baseTime - now
                updateDisplay()
                handler.postDelayed(this, updateIntervalMillis)
            }
        }
    }

    override fun initBindLayout(): Int {
        return R.layout.activity_stopwatch
    }

    override fun initView() {
        val adContent =  findViewById<FrameLayout>(R.id.adContent)
        val adInfo=ADInfo(this,adContent!!, "/ABB/Clayer/Home")
        EventAny.post("/Irp/Alayer/Main","AD",adInfo)

        binding.btnCancel.setOnClickListener(this)
        binding.btnStopwatch.setOnClickListener (this)

        binding.btnStartPause.setOnClickListener (StopwatchClickListener(this,0))
        // The reset button is found by child position (main → child 0 → child 2 → child 1).
        // Reordering the layout breaks these casts or picks the wrong view.
        val rootLayout = binding.root.findViewById<LinearLayout>(R.id.main)
        val contentColumn = rootLayout.getChildAt(0) as LinearLayout
        val buttonRow = contentColumn.getChildAt(2) as LinearLayout
        val resetButton = buttonRow.getChildAt(1) as ImageView
        resetButton.setOnClickListener(StopwatchClickListener(this,1))
        binding.btnReset.setOnClickListener(StopwatchClickListener(this,1))

        updateDisplay()
    }

    override fun initPresenter(): P {
        return BasePresenter<M, V, I>(this) as P
    }

    private fun updateDisplay() {
        // Example: 3,725,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, which
        // displays as 01:02:05. Hours are not wrapped.
        val displayMillis = if (running) {
            System.currentTimeMillis() - baseTime
        } else {
            -elapsedTime
        }

        val hours = TimeUnit.MILLISECONDS.toHours(displayMillis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(displayMillis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(displayMillis) % 60
        val centiseconds = displayMillis % 1000 / 10
        binding.btnStopwatch.text = String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    fun toggleStartPause() {
        if (running) {
            pause()
        } else {
            start()
        }
    }

    private fun start() {
        // These guards make repeated start or pause calls do nothing. Without them a second start
        // would post the runnable twice and double the tick rate.
        if (!running) {
            running = true
            // Resuming after a pause at -5000 sets baseTime 5000 ms in the past, so the display
            // continues from 5 s.
            baseTime = System.currentTimeMillis() + elapsedTime
            handler.post(updateRunnable)
            binding.btnStartPause.setImageResource(R.drawable.ic_action_pause_v7)
            binding.btnStopwatch.setTextColor(resources.getColor(android.R.color.black))
        }
    }

    private fun pause() {
        if (running) {
            running = false
            handler.removeCallbacks(updateRunnable)
            binding.btnStartPause.setImageResource(R.drawable.ic_action_play_v7)
            binding.btnStopwatch.setTextColor(resources.getColor(android.R.color.black))
        }
    }

    fun resetStopwatch() {
        // The running flag and pending callback are cleared before zeroing, so no queued tick can
        // overwrite elapsedTime afterwards.
        running = false
        handler.removeCallbacks(updateRunnable)
        elapsedTime = 0L
        updateDisplay()
        binding.btnStartPause.setImageResource(R.drawable.ic_action_play_v7)
        binding.btnStopwatch.setTextColor(resources.getColor(android.R.color.black))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending ticks are removed so the runnable does not keep rescheduling and touching views
        // after the activity is destroyed.
        handler.removeCallbacks(updateRunnable)
    }

    companion object {
        const val defaultValue = 0
    }

    /**
     * Tapping the time text toggles the stopwatch just like the start/pause button. Any other id
     * is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_cancel -> {
                finish()
            }
            R.id.btn_stopwatch -> {
                toggleStartPause()
            }
        }
    }
}
