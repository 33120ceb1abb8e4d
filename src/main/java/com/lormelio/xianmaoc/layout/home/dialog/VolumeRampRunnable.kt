/*
 * Raises the shared volume by 0.12 per run, capped at 1, reposting itself every 4 s; from 0 it
 * reaches full after nine runs.
 */
package com.lormelio.xianmaoc.layout.home.dialog

import kotlin.jvm.internal.Ref

class VolumeRampRunnable(
    val volumeRef: Ref.FloatRef,
    val dialog: AlarmAlertDialog,
) : Runnable {
    override fun run() {
        volumeRef.element = (volumeRef.element + 0.12f).coerceAtMost(1f)
        dialog.player?.setVolume(volumeRef.element, volumeRef.element)
        if (volumeRef.element < 1f) {
            dialog.handler.postDelayed(this, 4000L)
        }
    }
}
