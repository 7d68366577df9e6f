package tts

/** A speech player the scale manager keeps per language: it can stop, shut down and take a rate. */
interface TtsPlayer {
    fun stop()

    fun shutdown()

    fun setScale(scale: Float)
}
