/*
 * Feeds every userIdx emission to a StateUpdateCollector bound to currentStep. run() suspends
 * until the flow completes or its coroutine is cancelled.
 */
package app.signin

import androidx.compose.runtime.MutableState
import app.prefs.UserRepository

class StateCollector(
    private val viewModel: UserRepository,
    private val currentStep: MutableState<SignupStep>
) {
    suspend fun run() {
        viewModel.userIdxFlow.collect(StateUpdateCollector(currentStep,0))

    }
}
