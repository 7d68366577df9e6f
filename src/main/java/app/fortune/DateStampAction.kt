/*
 * Shares the cached horoscope info. A click handler stores today's formatted date in a shared
 * state, then calls shareCacheLink with the info's thumbnail, the text state, a numeric state as
 * month and that date as day. The two public constructors pick the kind by parameter order and
 * state types, and the private one keeps both kinds in the same fields. The share intent reaches
 * the Activity result launcher through LauncherIntentAction.
 */
package app.fortune

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import android.content.Intent
import app.share.logClick
import com.google.firebase.analytics.FirebaseAnalytics
import app.share.logEvent
import java.text.SimpleDateFormat
import java.util.Calendar
import app.horoscope.HoroscopeShareInfo

/**
 * Stamps the current date and shares the cached item; kind 0 also logs the click,
 * kind 1 also clears [showFlag]. The two kinds read [profileState] and [countState]
 * in swapped roles.
 */
internal class DateStampAction private constructor(
    private val kind: Int,
    private val dateFormat: SimpleDateFormat,
    private val context: Context,
    private val showFlag: MutableState<Boolean>,
    private val dateState: MutableState<String>,
    private val profileState: State<*>,
    private val countState: State<*>,
    private val textState: State<String?>,
    private val launcher: ManagedActivityResultLauncher<Intent, *>,
) : () -> Unit {
    /**
     * The Context-first overload selects kind 0: profileState carries the HoroscopeShareInfo and
     * countState the Int, so month comes from countState.
     */
    constructor(
        context: Context,
        dateFormat: SimpleDateFormat,
        showFlag: MutableState<Boolean>,
        profileState: State<HoroscopeShareInfo?>,
        dateState: MutableState<String>,
        countState: State<Int?>,
        textState: State<String?>,
        launcher: ManagedActivityResultLauncher<Intent, *>,
    ) : this(0, dateFormat, context, showFlag, dateState, profileState, countState, textState, launcher)

    /**
     * The format-first overload selects kind 1 and takes MutableState arguments; here profileState
     * carries the Int and countState the HoroscopeShareInfo, the reverse of kind 0.
     */
    constructor(
        dateFormat: SimpleDateFormat,
        context: Context,
        showFlag: MutableState<Boolean>,
        dateState: MutableState<String>,
        profileState: MutableState<Int?>,
        countState: MutableState<HoroscopeShareInfo?>,
        textState: MutableState<String?>,
        launcher: ManagedActivityResultLauncher<Intent, *>,
    ) : this(1, dateFormat, context, showFlag, dateState, profileState, countState, textState, launcher)

    override operator fun invoke() {
        perform()
    }

    /**
     * Any kind other than 0 takes the second branch, though the public constructors can only set 0
     * or 1.
     */
    private fun perform() {
        when (kind) {
            0 -> {
                FirebaseAnalytics.getInstance(context).logEvent {
                    logClick("click_fortune_share")
                }
                // The date is stored first and then read back as day, so the shared day is the one
                // just formatted.
                dateState.value =
                    dateFormat.format(Calendar.getInstance().time)
                // A missing info or thumbnail gives an empty image string, a null text gives an
                // empty title, and a null count gives month 0; the cast expects the Int that
                // countState holds in this kind.
                shareCacheLink(
                    context = context,
                    image =
                        profileState.readCacheState()?.thumbnail
                            .orEmpty(),
                    title = textState.value.orEmpty(),
                    month = countState.value as Int? ?: 0,
                    day = dateState.value,
                    onShareHandler =
                        LauncherIntentAction(
                            launcher,
                            0,
                        ),
                )
            }

            else -> {
                // The flag is cleared before sharing, so it is already false while the share
                // intent is built.
                showFlag.value = false
                dateState.value =
                    dateFormat.format(Calendar.getInstance().time)
                shareCacheLink(
                    context = context,
                    image =
                        countState.readCacheState()?.thumbnail
                            .orEmpty(),
                    title = textState.value.orEmpty(),
                    month = profileState.value as Int? ?: 0,
                    day = dateState.value,
                    onShareHandler =
                        LauncherIntentAction(
                            launcher,
                            2,
                        ),
                )
            }
        }
    }
}

/** The share info a state holds, whichever of the two states a kind reads it from. */
private fun State<*>.readCacheState(): HoroscopeShareInfo? = value as HoroscopeShareInfo?
