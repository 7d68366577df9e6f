package app.di

import com.facebook.applinks.b_2
import com.melsanix.voca.inapp.MainActivity
import app.prefs.SetThemeIntPrefAction
import androidx.datastore.preferences.core.edit

class EventToYouCardJob(
    val activity: MainActivity,
    val rawCardId: String?,
) {
    suspend fun run() {
        val s = rawCardId ?: return
        // A missing or non-numeric card id ends the job with nothing fetched or saved.
        val cardId = s.toIntOrNull() ?: return
        // The card is fetched right away only when the first value is not blank and the second is
        // non-null. Otherwise the id is written to the data store.
        val first = b_2.x(activity.userInfoManager.cashFlow) as CharSequence?
        if (!first.isNullOrBlank()) {
            val second = b_2.x(activity.userInfoManager.userStudyPushState7Flow)
            if (second != null) {
                activity.eventToYouRequestCardIdUseCase.fetchItem(cardId)
                return
            }
        }

        val repo = activity.saveEventToYouReceiveCardIdCashingSaveUseCase.repository
        repo.eventStateManager.dataStore.edit(SetThemeIntPrefAction(cardId, null))
    }
}
