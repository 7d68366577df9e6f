/*
 * Shows one composable screen chosen by kind and hands it the same content callback. Because kind
 * is a private val, every render call on one instance shows the same screen.
 */
package app.fortune

import androidx.compose.runtime.Composable
import com.melsanix.voca.lockscreen.LockscreenScreen
import com.melsanix.voca.lockscreen.drawer.StudyShortcuts
import app.share.AnalyticsLogger

class ScreenContent(
    private val kind: Int,
    private val content: (Any?) -> Unit
) {
    @Composable
    fun render() {
        when (kind) {
            0 -> {
                BirthDateInput(content)
            }

            1 -> {
                GenderSelection(content)
            }

            2 -> {
                AnalyticsLogger.Content(content)
            }

            3 -> {
                com.facebook.appevents.i_2.c(content)
            }

            4 -> {
                LockscreenScreen(content)
            }

            else -> {
                // Any kind outside 0 through 4, including negative values, falls through to this
                // branch.
                StudyShortcuts(content)
            }
        }
    }
}
