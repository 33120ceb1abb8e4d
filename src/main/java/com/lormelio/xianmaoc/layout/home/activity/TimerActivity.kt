/*
 * Runs a single countdown whose remaining time is shown as hh:mm:ss on the btnCountDown text.
 * Tapping that text or the start/pause button calls toggleTimer. That method pauses by cancelling
 * the running CountDownTimer, and resumes by building a new one from remainingMillis. The timer
 * updates remainingMillis and isRunning on every tick and at the end. The add-timer button opens a
 * dialog whose confirm action is handed to DialogConfirmListener together with the dialog binding
 * and this activity.
 */
package com.lormelio.xianmaoc.layout.home.activity

import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.databinding.ActivityTimerBinding
import com.lormelio.xianmaoc.databinding.DialogAddTimerBinding
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import app.widget.dialog.DialogConfirmListener
import app.home.listeners.DismissClickListener
import java.util.concurrent.TimeUnit

class TimerActivity<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : ActivityTimerBinding, I : BaseInfo> : MVPActivity<M, V, P, B, I>(),
    MVPContract.View,
    View.OnClickListener {
    /**
     * Null until the first start; a new instance is made on each resume and cancelled on pause and
     * in onDestroy.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Only compared with zero in toggleTimer; while it is zero no countdown can start.
     */
    var totalMillis: Long = 0
    /**
     * Drives the display; each tick overwrites it, so a pause keeps the last ticked value as the
     * starting point of the next run.
     */
    var remainingMillis: Long = 0
    var isRunning: Boolean = false

    override fun initBindLayout(): Int {
        return R.layout.activity_timer
    }

    override fun initPresenter(): P {
        // The cast to P is unchecked because of type erasure, so the object returned is always a
        // BasePresenter, whatever P names.
        return BasePresenter<M, V, I>(this) as P
    }

    override fun initView() {
        val adContent = findViewById<FrameLayout>(R.id.adContent)
        var info =
            ADInfo(
                this,
                adContent,
                "/ABB/Clayer/Home"
            )
        // Posts an ADInfo that wraps the adContent container to EventAny; nothing here waits for
        // or reads a reply.
        EventAny.post("/Irp/Alayer/Main", "AD", info)
        getBinding().btnBack.setOnClickListener(this)
        getBinding().btnCountDown.setOnClickListener(this)
        getBinding().btnAddTimer.setOnClickListener(this)
        getBinding().btnStartPause.setOnClickListener(this)
        // With remainingMillis still 0, the first display is 00:00:00.
        refreshDisplay()
    }

    fun refreshDisplay() {
        // Hours are not wrapped, so 90,000,000 ms shows as 25:00:00; 3,725,000 ms gives 1 h, 62 %
        // 60 = 2 min and 3725 % 60 = 5 s, shown as 01:02:05.
        val hours = TimeUnit.MILLISECONDS.toHours(remainingMillis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMillis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(remainingMillis) % 60
        val timeString = String.format("%02d:%02d:%02d", hours, minutes, seconds)
        getBinding().btnCountDown.text = timeString
    }

    fun toggleTimer() {
        // Warns and stops before any state changes while no total has been set.
        if (totalMillis == 0L) {
            Toast.makeText(this, "请先设置倒计时时间", Toast.LENGTH_SHORT).show()
            return
        }
        if (isRunning) {
            isRunning = false
            // remainingMillis is left at its last tick value, so resuming continues from there.
            countDownTimer?.cancel()
            getBinding().btnStartPause.setImageResource(R.drawable.ic_action_play_v7)
            getBinding().btnCountDown.setTextColor(resources.getColor(android.R.color.black))
        } else {
            // Once a run has finished, remainingMillis is 0, so this branch does nothing and shows
            // no message.
            if (remainingMillis > 0) {
                isRunning = true
                // Ticks every 1000 ms, counting down from whatever remains rather than from
                // totalMillis.
                countDownTimer = object : CountDownTimer(remainingMillis, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        remainingMillis = millisUntilFinished
                        refreshDisplay()
                    }

                    // Resets the icon to play, but leaves the text colour as it is.
                    override fun onFinish() {
                        remainingMillis = 0
                        isRunning = false
                        refreshDisplay()
                        getBinding().btnStartPause.setImageResource(R.drawable.ic_action_play_v7)
                        Toast.makeText(this@TimerActivity, "倒计时结束！", Toast.LENGTH_LONG).show()
                    }
                }.start()
                getBinding().btnStartPause.setImageResource(R.drawable.ic_action_pause_v7)
                getBinding().btnCountDown.setTextColor(resources.getColor(android.R.color.black))
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> finish()
            // Tapping the time text and tapping the start/pause button do the same thing.
            R.id.btn_count_down -> toggleTimer()
            R.id.btn_add_timer -> {
                val dialogBinding = DialogAddTimerBinding.inflate(layoutInflater)

                // The dialog's views belong to dialogBinding, and the listener receives that
                // binding so it can read them when the user confirms.
                val dialog = AlertDialog.Builder(this)
                    .setTitle("设置倒计时时间")
                    .setView(dialogBinding.root)
                    .setPositiveButton("确定", DialogConfirmListener(1, dialogBinding, this))
                    .setNegativeButton("取消", DismissClickListener())
                    .create()

                dialog.show()
            }
            R.id.btn_start_pause -> toggleTimer()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks and onFinish from calling getBinding() and showing a Toast after the
        // activity is gone.
        countDownTimer?.cancel()
    }

    companion object {
        const val IDLE_STATE: Int = 0
    }
}
