/*
 * Plays a sound or vibrates to match the device ringer mode, then records the action and calls
 * onAction. All of this happens only when ringerCheckEnabled is set; otherwise the call does
 * nothing. Nothing is played when the audio manager is null, but flagState, counterState and
 * onAction still run.
 */
package com.melsanix.voca.lockscreen

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Vibrator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.vibration.VibrationEffects

class AlertFeedbackAction(
    private val ringerCheckEnabled: Boolean,
    private val soundEnabled: Boolean,
    private val vibrateEnabled: Boolean,
    private val flag: Int,
    private val onAction: () -> Unit,
    private val mediaPlayerState: State<MediaPlayer?>,
    private val audioManagerState: State<AudioManager?>,
    private val vibratorState: State<Vibrator?>,
    private val soundSettingState: State<Boolean?>,
    private val vibrateSettingState: State<Boolean?>,
    private val flagState: MutableState<Boolean>,
    private val counterState: MutableState<Int>,
) : () -> Unit {
    override fun invoke() {
        if (ringerCheckEnabled) {
            val mediaPlayer = mediaPlayerState.value
            val audioManager = audioManagerState.value
            val vibrator = vibratorState.value
            // A missing setting counts as switched on
            val playSound = soundEnabled && (soundSettingState.value ?: true)
            val vibrate = vibrateEnabled && (vibrateSettingState.value ?: true)
            if (audioManager != null) {
                // Sound wins only in normal mode, vibration only in vibrate mode, and silent mode
                // gets neither. For example, soundEnabled true with a null sound setting plays the
                // media player when the ringer mode is normal.
                if (playSound && audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                    mediaPlayer?.start()
                } else if (vibrate && audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                    vibrator?.vibrate(VibrationEffects.defaultVibration)
                }
            }
            flagState.value = flag != 0
            // The counter is raised before onAction runs, so onAction already sees the new count.
            counterState.value = counterState.value + 1
            onAction()
        }
    }
}
