/*
 * Wraps a downstream FlowCollector and reshapes each upstream value before forwarding it, choosing
 * the mapping by the type code fixed at construction. Each case casts the value to the type it
 * expects (Preferences, ContentState, LevelInfo, Calendar or a list of MoneyBag), so a value of
 * another type throws instead of being forwarded. One instance therefore serves exactly one
 * mapping.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import app.config.BenefitConfigData
import com.melsanix.data.auth.MoneyBag
import kotlinx.coroutines.flow.FlowCollector
import java.util.Calendar

class PreferenceMapper(
    val downstream: FlowCollector<Any?>,
    val type: Int
) : FlowCollector<Any?> {

    // Each type maps the upstream value to what is passed on to the downstream collector.
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> downstream.emit((value as Preferences)[UserRepository.SIGN_ROUTE])
            1 -> downstream.emit((value as Preferences)[UserRepository.LOGIN_VISIBLE])
            2 -> downstream.emit((value as Preferences)[UserRepository.SKIP_INPUT_FRIEND_CODE])
            // Missing boolean keys emit false here, whereas types 0 to 2 forward null.
            3 -> downstream.emit((value as Preferences)[UserRepository.USER_INSERT_PUSH_STATE_3] ?: false)
            4 -> downstream.emit((value as Preferences)[UserRepository.USER_INSERT_PUSH_STATE_20] ?: false)
            5 -> downstream.emit((value as Preferences)[UserRepository.USER_STUDY_PUSH_STATE_7] ?: false)
            6 -> downstream.emit((value as Preferences)[UserRepository.USER_STUDY_PUSH_STATE_30] ?: false)
            7 -> downstream.emit((value as Preferences)[UserTutorialStore.userTutorialKey] ?: false)
            8 -> downstream.emit((value as ContentState?)?.entry)
            // A null LevelInfo or count emits 0.
            9 -> downstream.emit((value as LevelInfo?)?.count ?: 0)
            10 -> downstream.emit((value as LevelInfo?)?.level ?: 1)
            // Forwards the Calendar's instant as a Date.
            11 -> downstream.emit((value as Calendar).time)
            12 -> downstream.emit((value as Calendar).time)
            // Null cash counts as 0, so bags with cash 5, null and 3 emit 8, and an empty list
            // emits 0.
            13 -> downstream.emit(
                (value as List<MoneyBag>).fold(0) { sum, bag -> sum + (bag.cash ?: 0) }
            )
            14 -> downstream.emit((value as Preferences)[SettingKeys.flagKey] ?: false)
            // A missing timestamp emits 0L.
            15 -> downstream.emit((value as Preferences)[SettingKeys.timestampKey] ?: 0L)
            // Passes on non-null values only.
            else -> if (value != null) downstream.emit(value)
        }
    }
}
