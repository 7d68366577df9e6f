/*
 * Forwards a source flow's values to a collector in a way chosen by kind. Kinds 0 and 1 hand them
 * to CountingFlowCollector with count and that kind, kind 2 skips the first count values, and any
 * other kind stops after count values. The file-level suppression is what lets this file name
 * kotlinx's internal AbortFlowException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.prefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.take

class ConfigurableFlow(
    val source: Flow<Any>,
    val count: Int,
    val kind: Int
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        when (kind) {
            0 -> source.collect(CountingFlowCollector(collector, count, 0))
            1 -> source.collect(CountingFlowCollector(collector, count, 1))
            2 -> {
                val counter = kotlin.jvm.internal.Ref.IntRef()
                source.drop(count).collect(collector)
            }
            else -> {
                val sentinel = Any()
                val counter = kotlin.jvm.internal.Ref.IntRef()
                try {
                    // take rejects a count of zero or less with IllegalArgumentException. With
                    // count 3 and a source of five values, only the first three arrive.
                    source.take(count).collect(collector)
                } catch (e: AbortFlowException) {
                    // Only swallow the abort raised by this collection
                    if (e.owner != sentinel) throw e
                }
            }
        }
    }
}
