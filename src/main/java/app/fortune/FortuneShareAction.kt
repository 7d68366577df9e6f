/*
 * Shares today's fortune card when its button is tapped. invoke formats the current time with the
 * given formatter and writes the result into the state holder. It then reads the gem count, share
 * info and tips states as they stand at that moment. It passes them with the context and that date
 * to shareCacheLink, along with a LauncherIntentAction of kind 3 that wraps the activity-result
 * launcher.
 */
package app.fortune

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.horoscope.HoroscopeShareInfo
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Shares today's fortune card: stores the tap date and hands the card, gems and tips to the share link.
 */
internal class FortuneShareAction : () -> Unit {
    private var branch: Int = 0
    private var primary: Any? = null
    private var secondary: Any? = null
    private var tertiary: Any? = null
    private var quaternary: Any? = null
    private var quinary: Any? = null
    private var stateHolder: Any? = null
    private var extra: Any? = null

    constructor(
        primary: Any?,
        tertiary: Any?,
        stateHolder: MutableState<*>,
        secondary: State<*>,
        quaternary: State<*>,
        quinary: State<*>,
        extra: Any?,
        branch: Int
    ) {
        this.branch = branch
        this.primary = primary
        this.tertiary = tertiary
        this.stateHolder = stateHolder
        this.secondary = secondary
        this.quaternary = quaternary
        this.quinary = quinary
        this.extra = extra
    }

    override fun invoke() {
        val todayState = (stateHolder as MutableState<String>)
        val todayStr = (primary as SimpleDateFormat).format(Calendar.getInstance().time)
        todayState.value = todayStr
        // Values not yet loaded fall back: gems to 0, and the thumbnail and tips to empty strings,
        // so a tap still builds a share.
        val gems = (secondary as State<Int?>).value ?: 0
        val info = (quaternary as State<HoroscopeShareInfo?>).value
        val catId = info?.thumbnail ?: ""
        val tips = (quinary as State<String?>).value ?: ""
        // Read back from the state just written, so it equals todayStr.
        val day = todayState.value
        shareCacheLink(tertiary as Context, catId, tips, gems, day, LauncherIntentAction(extra as ManagedActivityResultLauncher<Intent, *>, 3))
    }
}
