/*
 * Fetches the ad tier configuration from the ads API and copies its fields into the AppPreferences
 * data store, and separately reports ad views. Both calls read the current access token first and
 * return EmptyResult.empty() when there is none. syncRewardWeights may skip the network by
 * comparing the stored last-update timestamp against a daily threshold. After a successful fetch,
 * it writes each present field, pushes the trigger count to registered listeners, and writes the
 * timestamp last.
 */
package app.quarivik

import kotlinx.coroutines.flow.first
import androidx.datastore.preferences.core.edit
import app.api.AdsApi
import kotlinx.coroutines.flow.map
import com.melsanix.data.response.AlreadyCachingDataException
import com.melsanix.data.response.UserIndexIdNotFoundException
import kotlinx.coroutines.withTimeoutOrNull
import app.analytics.AdListenerRegistry
import app.ads.data.AdsTierConfigItem
import app.ads.data.AdsTierConfigRequestBodyData
import app.prefs.AppPreferences
import app.prefs.UserRepository
import result.EmptyResult
import java.util.Calendar
import kotlin.time.Duration.Companion.seconds

class RewardConfigSyncer(
    val adDialogManager: AppPreferences,
    private val userInfoManager: UserRepository,
    private val adsConfigService: AdsApi
) {

    suspend fun syncRewardWeights(update: Boolean): Result<AdsTierConfigItem> {
        val accessToken = userInfoManager.accessTokenFlow.first()

        if (accessToken == null) {
            return EmptyResult.empty()
        } else if (update.not()) {

            // The read is limited to one second. A timeout or a missing key gives 0, which never
            // passes the threshold, so the fetch goes ahead.
            val recentCreatedAtDay = withTimeoutOrNull(1.seconds) {
                adDialogManager.dataStore.data.map { it[AppPreferences.adConfigLastUpdateKey] }.first()
            } ?: 0L

            val createdDayCalendar = Calendar.getInstance()

            // Only the date and HOUR are set, so the other fields take defaults and the result is
            // 01:00 today. After the day is subtracted, a call at Tuesday 15:00 gets a threshold
            // of Monday 01:00.
            val calendar = Calendar.Builder().run {
                set(Calendar.YEAR, createdDayCalendar[Calendar.YEAR])
                set(Calendar.MONTH, createdDayCalendar[Calendar.MONTH])
                set(Calendar.DAY_OF_MONTH, createdDayCalendar[Calendar.DAY_OF_MONTH])
                set(Calendar.HOUR, 1)
                build()
            }
            calendar.add(Calendar.DATE, -1)
            // Data saved after 1 o'clock of the previous day is still considered fresh
            if (recentCreatedAtDay > calendar.time.time) {
                return Result.failure(AlreadyCachingDataException())
            }
        }
        // runCatching covers only the fetch. Exceptions thrown by the data store writes in the
        // success branch propagate out of this method.
        return runCatching { adsConfigService.fetchAdsTierConfig(accessToken).data }.fold({
            val adsTierConfigItem = it

            // Each present field gets its own edit. Null fields leave the previously stored value
            // untouched.
            adsTierConfigItem.tier?.also {
                adDialogManager.dataStore.edit { prefs ->
                    prefs[AppPreferences.userAdTierKey] = it
                }
            }

            adsTierConfigItem.type?.also {
                adDialogManager.dataStore.edit { prefs ->
                    prefs[AppPreferences.adVideoTypeKey] = it
                }
            }

            adsTierConfigItem.popupTriggerCount?.also {
                // Live listeners receive the new count before it is persisted.
                AdListenerRegistry.listeners.forEach { listenerReference ->
                    listenerReference.setAdThresholdLevel(it)
                }
                adDialogManager.dataStore.edit { prefs ->
                    prefs[AppPreferences.checkPointKey] = it
                }
            }

            adsTierConfigItem.rewardCashRanges?.run {
                moneyBag?.also { adDialogManager.saveValues("moneyBagRewardWeightRange", it) }
                mission?.also { adDialogManager.saveValues("missionRewardWeightRange", it) }
                coupang?.also { adDialogManager.saveValues("coupangRewardWeightRange", it) }
            }

            val currentTimeMillis = System.currentTimeMillis()

            // The timestamp is written only after every earlier write succeeds. If one throws, the
            // old timestamp stays and the next non-update call fetches again.
            adDialogManager.dataStore.edit { prefs ->
                prefs[AppPreferences.adConfigLastUpdateKey] = currentTimeMillis
            }
            Result.success(adsTierConfigItem)
        }, {
            it.printStackTrace()
            Result.failure(it)
        })
    }

    /**
     * Fails with UserIndexIdNotFoundException when userId is zero or negative. Otherwise any
     * exception from reportAdView becomes the returned failure.
     */
    suspend fun requestAdCache(adsTierConfigRequestBodyData: AdsTierConfigRequestBodyData): Result<Unit> {
        val accessToken = userInfoManager.accessTokenFlow.first()

        if (accessToken == null) {
            return EmptyResult.empty()
        } else if (adsTierConfigRequestBodyData.userId <= 0) {
            return Result.failure(UserIndexIdNotFoundException())
        }

        return kotlin.runCatching {
            adsConfigService.reportAdView(accessToken, adsTierConfigRequestBodyData)
        }
    }
}
