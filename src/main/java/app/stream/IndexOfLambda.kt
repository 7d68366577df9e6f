package app.stream

import app.media.PlaybackLoader
import app.speech.MediaRequest
import app.speech.SpeechRequestKey
import kotlin.jvm.internal.Ref

/**
 * Stores the position of the request's key within [items], then hands the request to the loader.
 */
class IndexOfLambda(
    private val indexHolder: Ref.IntRef,
    private val items: List<SpeechRequestKey>,
    private val action: suspend () -> Unit
) {
    suspend operator fun invoke(request: MediaRequest) {
        // indexOf returns -1 for an absent key, and that -1 is stored before loading.
        val idx = items.indexOf(request.key)
        indexHolder.element = idx
        PlaybackLoader.playItem(request, action)
    }
}
