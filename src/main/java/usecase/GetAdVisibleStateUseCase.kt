package usecase

import kotlinx.coroutines.flow.Flow

/**
 * Whether ads may be shown now, as a flow. The graph hands `app.data.UserIdxNotifier` in this
 * place.
 */
interface GetAdVisibleStateUseCase {
    fun buildFlow(): Flow<Boolean>
}
