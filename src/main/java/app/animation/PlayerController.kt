/*
 * Stops and releases an optional TextToSpeech engine for a SpeechListener. Stopping also sets
 * TtsManager.isReady and launches PlayerStateReset in the TtsManager scope. Shutdown runs stop
 * first, so that state update is sent before the engine is released.
 */
package app.animation

import app.flow.collect.TtsManager
import kotlinx.coroutines.launch
import speech.state.PlayStatus
import android.speech.tts.TextToSpeech
import tts.SpeechListener

abstract class PlayerController : SpeechListener {

    /**
     * This is null unless a subclass overrides it, and then stop and shutdown only update state.
     */
    protected open val tts: TextToSpeech? = null

    override fun stop() {
        tts?.stop()
        launchStateUpdate()
    }

    override fun shutdown() {
        stop()
        tts?.shutdown()
    }

    companion object {
        @JvmStatic
        fun launchStateUpdate() {
            val status = PlayStatus.ACTIVE
            TtsManager.isReady = status == PlayStatus.PLAYING
            TtsManager.scope().launch {
                PlayerStateReset().run()
            }
        }
    }
}
