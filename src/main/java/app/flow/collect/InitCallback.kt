/*
 * Resumes a waiting coroutine with the engine's init status; onInit must fire only once, since a
 * second resume throws.
 */
package app.flow.collect

import tts.SpeechEngine as TextToSpeech
import app.speech.TtsInitListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class InitCallback(
    private val continuation: Continuation<Int>
) : TtsInitListener {

    override fun onInit(textToSpeech: TextToSpeech, status: Int) {
        continuation.resume(status)
    }
}
