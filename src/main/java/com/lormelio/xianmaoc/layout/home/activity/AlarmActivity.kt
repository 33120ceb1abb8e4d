/*
 * Shows the ringing screen for the AlarmData passed in the intent, and closes at once when there
 * is none. The AlarmAlertDialog made in onCreate collects the shared state: the vibrator, the
 * looping MediaPlayer, the gentle volume ramp with its handler, and the challenge answer. The
 * click listeners get this same object. The ring mode decides the sound start, whether the
 * arithmetic panel shows and blocks Stop, and how many snoozes the button offers. The dialog is
 * kept in alertDialog so that onDestroy can call stop() on it and then drop it.
 */
package com.lormelio.xianmaoc.layout.home.activity

import android.app.Activity
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.naszf8s.kunxiao.R
import com.lormelio.xianmaoc.layout.bookkeeping.ChallengeVerifyClickListener
import com.lormelio.xianmaoc.layout.bookkeeping.DialogClickHandler
import com.lormelio.xianmaoc.layout.home.alarm.AlarmData
import com.lormelio.xianmaoc.layout.home.alarm.RingMode
import com.lormelio.xianmaoc.layout.home.alarm.SnoozeBudgetManager
import com.lormelio.xianmaoc.layout.home.dialog.AlarmAlertDialog
import com.lormelio.xianmaoc.layout.home.dialog.VolumeRampRunnable

import kotlin.jvm.internal.Ref

class AlarmActivity : Activity() {
    var alertDialog: AlarmAlertDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // On API 30 and above the window draws behind the system bars; older versions keep the
        // default fitting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
        }

        // These flags turn the screen on, keep it on, and show the activity over the lock screen,
        // so the alarm is seen without unlocking first.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )


        // A missing value, or one that is not AlarmData, yields null on either path, which leads
        // to finish().
        val alarmData: AlarmData? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("alarm_data2", AlarmData::class.java)
        } else {
            intent.getSerializableExtra("alarm_data2") as? AlarmData
        }
        if (alarmData != null) {
            val dialog = AlarmAlertDialog(this)
            setContentView(R.layout.activity_alarm_ring)

            // Created before the mode switch because both the BUDGET branch and the snooze
            // listener use this same instance.
            val snoozeManager = SnoozeBudgetManager(this)


            val tvLabel: TextView = findViewById(R.id.tv_ring_label)
            val tvTime: TextView = findViewById(R.id.tv_ring_time)
            val tvMode: TextView = findViewById(R.id.tv_ring_mode)
            tvLabel.text = alarmData.label
            tvTime.text = String.format("%02d:%02d", alarmData.hour, alarmData.minute)


            val mode = alarmData.effectiveMode()
            tvMode.text = when (mode) {
                RingMode.GENTLE -> getString(R.string.v8_mode_gentle)
                RingMode.CHALLENGE -> getString(R.string.v8_mode_challenge)
                RingMode.BUDGET -> getString(R.string.v8_mode_budget)
            }
            tvMode.visibility = View.VISIBLE


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vm = getSystemService(VIBRATOR_MANAGER_SERVICE) as VibratorManager
                dialog.vibrator = vm.defaultVibrator
            } else {
                dialog.vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
            }
            val ringModeEnum = alarmData.effectiveMode()


            try {
                // Falls back from the default alarm sound to the notification sound and then the
                // ringtone when a default is unset.
                var soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                if (soundUri == null) soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                if (soundUri == null) soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)

                // MediaPlayer.create returns null when it fails, so the next line throws and the
                // catch shows the toast. In that case, and on any other failure here,
                // dialog.player stays unset.
                val mp = MediaPlayer.create(this, soundUri)
                mp.isLooping = true
                // 温和唤醒：从低音量开始，4秒后开始逐渐提高音量
                if (ringModeEnum == RingMode.GENTLE) {
                    mp.setVolume(0.15f, 0.15f)
                    mp.start()
                    // The FloatRef is a mutable holder shared with the ramp runnable, and its 0.15
                    // must match the setVolume value above so the ramp starts where playback
                    // starts.
                    val gentleStartVol = Ref.FloatRef().apply { element = 0.15f }
                    val rampRunnable = VolumeRampRunnable(gentleStartVol, dialog)
                    dialog.rampRunnable = rampRunnable
                    dialog.handler.postDelayed(rampRunnable, 4000)
                } else {
                    mp.setVolume(1.0f, 1.0f)
                    mp.start()
                }
                dialog.player = mp

            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, "无法播放铃声", Toast.LENGTH_SHORT).show()
            }

            val vibrator = dialog.vibrator
            // Vibration is skipped on devices without a vibrator. A repeat index of 0 makes the
            // waveform loop from its first entry until the vibrator is cancelled.
            if (vibrator != null && vibrator.hasVibrator()) {
                val pattern = longArrayOf(0, 1000, 1000) // 0延迟, 震1秒, 停1秒

                dialog.vibrator?.vibrate(VibrationEffect.createWaveform(pattern, 0))
            }


            val stopBtn: Button = findViewById(R.id.btn_stop_alarm)
            val snoozeBtn: Button = findViewById(R.id.btn_snooze)


            val challengePanel: LinearLayout = findViewById(R.id.challengePanel)


            // effectiveMode() is read again here. The branch assumes it gives the same mode as the
            // two earlier reads.
            when (alarmData.effectiveMode()) {
                RingMode.GENTLE -> {
                    challengePanel.visibility = View.GONE
                    val hintTv: TextView = findViewById(R.id.tv_ring_hint)
                    hintTv.text = getString(R.string.v8_ring_gentle_hint)
                }

                RingMode.CHALLENGE -> {
                    challengePanel.visibility = View.VISIBLE
                    // Stop starts disabled and dimmed in this mode. stopBtn is handed to the
                    // verify listener below, which is where its state can be changed next.
                    stopBtn.isEnabled = false
                    stopBtn.alpha = 0.4f


                    // Both ranges are inclusive, so the sum lies between 15 and 76. It is stored
                    // in dialog.challengeAnswer.
                    val a = (12..48).random()
                    val b = (3..28).random()
                    val sum = a + b
                    dialog.challengeAnswer = sum
                    val question: TextView = findViewById(R.id.tv_challenge_question)
                    question.text = getString(R.string.v8_challenge_question, a, b)

                    val answerInput: EditText = findViewById(R.id.et_challenge_answer)
                    val verifyBtn: Button = findViewById(R.id.btn_challenge_verify)

                    verifyBtn.setOnClickListener(
                        ChallengeVerifyClickListener(
                            answerInput,
                            dialog,
                            stopBtn,
                            challengePanel
                        )
                    )


                    val hintTv: TextView = findViewById(R.id.tv_ring_hint)
                    hintTv.text = getString(R.string.v8_ring_challenge_hint)
                }

                RingMode.BUDGET -> {
                    challengePanel.visibility = View.GONE


                    val alarmId = alarmData.id
                    val maxSnoozes = alarmData.effectiveMaxSnoozes()
                    val snoozeKey = snoozeManager.snoozeKey(alarmId)
                    // Snoozes left are the budget minus the count stored under this alarm's key,
                    // never below zero. For example, max 3 with 1 used gives 2, and max 3 with 5
                    // used gives 0, which hides the button.
                    val remaining = (maxSnoozes - snoozeManager.preferences.getInt(snoozeKey, 0)).coerceAtLeast(0)
                    if (remaining <= 0) {
                        snoozeBtn.visibility = View.GONE
                    } else {
                        snoozeBtn.visibility = View.VISIBLE
                        snoozeBtn.text = getString(R.string.v8_snooze_remaining, remaining)
                    }


                    val hintTv: TextView = findViewById(R.id.tv_ring_hint)
                    hintTv.text =
                        getString(R.string.v8_ring_budget_hint, alarmData.effectiveMaxSnoozes())
                }
            }


            // The stop and snooze buttons share one handler type, told apart by the last argument.
            // Stop gets stopBtn and snooze gets snoozeManager as the second argument.
            stopBtn.setOnClickListener(
                DialogClickHandler(
                    alarmData,
                    stopBtn,
                    dialog,
                    1, // stop
                )
            )

            snoozeBtn.setOnClickListener(
                DialogClickHandler(
                    alarmData,
                    snoozeManager,
                    dialog,
                    2, // snooze
                )
            )

            // In BUDGET mode the label was already set above with the remaining count, so only the
            // other modes get the plain snooze text.
            if (alarmData.effectiveMode() != RingMode.BUDGET) {

                snoozeBtn.text = getString(R.string.v8_snooze)
            }

            alertDialog = dialog
        } else {

            // Without alarm data no sound, vibration or dialog was started, so closing leaves
            // nothing to clean up.
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        alertDialog?.stop()
        alertDialog = null

    }
}
