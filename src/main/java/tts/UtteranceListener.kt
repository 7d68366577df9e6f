package tts

import android.speech.tts.UtteranceProgressListener
import app.animation.PlayerController
import app.flow.collect.TtsManager
import app.speech.SpeechRequestKey
import kotlinx.coroutines.launch
import speech.state.PlayState

/**
 * Follows one engine's utterances: while one is spoken, TtsManager publishes it as playing on the
 * "enginePlayer"; when it ends or fails, the state is cleared.
 */
class UtteranceListener(private val engine: SpeechEngine) : UtteranceProgressListener() {
    override fun onStart(utteranceId: String?) {
        TtsManager.isReady = true
        TtsManager.scope.launch {
            TtsManager.preparedEvent.emit(PlayState("enginePlayer", SpeechRequestKey(utteranceId)))
        }
    }

    override fun onDone(utteranceId: String?) {
        PlayerController.launchStateUpdate()
    }

    @Deprecated("Deprecated in the framework")
    override fun onError(utteranceId: String?) {
        PlayerController.launchStateUpdate()
    }
}
