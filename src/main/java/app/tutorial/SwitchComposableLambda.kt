@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tutorial

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import app.adbanner.RewardComposables

internal class SwitchComposableLambda(
    val modifier: Modifier,
    val action: () -> Unit,
    val changedFlags: Int,
    val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only kind 0 shows the tutorial overlay. Every other value, not just 1, shows the skip
        // button.
        when (kind) {
            0 -> {
                TutorialOverlay(modifier, action, composer, updateChangedFlags(changedFlags or 1))
                return
            }

            else -> {
                RewardComposables.showSkipButton(modifier, action, composer, updateChangedFlags(changedFlags or 1))
                return
            }
        }
    }
}
