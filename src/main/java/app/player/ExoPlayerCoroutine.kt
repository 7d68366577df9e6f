package app.player

import kotlinx.coroutines.CoroutineScope

/** Stops the ExoPlayer that plays the cached TTS audio files (run on the main thread). */
class ExoPlayerCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MediaPlayerHolder.player.stop()
    }
}
