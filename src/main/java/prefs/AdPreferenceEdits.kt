package prefs

import app.prefs.AdVisibilityStore
import app.prefs.AppPreferences

/** The ad_dialog store, under the name the reward-point worker gives it. */
typealias AdPreferencesDataSource = AppPreferences

/** The ad-visibility store, under the name the reward-point worker gives it. */
typealias QuizPreferencesDataSource = AdVisibilityStore

/** Edit block: the banner interstitial ad was watched (BANNER_COMPLETE_STATE). */
typealias BannerInterstitialAdEdit = app.prefs.BooleanSlotWriter

/** Edit block: the review quiz's double-point ad shows. */
typealias ReviewQuizDoublePointAdVisibleEdit = app.prefs.AdRewardTransform
