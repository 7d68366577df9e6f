/*
 * Emits a copy of the shared buffer and clears it, so later appends leave already-emitted batches
 * unchanged.
 */
package app.flow.timed

import kotlinx.coroutines.flow.FlowCollector

internal class BatchEmitter(
    private val collector: FlowCollector<List<Any?>>,
    private val items: MutableList<Any?>,
) {
    suspend fun emitBatch() {
        val batch = items.toList()
        items.clear()
        collector.emit(batch)
    }
}
