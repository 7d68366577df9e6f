package app.stream

import app.flow.collect.TtsManager
import app.speech.SpeechRequestKey
import speech.state.PlayState
import kotlinx.coroutines.delay

class PlayerFlowLoop {

    // Publishes an exoPlayer state, then clears it after a short delay.
    suspend fun run() {
        val flow = TtsManager.eventFlow
        val key = SpeechRequestKey(null)
        val state = PlayState("exoPlayer", key)
        flow.emit(state)
        // Collectors get 100 ms to observe the state before null clears it.
        delay(100L)
        TtsManager.eventFlow.emit(null)
    }
}
