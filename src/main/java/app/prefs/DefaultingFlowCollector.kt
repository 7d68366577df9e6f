/*
 * Adapts a stream of Preferences snapshots into FlagSet2 values for a downstream collector. Each
 * snapshot goes through AdStateLoader with keyName and defaultValue, and whatever comes out is
 * always forwarded, so the downstream collector gets exactly one value per snapshot.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import bitflags.FlagSet2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.cancellation.CancellationException
import kotlin.time.Duration.Companion.milliseconds

class DefaultingFlowCollector(
    private val upstream: FlowCollector<FlagSet2>,
    repository: AdStateConfigRepository,
    private val defaultValue: FlagSet2,
    private val keyName: String
): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // If the load takes longer than 300 ms, withTimeoutOrNull returns null; any other
        // exception becomes null through getOrNull; both cases fall back to defaultValue.
        // CancellationException is rethrown so that the surrounding coroutine can still be
        // cancelled.
        val result = runCatching {
            withTimeoutOrNull(300.milliseconds) {
                AdStateLoader(value, keyName, defaultValue).load()
            }
        }.onFailure { if (it is CancellationException) throw it }.getOrNull() ?: defaultValue
        upstream.emit(result)
    }
}
