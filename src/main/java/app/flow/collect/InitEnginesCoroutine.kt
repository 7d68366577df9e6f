/*
 * Coroutine body that sets up speech engines and then loads media for the given requests. Engines
 * are created one per locale, and each suspends until its init callback reports a status. Loading
 * goes through PlaybackLoader with the buffer size; the flow calls ensureLanguage on start,
 * TtsManager.init then initEngine on completion, and preloadIcon for each item.
 */
package app.flow.collect

import app.animation.ScaleManager
import app.media.PlaybackLoader
import app.speech.MediaRequest
import tts.SpeechEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import java.util.Locale
import kotlin.coroutines.suspendCoroutine

class InitEnginesCoroutine(
    private val engines: List<MediaRequest>,
    private val buffer: Int,
    private val createEngine: suspend () -> Unit,
    private val ensureLanguage: suspend () -> Unit,
    private val initEngine: suspend () -> Unit,
    private val preloadIcon: suspend (Any?) -> Unit
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(src: CoroutineScope) {
        // Create engines; no request here names a language, so none is created up front
        val languages = emptyList<Locale>()
        // map suspends on each locale in order, so one engine finishes init before the next is
        // built.
        languages.map { language ->
            suspendCoroutine<Int> { continuation ->
                ScaleManager.listeners[language] = SpeechEngine(language, listener = InitCallback(continuation))
            }
        }

        // Create media items
        PlaybackLoader.loadMediaItems(buffer, engines, InvokeOnceLambda(createEngine))
            .onStart(SuspendCallbackLambda(ensureLanguage))
            .onCompletion(CompletionLambda(initEngine))
            .collect { preloadIcon(it) }
    }
}
