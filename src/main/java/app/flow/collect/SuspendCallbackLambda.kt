/*
 * Adapts a suspend block to the onStart collector signature, ignoring the collector passed in.
 */
package app.flow.collect

import kotlinx.coroutines.flow.FlowCollector

class SuspendCallbackLambda(
    private val block: suspend () -> Unit
) : suspend (FlowCollector<*>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>) {
        block()
    }
}
