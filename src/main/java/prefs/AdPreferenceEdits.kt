package prefs

import androidx.datastore.preferences.core.MutablePreferences
import app.prefs.AdVisibilityStore
import app.prefs.AppPreferences
import kotlin.coroutines.Continuation

/** The ad_dialog store, under the name the reward-point worker gives it. */
typealias AdPreferencesDataSource = AppPreferences

/** The ad-visibility store, under the name the reward-point worker gives it. */
typealias QuizPreferencesDataSource = AdVisibilityStore

/** Edit block: the banner interstitial ad was watched ([value]). */
@Suppress("UNUSED_PARAMETER")
fun BannerInterstitialAdEdit(value: Boolean, completion: Continuation<Unit>?): suspend (MutablePreferences) -> Unit =
    { it[AppPreferences.bannerCompleteKey] = value }

/** Edit block: the review quiz's double-point ad shows ([value]). */
@Suppress("UNUSED_PARAMETER")
fun ReviewQuizDoublePointAdVisibleEdit(value: Boolean, completion: Continuation<Unit>?): suspend (MutablePreferences) -> Unit =
    { it[AdVisibilityStore.reviewAccumulateAdVisibleKey] = value }
