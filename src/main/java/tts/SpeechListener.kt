package tts

/**
 * A speech player whose rate follows the shared scale: [setScale] hands the rate to the engine
 * through [callEngineSetRate].
 */
interface SpeechListener : TtsPlayer {
    fun setGlobalScale(scale: Float) {}

    fun callEngineSetRate(ratePercent: Float) {}

    override fun setScale(scale: Float) = callEngineSetRate(scale)
}
