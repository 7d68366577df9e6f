/*
 * Adapts a suspend block to the onCompletion signature: it calls TtsManager.init, then the block,
 * whatever the completion cause.
 */
package app.flow.collect

import kotlinx.coroutines.flow.FlowCollector

class CompletionLambda(
    private val block: suspend () -> Unit
) : suspend (FlowCollector<*>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        TtsManager.init()
        block()
    }
}
