/*
 * Implements AdListener by copying the user id, ad tier and threshold level into the shared
 * AdSettings object. The user id is also sent to the AppLovin SDK, but only once that SDK reports
 * it is initialized. reset clears the id and tier and puts the level back to 15. Every SDK call
 * needs AdModuleInitProvider.appContext to be set, because the !! throws otherwise.
 */
package ad.settings

import app.analytics.AdListener
import com.applovin.sdk.AppLovinSdk
import com.melsanix.ad_manager.ad.AdModuleInitProvider

class AppLovinUserSettings : AdListener {
    override fun reset() {
        AppLovinSdk.getInstance(AdModuleInitProvider.appContext!!).apply {
            if (isInitialized) settings.userIdentifier = null
        }
        AdSettings.userId = null
        AdSettings.adTier = null
        AdSettings.adLevel = 15
    }

    override fun setUserId(userIdx: String) {
        AppLovinSdk.getInstance(AdModuleInitProvider.appContext!!).apply {
            if (isInitialized) settings.userIdentifier = userIdx
        }
        AdSettings.userId = userIdx
    }

    override fun setLoginSnsType(snsType: String) {
    }

    override fun setAdThresholdLevel(adLevel: Int) {
        AdSettings.adLevel = adLevel
    }

    override fun setAdTier(adTier: String) {
        AdSettings.adTier = adTier
    }
}
