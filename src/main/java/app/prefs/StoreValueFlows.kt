package app.prefs

import kotlinx.coroutines.flow.FlowCollector

/**
 * A store's value flow as it is collected: each value read from the store goes, mapped by
 * [transform], to [downstream]. The `*EmitContinuation*` frames of this package resume its [emit].
 */
open class ValueFlow(
    private val downstream: FlowCollector<Any?>,
    private val transform: (Any?) -> Any?
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(transform(value))
}

/** The statistics stores' value flow, collected as [ValueFlow] is. */
class StatsFlow(downstream: FlowCollector<Any?>, transform: (Any?) -> Any?) : ValueFlow(downstream, transform)

/** The observed stores' value flow, collected as [ValueFlow] is. */
class ObserverFlow(downstream: FlowCollector<Any?>, transform: (Any?) -> Any?) : ValueFlow(downstream, transform)
