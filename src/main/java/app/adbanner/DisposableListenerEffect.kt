/*
 * Sets up a disposable Compose effect. If the holder state contains an AdEventDispatcher, its
 * listener list is replaced by one AdEventForwarder. That forwarder wraps a RewardAdListener2
 * built from this class's states, index and dispose callback, plus a fresh BooleanRef. The effect
 * always returns a ResetStateDisposableEffect over stateB with 0.
 */
package app.adbanner

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.ads2.AdEventDispatcher
import app.ads2.AdEventForwarder
import ads.ui.StateConfigSaver
import kotlin.jvm.internal.Ref

/**
 * Replaces the listeners of the [AdEventDispatcher] held in [holderState] with a single
 * [AdEventForwarder] around a [RewardAdListener2].
 */
class DisposableListenerEffect(
    private val holderState: MutableState<Any?>,
    private val source: StateConfigSaver,
    private val stateA: State<Any?>,
    private val stateB: MutableState<Any?>,
    private val stateC: State<Any?>,
    private val index: Int,
    private val onDispose: (Any?) -> Unit,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val registered = Ref.BooleanRef()
        val dispatcher = holderState.value as AdEventDispatcher?
        if (dispatcher != null) {
            val listener = RewardAdListener2(source, stateA, stateB, holderState, stateC, registered, index, onDispose)
            val forwarder = AdEventForwarder(listener)
            // Clearing before adding leaves the forwarder as the only listener, so running the
            // effect again does not stack forwarders.
            dispatcher.listeners.apply { clear(); add(forwarder) }
        }
        return ResetStateDisposableEffect(stateB, 0)
    }
}
