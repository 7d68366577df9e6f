package app.stream

import app.flow.collect.TtsManager

/** Runs when an item's audio could not be loaded: stops the player, as after a finished list. */
class StreamItem : suspend () -> Unit {
    override suspend fun invoke() {
        TtsManager.init()
    }
}
