/*
 * Turns a MediaPlayerInfo into an optional PlayState, sets TtsManager.isReady from it, and emits
 * it on preparedEvent.
 */
package app.animation

import app.flow.collect.TtsManager
import app.player.MediaPlayerInfo
import app.speech.SpeechRequestKey
import speech.state.PlayState

internal class PlayerStateUpdater(private val info: MediaPlayerInfo) {

    suspend fun run() {
        val newState = when (info.state) {
            // States 2 and 3 build a PlayState keyed by the media id, or by an empty key when
            // metadata is null; every other state gives null.
            2, 3 -> PlayState(
                speechDataKey = SpeechRequestKey(unitKey = info.metaData?.mediaId ?: ""),
                speechPlayerName = "exoPlayer"
            )

            else -> {
                null
            }
        }
        TtsManager.isReady = newState != null
        TtsManager.preparedEvent.emit(newState)
    }
}
