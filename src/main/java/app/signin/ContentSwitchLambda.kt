/*
 * Re-invokes one of three button composables, chosen by kind, with the captured content; the
 * incoming flags are ignored, and the captured changed value with its lowest bit set goes through
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.signin

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.adbanner.ConfirmButton
import com.melsanix.voca.lockscreen.PocketButton

// Recomposes one of the button composables with the captured content and changed flags.
class ContentSwitchLambda(
    private val changed: Int,
    private val kind: Int,
    private val content: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Any kind other than 0 or 1 renders ConfirmButton.
        when (kind) {
            0 -> SkipButton(content, composer, updateChangedFlags(changed or 1))
            1 -> PocketButton(content, composer, updateChangedFlags(changed or 1))
            else -> ConfirmButton(content, composer, updateChangedFlags(changed or 1))
        }
    }
}
