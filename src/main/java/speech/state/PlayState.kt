/*
 * Data class pairing a speech player name with a SpeechRequestKey; equality compares both fields.
 */
package speech.state

import app.speech.SpeechRequestKey

data class PlayState(
    val speechPlayerName: String,
    val speechDataKey: SpeechRequestKey,
)
