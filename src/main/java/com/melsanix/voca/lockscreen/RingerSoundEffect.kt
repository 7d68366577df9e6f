/*
 * Plays the sound only in normal ringer mode when ringerState isn't false; null counts as enabled,
 * and a null player does nothing.
 */
package com.melsanix.voca.lockscreen

import android.media.AudioManager
import android.media.MediaPlayer
import androidx.compose.runtime.State

class RingerSoundEffect(
    private val audioManager: AudioManager,
    private val mediaPlayer: MediaPlayer?,
    private val ringerState: State<Boolean?>
) {
    fun play() {
        if (audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL && ringerState.value != false) {
            mediaPlayer?.start()
        }
    }
}
