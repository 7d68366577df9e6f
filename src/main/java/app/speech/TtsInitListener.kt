package app.speech

import tts.SpeechEngine

/** Hears a speech engine's init result: [status] is TextToSpeech.SUCCESS or ERROR. */
interface TtsInitListener {
    fun onInit(textToSpeech: SpeechEngine, status: Int)
}
