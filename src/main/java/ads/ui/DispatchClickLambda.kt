package ads.ui

import app.mission.dialog.ButtonClickDismissD
import com.melsanix.voca.lockscreen.ButtonClickOkA
import bitflags.AdStateLoading
import bitflags.FlagSet2

/** Variant 0 passes the state on; otherwise picks the button action from the state. */
class DispatchClickLambda(
    private val variant: Int,
    private val stateValue: FlagSet2,
    private val onClick: (Any) -> Unit
) : () -> Unit {
    /**
     * Any variant other than 0 takes the button path; only an exact AdStateLoading match sends the
     * dismiss action.
     */
    override fun invoke() = when (variant) {
        0 -> onClick(stateValue)
        else -> if (stateValue != AdStateLoading) onClick(ButtonClickOkA)
                else onClick(ButtonClickDismissD)
    }
}
