/*
 * Starts ringing and vibrating the moment the alarm dialog appears, keeping the player and
 * vibrator in the fragment's mediaPlayer and vibrator fields, which it shares with that fragment.
 * Any earlier player is released and any vibration cancelled first, so showing the dialog again
 * does not stack sounds.
 */
package com.lormelio.xianmaoc.layout.home.alarm

import android.content.Context
import android.content.DialogInterface
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.widget.Toast

class AlarmShowListener(private val fragment: AlarmDialogFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        // 初始化 Vibrator（根据版本兼容）
        fragment.vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = fragment.requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            fragment.requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        // 停止旧的播放器和震动
        fragment.mediaPlayer?.apply {
            stop()
            release()
        }
        // Clearing the field means that, if creating the new player throws, the fragment holds no
        // released player.
        fragment.mediaPlayer = null
        fragment.vibrator?.cancel()

        // 播放系统闹钟铃声
        try {
            // Tries alarm, then notification, then ringtone defaults, taking the first that is not
            // null.
            val alarmUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)
                ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)

            fragment.mediaPlayer = MediaPlayer.create(fragment.requireContext(), alarmUri).apply {
                isLooping = true // 保持响铃直到用户操作
                start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed sound only shows a short message; vibration below still starts.
            Toast.makeText(fragment.requireContext(), "无法播放铃声", Toast.LENGTH_SHORT).show()
        }

        // 开始震动（循环模式）
        if (fragment.vibrator?.hasVibrator() == true) {
            val pattern = longArrayOf(0, 1000, 1000)  // 无延迟，振动1秒，停顿1秒，循环
            val effect = VibrationEffect.createWaveform(pattern, 0) // 0表示从头无限循环
            fragment.vibrator?.vibrate(effect)
        }
    }
}
