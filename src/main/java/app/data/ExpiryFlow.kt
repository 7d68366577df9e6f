package app.data

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Whether ads may show: true once the time that [source] holds is more than the validity period
 * before [windowMillis] (or no time is stored), through [TimeWindowFlow].
 */
class ExpiryFlow(private val source: Flow<String?>, private val windowMillis: Long) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(TimeWindowFlow(collector, windowMillis))
    }
}
