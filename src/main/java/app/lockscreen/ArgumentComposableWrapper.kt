/*
 * Picks one composable by kind: kind 0 casts argument to String for SelectableNumber, and any
 * other kind casts it to a no-argument function for QuizProgressBanner.
 */
package app.lockscreen

import androidx.compose.runtime.Composable
import com.melsanix.voca.lockscreen.drawer.QuizProgressBanner

class ArgumentComposableWrapper(
    val enabled: Boolean,
    val argument: Any,
    val kind: Int
) {
    @Composable
    fun render() {
        when (kind) {
            0 -> SelectableNumber(enabled, argument as String)
            else -> QuizProgressBanner(enabled, argument as () -> Unit)
        }
    }
}
