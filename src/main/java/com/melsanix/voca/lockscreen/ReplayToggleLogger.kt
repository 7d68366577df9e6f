/*
 * Initializes TTS, sets the lock state to the inverse of the replay state, and logs a Firebase
 * Analytics event that names the replay state.
 */
package com.melsanix.voca.lockscreen

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.State
import app.flow.collect.TtsManager
import com.google.firebase.analytics.FirebaseAnalytics

class ReplayToggleLogger(
    private val context: Context,
    private val replayState: State<Boolean>,
    private val model: LockscreenViewModel,
) {
    suspend fun log() {
        TtsManager.init()
        // Replay on emits locked false, and replay off emits locked true.
        model.isLockedState.emit(!replayState.value)
        val event = if (replayState.value) {
            "wordcardview_replay_on"
        } else {
            "wordcardview_replay_off"
        }
        FirebaseAnalytics.getInstance(context).logEvent(event, Bundle())
    }
}
