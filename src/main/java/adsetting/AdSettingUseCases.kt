package adsetting

import app.prefs.AdVisibilityStore
import app.prefs.AppPreferences

/** The ad stores that the ad-setting use cases write. */
class AdSettingRepository(val adPreferences: AppPreferences, val quizPreferences: AdVisibilityStore)

/** Sets the banner interstitial ad's flag; the reward-point worker writes it through [repository]. */
class SetBannerInterstitialAdUseCase(val repository: AdSettingRepository)

/** Sets the review quiz's double-point ad flag; the reward-point worker writes it through [repository]. */
class SetReviewQuizDoublePointAccumulateAdVisibleUseCase(val repository: AdSettingRepository)
