/*
 * Requests a deep link for a sub ID with a token from AuthSession; anything thrown comes back as a
 * failed Result.
 */
package app.quarivik

import javax.inject.Inject
import app.api.CoupangDeepLinkApi

class CoupangAuthRequester @Inject constructor(private val coupangService: CoupangDeepLinkApi) {
    @JvmName("requestAuth")
    suspend fun requestAuth(subId: String) = runCatching {
        val auth = AuthSession.getAuthToken()
        coupangService.createDeepLink(auth, subId, "AOScoupang1").data
    }
}
