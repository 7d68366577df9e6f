package app.di

import app.analytics.Analytics
import app.data.AdDataSource
import app.data.UserDataSource
import app.data.adDataStore
import app.data.userDataStore
import com.melsanix.voca.inapp.MainApplication
import kotlinx.coroutines.flow.first

class UserTrackingInitTask(private val application: MainApplication) {
    suspend fun run() {
        // Each stored value is read once with first(); a null user index or SNS type leaves
        // trackers untouched.
        UserDataSource(application.userDataStore).let { userData ->
            userData.userIdx.first()?.let { idx ->
                Analytics.trackers.forEach { it.setUserIdx(idx.toString()) }
            }
            userData.snsType.first()?.let { sns ->
                Analytics.trackers.forEach { it.setSnsType(sns) }
            }
        }

        AdDataSource(application.adDataStore).let { adData ->
            val adRewardTimeRemain = adData.adRewardTimeRemain.first()
            // Reward time goes to every tracker unchecked, unlike the other values.
            Analytics.trackers.forEach { it.setAdRewardTimeRemain(adRewardTimeRemain) }

            val adTier = adData.adTier.first()
            adTier?.let {
                Analytics.trackers.forEach { it.setAdTier(adTier) }
            }
        }
    }
}
