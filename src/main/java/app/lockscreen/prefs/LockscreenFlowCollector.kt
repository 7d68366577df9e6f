/*
 * Implements many unrelated collector behaviours in one class, chosen by kind inside emit; target
 * is usually the downstream collector or the object being driven, and extra carries a parameter
 * such as shared state, a view model or a callback. Some kinds transform each value and pass it on
 * to target, while others only cause side effects such as status updates, alarm cancellation,
 * analytics logging or pager scrolling. Kind 13 turns subscriber counts into a single start
 * command, guarded by a flag the caller shares.
 */
package app.lockscreen.prefs

import android.content.Context
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.Preferences
import app.missions.model.Mission
import app.reminder.ReminderHelper
import app.speech.SpeechRequestKey
import speech.state.PlayState
import com.google.firebase.analytics.FirebaseAnalytics
import com.melsanix.data.study.StudyTab
import com.melsanix.voca.inapp.benefit.BenefitViewModel
import com.melsanix.voca.inapp.home.setting.SettingViewModel
import com.melsanix.voca.lockscreen.DrawerSwipeState
import com.melsanix.voca.lockscreen.LockscreenViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.first
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.launch

/**
 * Flow collector whose behaviour is selected by [kind]; [target] and [extra] hold
 * the objects that the selected behaviour works on.
 */
class LockscreenFlowCollector(val kind: Int, val target: Any?, val extra: Any?) : FlowCollector<Any?> {
    /**
     * Builds kind 13, which falls to the else branch of emit, so every value is read as a
     * subscriber count.
     */
    constructor(started: Ref.BooleanRef, collector: FlowCollector<Any?>) : this(13, collector, started)

    /** Emits [SharingCommand.START] once, on the first positive subscriber count. */
    suspend fun onSubscriptionCount(count: Int) {
        // Zero and negative counts are ignored, so nothing is ever emitted when subscribers leave.
        if (count <= 0) return
        val started = extra as Ref.BooleanRef
        // The flag outlives this call, so START goes out at most once per flag, even across
        // repeated positive counts.
        if (started.element) return
        started.element = true
        (target as FlowCollector<Any?>).emit(SharingCommand.START)
    }

    /**
     * Kind 4 stamps the status "off" with the time held in extra. Kind 5 stamps "on" with the
     * current time. Any other kind copies the value, including null, into both states.
     */
    suspend fun onStatusChanged(value: String?) {
        when (kind) {
            4 -> if (value != null) {
                (target as SettingViewModel).updateStatus(value, "off", (extra as Ref.ObjectRef<*>).element as String)
            }
            5 -> {
                val calendar = Calendar.getInstance()
                calendar.time = Date()
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREAN)
                if (value != null) {
                    (extra as SettingViewModel).updateStatus(value, "on", format.format(calendar.time))
                }
                val context = target as Context
                // Both alarms are cancelled even when value is null.
                ReminderHelper.cancelAlarm(context, "lockscreen_off_1_day")
                ReminderHelper.cancelAlarm(context, "lockscreen_off_7_days")
            }
            else -> {
                (target as MutableState<String?>).value = value
                (extra as MutableState<String?>).value = value
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // A snapshot without the key gives StoredPreferenceValue(null) rather than skipping
            // the emission.
            0 -> (target as FlowCollector<Any?>).emit(StoredPreferenceValue((value as Preferences)[DatastoreKeys.storedValue]))
            // Keeps only entries whose key name, after its first 26 characters are dropped, parses
            // as an Int, for example a 26-character prefix plus "12" with value "x" gives (12,
            // "x"). Values that are not strings pair as null.
            1 -> (target as FlowCollector<Any?>).emit((value as Preferences).asMap().entries.mapNotNull { (k, p) -> k.name.drop(26).toIntOrNull()?.let { (it to p as? String).let { (g, b) -> g to b } } })
            2 -> {
                // A null key emits false. Otherwise unitKey is compared with extra's decimal text,
                // so extra 5 matches "5".
                val key = value as SpeechRequestKey?
                val matches = if (key != null) key.unitKey == (extra as Int?)?.toString() else false
                (target as FlowCollector<Any?>).emit(matches)
            }
            3 -> {
                val count = (value as Number).toInt()
                // Suspends until the view model's data emits once. Non-numeric text counts as 0,
                // so count 3 with "2" emits 5, and with "abc" emits 3.
                val bonus = ((extra as BenefitViewModel).data.first().second.first().value as String).toIntOrNull() ?: 0
                (target as FlowCollector<Any?>).emit(count + bonus)
            }
            // These kinds emit nothing downstream.
            4, 5, 6 -> onStatusChanged(value as String?)
            7 -> {
                val key = (value as PlayState?)?.speechDataKey
                // A null PlayState gives a null key, which never equals the page text, so false is
                // emitted.
                val page = ((extra as MutableState<*>).value as Number).toInt()
                (target as FlowCollector<Any?>).emit(key?.unitKey == page.toString())
            }
            // The value itself is ignored; each emission logs only if the drawer is open at that
            // moment.
            8 -> if ((target as DrawerSwipeState).isOpen()) {
                FirebaseAnalytics.getInstance(extra as Context).logEvent("open_drawer", bundleOf())
            }
            9 -> {
                val missions = value as List<Mission>
                // Groups by status, orders the groups completed, progress, then the rest, and sorts inside each group.
                val ordered = missions.groupBy { it.status }
                    .map { (status, items) ->
                        val rank = if (status == "completed") 1 else if (status == "progress") 2 else 3
                        // Statuses other than the two named share rank 3, and the stable sort
                        // keeps them in the order groupBy first met them.
                        Pair(rank, items)
                    }
                    .sortedWith(compareBy { it.first })
                    .flatMap { it.second.sortedWith(compareBy { it.order }) }
                (target as FlowCollector<Any?>).emit(ordered)
            }
            10 -> {
                // A null index resets to 0 even when locked. A locked state drops non-null
                // indices. Otherwise the index advances by one and wraps at the tab's count, or at
                // 30 with no tab, so 29 becomes 0.
                val index = value as Int?
                val viewModel = target as LockscreenViewModel
                if (index != null) {
                    if (!viewModel.isLockedState.value) {
                        val next = index + 1
                        val tab: StudyTab? = (extra as MutableState<*>).value as StudyTab?
                        viewModel.updateWordPosition(next % (tab?.tab_data_cnt ?: 30))
                    }
                } else {
                    viewModel.updateWordPosition(0)
                }
            }
            11 -> {
                val pagerState = extra as PagerState
                (target as CoroutineScope).launch {
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            }
            12 -> {
                (extra as suspend (Any?) -> Any?).invoke(value)
                (target as FlowCollector<Any?>).emit(value)
            }
            else -> onSubscriptionCount((value as Number).toInt())
        }
    }
}

/** What the preference store holds: the one string that [PreferenceWriteLambda] writes. */
data class StoredPreferenceValue(val value: String?)

/** The preference store's key. */
object DatastoreKeys {
    /**
     * Reader kind 0 and the write lambda both use this key, so the two stay in step.
     */
    val storedValue = stringPreferencesKey("session_id")
}
