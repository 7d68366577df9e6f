/*
 * Forwards each item to target with an index taken from the shared counter. In kind 0 the item
 * must be a MediaRequest, and its key is paired with the counter; every other kind wraps the item
 * in an IndexedValue with a running index.
 */
package app.stream

import app.speech.MediaRequest
import kotlin.collections.IndexedValue
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class IndexingCollector(
    val indexKind: Int,
    val counter: Ref.IntRef,
    val target: FlowCollector<Any?>
) : FlowCollector<Any?> {

    override suspend fun emit(item: Any?) {
        if (indexKind == 0) {
            val req = item as MediaRequest
            // The counter is only read in this mode, so repeated emits reuse the same number.
            target.emit(Pair(counter.element, req.key))
        } else {
            val index = counter.element
            counter.element += 1
            // A negative index, such as after the counter wraps past Int.MAX_VALUE, throws, and
            // the counter has already been advanced.
            if (index < 0) throw ArithmeticException("Index overflow has happened")
            target.emit(IndexedValue(index, item))
        }
    }
}
