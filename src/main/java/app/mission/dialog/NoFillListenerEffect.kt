/*
 * Installs a no-fill listener on the current ad wrapper as a DisposableEffect body, then returns a
 * ResetStateDisposableEffect over listenerLog with argument 2. The listener is built from the
 * shared Compose states and callbacks, plus a new j0_2 cell made on each run, and is wrapped in an
 * AdEventForwarder. When adManagerState holds null, no listener is installed, but the same
 * disposable result is still returned.
 */
package app.mission.dialog

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ads2.AdWrapper
import app.ads2.AdEventForwarder
import ads.ui.StateConfigSaver
import app.adbanner.ResetStateDisposableEffect
import bitflags.FlagSet2

class NoFillListenerEffect(
    private val adManagerState: MutableState<AdWrapper?>,
    private val callback: StateConfigSaver,
    private val rewardState: State<FlagSet2>,
    private val listenerLog: MutableState<FlagSet2>,
    private val filledState: MutableState<FlagSet2>,
    private val onFilled: (FortuneStarEvent) -> Unit,
    private val dismissedState: MutableState<FlagSet2>,
) : Function1<DisposableEffectScope, ResetStateDisposableEffect> {
    override fun invoke(scope: DisposableEffectScope): ResetStateDisposableEffect {
        // Mutable cell shared with the listener
        val neverNoFill = kotlin.jvm.internal.j0_2()
        val manager = adManagerState.value
        if (manager != null) {
            val noFillListener =
                NoFillListener(
                    callback = callback,
                    rewardState = rewardState,
                    listenerLog = listenerLog,
                    adManagerState = adManagerState,
                    filledState = filledState,
                    neverNoFill = neverNoFill,
                    onFilled = onFilled,
                    dismissedState = dismissedState,
                )
            val forwarder = AdEventForwarder(noFillListener)
            // Replace any previously registered listener
            val listeners = manager.listeners
            // Clearing first means re-running the effect swaps in one forwarder instead of
            // stacking several.
            listeners.clear()
            listeners.add(forwarder)
        }
        return ResetStateDisposableEffect(listenerLog, 2)
    }
}
