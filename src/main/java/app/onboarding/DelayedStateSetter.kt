/*
 * Suspends for one second, then sets the wrapped Boolean state to true.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedStateSetter(
    private val state: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        delay(1000)
        state.value = true
    }
}
