/*
 * Acts on the player named in the latest replayed event: names starting with enginePlayer stop
 * ScaleManager.INSTANCE, exactly exoPlayer launches ExoPlayerCoroutine on Dispatchers.Main, and
 * any other name or no event does nothing.
 */
package app.flow.collect

import app.animation.ScaleManager
import app.player.ExoPlayerCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PlayerSwitchCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(src: CoroutineScope) {
        val playerName = TtsManager.events.replayCache.firstOrNull()?.speechPlayerName
        if (playerName != null) {
            if (Regex("^enginePlayer").containsMatchIn(playerName)) {
                ScaleManager.INSTANCE.stop()
            } else if (playerName == "exoPlayer") {
                CoroutineScope(Dispatchers.Main).launch(block = ExoPlayerCoroutine())
            }
        }
    }
}
