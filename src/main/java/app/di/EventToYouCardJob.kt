/*
 * Handles an incoming card id in one of two ways. When the user has a non-blank SNS type and an
 * access token, the id is fetched at once through the request use case. Otherwise it is written to
 * the data store of the save use case's repository.
 */
package app.di

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.flow.first
import com.melsanix.voca.inapp.MainActivity
import app.prefs.SetThemeIntPrefAction
import androidx.datastore.preferences.core.edit

class EventToYouCardJob(
    val activity: MainActivity,
    val rawCardId: String?,
) {
    suspend fun run() {
        val s = rawCardId ?: return
        // A null id or a non-numeric one such as "12a" ends the job with nothing fetched or
        // stored.
        val cardId = s.toIntOrNull() ?: return
        val first = activity.userInfoManager.snsTypeFlow.first() as CharSequence?
        if (!first.isNullOrBlank()) {
            val second = activity.userInfoManager.accessTokenFlow.first()
            if (second != null) {
                activity.eventToYouRequestCardIdUseCase.fetchItem(cardId)
                return
            }
        }

        val repo = activity.saveEventToYouReceiveCardIdCashingSaveUseCase.repository
        // Reached when the SNS type is null or blank, or when the access token is null.
        repo.eventStateManager.dataStore.edit(SetThemeIntPrefAction(cardId, null) as suspend (MutablePreferences) -> Unit)
    }
}
