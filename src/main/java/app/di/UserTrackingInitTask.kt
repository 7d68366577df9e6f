/*
 * Reads the stored user id, login SNS type, checkpoint and ad tier once each and pushes them to
 * every listener in AdListenerRegistry, user data first.
 */
package app.di

import app.analytics.AdListenerRegistry
import app.prefs.AppPreferences as AdDataSource
import app.prefs.UserRepository as UserDataSource
import app.prefs.adDialogDataStore as adDataStore
import app.prefs.userInfoDataStore as userDataStore
import com.melsanix.voca.inapp.MainApplication
import kotlinx.coroutines.flow.first

class UserTrackingInitTask(private val application: MainApplication) {
    suspend fun run() {
        // Null user values are skipped; an id of 42 is sent as "42".
        UserDataSource(application.userDataStore).let { userData ->
            userData.userIdxFlow.first()?.let { idx ->
                AdListenerRegistry.listeners.forEach { it.setUserId(idx.toString()) }
            }
            userData.snsTypeFlow.first()?.let { sns ->
                AdListenerRegistry.listeners.forEach { it.setLoginSnsType(sns) }
            }
        }

        // Each first() suspends until its store emits, so all four reads happen even when the
        // registry is empty.
        AdDataSource(application.adDataStore).let { adData ->
            val adRewardTimeRemain = adData.checkPointFlow.first()
            // The checkpoint is forwarded without a null check, unlike the other three values.
            AdListenerRegistry.listeners.forEach { it.setAdThresholdLevel(adRewardTimeRemain) }

            val adTier = adData.userAdTierFlow.first()
            adTier?.let {
                AdListenerRegistry.listeners.forEach { it.setAdTier(adTier) }
            }
        }
    }
}
