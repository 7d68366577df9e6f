/*
 * Calling an instance emits null into the wrapped MoneyBagStore's rewardUpdates.
 */
package app.prefs

import kotlinx.coroutines.CoroutineScope

class StateEmitLambda(private val store: MoneyBagStore) {
    suspend operator fun invoke(scope: CoroutineScope) {
        store.rewardUpdates.emit(null)
    }

}
