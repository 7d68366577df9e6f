package app.flow.timed

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach
import kotlin.time.Duration

/**
 * Buffers the source items and emits them as a list once [batchSize] items are
 * buffered or no new item arrives within [timeout].
 */
@OptIn(FlowPreview::class)
class BatchingFlow(
    private val source: Flow<Any?>,
    private val batchSize: Int,
    private val timeout: Duration,
) : Flow<List<Any?>> {

    override suspend fun collect(collector: FlowCollector<List<Any?>>) {
        val items = ArrayList<Any?>()

        val emitOnItem = source.onEach(AddToListFunction(items))

        val timeoutCondition = BufferTimeoutCondition(batchSize, items, timeout)

        val windowed = emitOnItem.debounce(timeoutCondition)

        val emitter = BatchEmitter(collector, items)

        windowed.onEach { emitter.emitBatch() }.collect()
    }
}
