/*
 * Emits null on TtsManager.preparedEvent, marking that no playback is prepared.
 */
package app.animation

import app.flow.collect.TtsManager

internal class PlayerStateReset {

    suspend fun run() {
        TtsManager.preparedEvent.emit(null)
    }
}
