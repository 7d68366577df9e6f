/*
 * Replays one of two composables with the same modifier and action, chosen by kind: 0 shows
 * TutorialOverlay and any other value shows showSkipButton. Each branch wraps the call in a
 * composable lambda, casts it to its (Composer, Int) form and invokes it with the stored flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tutorial

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import reward.showSkipButton

internal class SwitchComposableLambda(
    val modifier: Modifier,
    val action: () -> Unit,
    val changedFlags: Int,
    val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Any kind other than 0, negatives included, takes the skip-button branch.
        when (kind) {
            0 -> {
                val content: @Composable () -> Unit = { TutorialOverlay(modifier, action) }
                // Bit 1 is set on the stored flags before updateChangedFlags; the changed argument
                // is not used.
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(composer, updateChangedFlags(changedFlags or 1))
                return
            }

            else -> {
                val content: @Composable () -> Unit = { showSkipButton(modifier, action) }
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(composer, updateChangedFlags(changedFlags or 1))
                return
            }
        }
    }
}
