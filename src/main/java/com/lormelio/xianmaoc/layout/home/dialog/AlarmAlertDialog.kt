/*
 * Holds the player, vibrator and main-looper handler for a sounding alarm, which
 * VolumeRampRunnable uses to raise the volume; stop() tears them down.
 */
package com.lormelio.xianmaoc.layout.home.dialog

import android.app.Activity
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Vibrator

class AlarmAlertDialog(val activity: Activity) {
    var player: MediaPlayer? = null
    var vibrator: Vibrator? = null
    val handler = Handler(Looper.getMainLooper())
    var rampRunnable: VolumeRampRunnable? = null
    var originalVolume = 0
    /** 挑战模式的正确答案 */
    var challengeAnswer = 0

    fun stop() {
        // Removing the ramp first stops it from reposting itself once the player is gone.
        rampRunnable?.let { handler.removeCallbacks(it) }
        player?.stop()
        player?.release()
        player = null
        vibrator?.cancel()
    }
}
