/*
 * Coroutine body that passes its MediaRequest, with a new StreamItem, to PlaybackLoader.playItem;
 * TtsManager.handleRequest launches it.
 */
package app.flow.collect

import app.media.PlaybackLoader
import app.speech.MediaRequest
import app.stream.StreamItem
import kotlinx.coroutines.CoroutineScope

class RequestCoroutine(
    private val request: MediaRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(src: CoroutineScope) {

        // Play
        PlaybackLoader.playItem(request, StreamItem())
    }
}
