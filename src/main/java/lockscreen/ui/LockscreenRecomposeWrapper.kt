/*
 * Holds the arguments for coinProgress so that a composable invoke with no parameters can draw it
 * later.
 */
package lockscreen.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class LockscreenRecomposeWrapper(
    private val modifier: Modifier,
    private val count: Int,
    private val color: Long,
) {
    @Composable
    operator fun invoke() {
        coinProgress(modifier, count, color)
    }
}
