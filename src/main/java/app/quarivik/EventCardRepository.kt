/*
 * Fetches an event card by ID with the stored access token and wraps request errors in a Result;
 * on success it logs the returned card's id through the callback adapter.
 */
package app.quarivik

import kotlinx.coroutines.flow.first
import javax.inject.Inject
import app.api.CardRequestApi
import result.EmptyResult
import app.dispatch.CallbackAdapter
import app.prefs.EventPreferences
import app.prefs.UserRepository

class EventCardRepository @Inject constructor(
    private val userInfoManager: UserRepository,
    val eventStateManager: EventPreferences,
    private val routeDataSource: CallbackAdapter,
    private val eventCommService: CardRequestApi
) {
    /**
     * A throw while reading the token is caught here too and handled like null, giving
     * EmptyResult.empty().
     */
    @JvmName("fetchEventCard")
    suspend fun fetchEventCard(cardId: Int) =
        runCatching { userInfoManager.accessTokenFlow.first() }.getOrNull()
            ?.let { deviceUuid ->
                runCatching {
                    // Only the data field of the response is kept as the Result value.
                    eventCommService.sendCardRequest(cardId, deviceUuid).data
                }.also {
                    if (it.isSuccess) {
                        // Logging runs only when both the body and its id are non-null; either way
                        // the request's Result is returned unchanged.
                        it.getOrNull()?.id?.let { id -> routeDataSource.logPostCardDetail(id) }
                    }
                }
            } ?: EmptyResult.empty()
}
