/*
 * Wraps a flow so that each collection routes values through a collector chosen by index. Indexes
 * 0 to 16 each get a PreferenceMapper built with that same index. Any other index, negatives
 * included, falls to an IndexingCollector.
 */
package app.prefs

import app.stream.IndexingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class IndexedFlow(
    val source: Flow<Any?>,
    val index: Int
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (index) {
            0 -> source.collect(PreferenceMapper(collector, 0))
            1 -> source.collect(PreferenceMapper(collector, 1))
            2 -> source.collect(PreferenceMapper(collector, 2))
            3 -> source.collect(PreferenceMapper(collector, 3))
            4 -> source.collect(PreferenceMapper(collector, 4))
            5 -> source.collect(PreferenceMapper(collector, 5))
            6 -> source.collect(PreferenceMapper(collector, 6))
            7 -> source.collect(PreferenceMapper(collector, 7))
            8 -> source.collect(PreferenceMapper(collector, 8))
            9 -> source.collect(PreferenceMapper(collector, 9))
            10 -> source.collect(PreferenceMapper(collector, 10))
            11 -> source.collect(PreferenceMapper(collector, 11))
            12 -> source.collect(PreferenceMapper(collector, 12))
            13 -> source.collect(PreferenceMapper(collector, 13))
            14 -> source.collect(PreferenceMapper(collector, 14))
            15 -> source.collect(PreferenceMapper(collector, 15))
            16 -> source.collect(PreferenceMapper(collector, 16))
            else -> {
                // A fresh counter is made on each collect call, so separate collections never
                // share a count. The 1 passed beside it is fixed and is not taken from index.
                val counter = Ref.IntRef()
                source.collect(IndexingCollector(1, counter, collector))
            }
        }
    }
}
