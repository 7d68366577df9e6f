/*
 * Serves the ad-visible use case by building an ExpiryFlow over a TokenSource read from the
 * UserRepository data store, using the time of the call as threshold. Separately, it pushes the
 * current user index and SNS type to every listener in AdListenerRegistry. Both paths cast
 * repository.target to UserRepository, which throws ClassCastException for any other type.
 */
package app.data

import app.analytics.AdListenerRegistry
import app.dispatch.CallbackAdapter
import app.prefs.TokenSource
import app.prefs.UserRepository
import usecase.GetAdVisibleStateUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull

class UserIdxNotifier(
    val repository: CallbackAdapter
) : GetAdVisibleStateUseCase {
    // The second argument is not used.
    constructor(repository: CallbackAdapter, kind: Int) : this(repository)

    /** Whether ads may show now (see [buildFlow] below). */
    override fun buildFlow(): Flow<Boolean> = buildFlow(this)

    suspend fun notifyUserChanged() {
        // Only the first value of each flow is read, suspending until one arrives; a null value,
        // or a flow that completes empty, skips that round of listener calls.
        val state3Flow = (repository.target as UserRepository).userIdxFlow
        (state3Flow.firstOrNull() as Int?)?.let { id ->
            val stringId = id.toString()
            for (listener in AdListenerRegistry.listeners) {
                listener.setUserId(stringId)
            }
        }
        
        val cashFlow = (repository.target as UserRepository).snsTypeFlow
        (cashFlow.firstOrNull() as String?)?.let { cash ->
            for (listener in AdListenerRegistry.listeners) {
                listener.setLoginSnsType(cash)
            }
        }
    }
    
    companion object {
        @JvmStatic
        fun buildFlow(notifier: UserIdxNotifier): ExpiryFlow {
            // The threshold is captured on each call, so a flow built earlier keeps its older
            // threshold.
            val threshold = System.currentTimeMillis()
            val tokenFlow = TokenSource(
                (notifier.repository.target as UserRepository).dataStore.data,
                7
            )
            return ExpiryFlow(tokenFlow, threshold)
        }
    }
}
