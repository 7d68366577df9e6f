/*
 * Stores the arguments for one of two composables in shared untyped fields, and renderContent
 * later draws the matching one. The public constructor that is used sets mode, and each mode puts
 * a different type into payload and extra. The casts in renderContent succeed because outside code
 * cannot call the private constructor and mix them.
 */
package lockscreen.ui

import reward.showMissionCompleteContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bitflags.FlagSet2
import com.melsanix.data.study.Quiz

class LockscreenSectionContent private constructor(
    private val mode: Int,
    private val modifier: Modifier,
    private val index: Int,
    private val firstCallback: () -> Unit,
    private val payload: Any,
    private val secondCallback: () -> Unit,
    private val extra: Any,
) {

    /**
     * Mode 0: payload holds items, extra holds currentTab, and secondCallback holds
     * onQuizfinishClick.
     */
    constructor(
        modifier: Modifier,
        onCounterArrowClick: () -> Unit,
        items: List<String?>,
        index: Int,
        onQuizfinishClick: () -> Unit,
        currentTab: () -> Unit,
    ) : this(0, modifier, index, onCounterArrowClick, items, onQuizfinishClick, currentTab)

    /**
     * Mode 1: payload holds flags and extra holds text.
     */
    constructor(
        modifier: Modifier,
        text: String,
        flags: FlagSet2,
        index: Int,
        onPrimaryClick: () -> Unit,
        onSecondaryClick: () -> Unit,
    ) : this(1, modifier, index, onPrimaryClick, flags, onSecondaryClick, text)

    @Composable
    fun renderContent() {
        if (mode == 0) {
            ReviewQuizSheet(
                modifier,
                firstCallback,
                payload as List<String?>,
                index,
                secondCallback,
                extra as () -> Unit,
            )
        } else {
            // The argument order differs from the storage order: extra, the text, goes before
            // payload, the flags.
            showMissionCompleteContent(modifier, extra as String, payload as FlagSet2, index, firstCallback, secondCallback)
        }
    }
}
