package app.image

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import androidx.datastore.preferences.core.Preferences
import app.ads.data.RewardCashRangeItem
import app.prefs.AdVisibilityStore
import app.prefs.AppPreferences
import app.prefs.CashPreferences
import app.prefs.EventPreferences
import app.prefs.MissionToolTipStore
import app.prefs.PurchaseStateStore
import coil.size.Dimension
import com.melsanix.data.auth.MoneyBag
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONArray
import kotlin.math.roundToInt
import coil.size.Size as CoilSize

/**
 * Adapts one upstream flow to a downstream collector, choosing the transform by mode. Each mode
 * expects a specific value type, and a mismatch throws ClassCastException at its cast.
 */
class MappingFlow<T, R>(
    val downstream: FlowCollector<R>,
    val mode: Int
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Branches that "return" skip emitting; every other result, null included, is forwarded.
        val transformResult = when(mode) {
            0 -> {
                val size = value as Size
                when {
                    size == Size.Unspecified -> CoilSize.ORIGINAL
                    // Sizes below 0.5 in either dimension are dropped rather than rounded to zero;
                    // for example, 0.4 is skipped and 99.5 becomes 100. NaN fails this test, so it
                    // never reaches roundToInt, which would throw on it.
                    size.width >= 0.5f && size.height >= 0.5f -> CoilSize(
                        if (size.width.isInfinite() || size.width.isNaN()) Dimension.Undefined else Dimension.Pixels(size.width.roundToInt()),
                        if (size.height.isInfinite() || size.height.isNaN()) Dimension.Undefined else Dimension.Pixels(size.height.roundToInt())
                    )
                    else -> return
                }
            }

            1 -> {
                val constraints = value as Constraints
                // Collapsed constraints are dropped. An unbounded side maps to undefined instead
                // of its Infinity sentinel.
                if (constraints.maxWidth == 0 || constraints.maxHeight == 0) return else
                    CoilSize(
                        if (constraints.hasBoundedWidth) Dimension.Pixels(constraints.maxWidth) else Dimension.Undefined,
                        if (constraints.hasBoundedHeight) Dimension.Pixels(constraints.maxHeight) else Dimension.Undefined
                    )
            }

            2 -> {
                val isExcept = value as Boolean
                // Only false is forwarded; true produces no emission.
                if (isExcept.not()) value else return
            }

            3 -> {
                // Yields true when the list is null or empty, or when its first entry's cashType
                // is not "welcome". Later entries are not checked.
                val moneyBags = value as List<MoneyBag>?
                moneyBags?.firstOrNull()?.cashType != "welcome"
            }

            4 -> {
                val jsonStr = value as String
                // Any malformed JSON, or an element that is not an object, turns the whole result
                // into null. A missing amount or weight reads as 0.
                runCatching {
                    JSONArray(jsonStr).run {
                        (0 until length()).map(this::getJSONObject)
                    }.map {
                        RewardCashRangeItem(it.optInt("amount"), it.optInt("weight"))
                    }
                }.getOrNull()
            }


            //AppPreferences
            5 -> {
                val preferences = value as Preferences
                preferences[AppPreferences.countKey]
            }

            6 -> {
                val preference = value as Preferences
                // An unset checkpoint defaults to 20.
                preference[AppPreferences.checkPointKey] ?: 20
            }

            7 -> {
                val preferences = value as Preferences
                preferences[AppPreferences.bannerCompleteKey] ?: false
            }

            8 -> {
                val preference = value as Preferences
                preference[AppPreferences.adVideoTypeKey]
            }

            9 -> {
                val preferences = value as Preferences
                preferences[AppPreferences.userAdTierKey]
            }

            10 -> {
                val preferences = value as Preferences
                preferences[AppPreferences.adConfigLastUpdateKey]
            }


            //Ad Visible Prefs
            11 -> {
                val preferences = value as Preferences
                preferences[AdVisibilityStore.doubleAccumulateAdVisibleKey]
            }

            12 -> {
                val preferences = value as Preferences
                preferences[AdVisibilityStore.lastChanceAdVisibleKey]
            }

            13 -> {
                val preferences = value as Preferences
                preferences[AdVisibilityStore.reviewAccumulateAdVisibleKey]
            }

            14 -> {
                val preferences = value as Preferences
                preferences[AdVisibilityStore.nowQuizVisibleIdxKey]
            }

            //아래는 CashPreferences
            15 -> {
                val preferences = value as Preferences
                preferences[CashPreferences.welcomeCashKey]
            }

            16 -> {
                val preferences = value as Preferences
                preferences[CashPreferences.friendInviteCashKey]
            }

            17 -> {
                val preferences = value as Preferences
                preferences[CashPreferences.horoscopeStateKey]
            }

            18 -> {
                val preferences = value as Preferences
                (preferences[CashPreferences.doublePointAccumulateKey] ?: 0) < 2
            }

            19 -> {
                val preferences = value as Preferences
                preferences[CashPreferences.doublePointAccumulateReviewQuizKey] ?: true
            }

            20 -> {
                val preferences = value as Preferences
                preferences[PurchaseStateStore.UPDATE_KEY]
            }

            21 -> {
                val preferences = value as Preferences
                preferences[PurchaseStateStore.FIRST_PURCHASE_KEY]
            }

            //EventPref
            22 -> {
                val preferences = value as Preferences
                preferences[EventPreferences.eventQuizCountKey] ?: 0
            }
            23 -> {
                val preferences = value as Preferences
                preferences[EventPreferences.eventStateKey] ?: false
            }
            24 -> {
                val preferences = value as Preferences
                preferences[EventPreferences.postToYouReceiveCardCountKey] ?: 0
            }
            25 -> {
                val preferences = value as Preferences
                preferences[EventPreferences.postToYouDeepLinkCachingCardIdKey]
            }
            26 -> {
                val preferences = value as Preferences
                // An unset id becomes an empty string, not null.
                preferences[EventPreferences.eventRouletteIdKey] ?: ""
            }

            27 -> {
                val preferences = value as Preferences
                preferences[MissionToolTipStore.readMissionLockscreenKey] ?: true
            }

            28 -> {
                val preferences = value as Preferences
                preferences[MissionToolTipStore.listenMissionLockscreenKey] ?: true
            }

            else -> {
                // Every mode not matched above, including negatives and values above 28, reads the
                // quiz mission key.
                val preferences = value as Preferences
                preferences[MissionToolTipStore.quizMissionLockscreenKey] ?: true
            }
        }
        // The cast to R is unchecked, so a result type that does not match R fails only where the
        // downstream collector uses the value.
        @Suppress("UNCHECKED_CAST")
        downstream.emit(transformResult as R)
    }
}
