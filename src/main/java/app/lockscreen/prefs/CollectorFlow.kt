/*
 * Adapts an upstream flow by wrapping the downstream collector in a wrapper chosen by kind,
 * building a fresh wrapper on each collection so nothing carries over between collections.
 */
package app.lockscreen.prefs

import app.stream.IndexingCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Flow that collects [upstream] through the collector selected by [kind]. */
class CollectorFlow(val upstream: Flow<Any?>, val argument: Any?, val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Flow kinds do not match wrapper kinds: 4 maps to 3, 5 to 7, and any other unlisted kind
        // to 9.
        when (kind) {
            0 -> upstream.collect(LockscreenFlowCollector(0, collector, argument))
            1 -> upstream.collect(LockscreenFlowCollector(1, collector, argument))
            2 -> upstream.collect(LockscreenFlowCollector(2, collector, argument))
            // Argument must be an IntRef here or the cast throws.
            3 -> upstream.collect(IndexingCollector(0, argument as Ref.IntRef, collector))
            4 -> upstream.collect(LockscreenFlowCollector(3, collector, argument))
            5 -> upstream.collect(LockscreenFlowCollector(7, collector, argument))
            else -> upstream.collect(LockscreenFlowCollector(9, collector, argument))
        }
    }
}
