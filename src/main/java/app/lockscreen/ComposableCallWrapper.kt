/*
 * Renders NextButton when kind is 0 and MissionCompleteAnimation for any other kind, passing both
 * the same modifier, enabled flag and click callback.
 */
package app.lockscreen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mission.dialog.MissionCompleteAnimation

class ComposableCallWrapper(
    val modifier: Modifier,
    val enabled: Boolean,
    val onClick: () -> Unit,
    val kind: Int
) {
    @Composable
    fun render() {
        when (kind) {
            0 -> NextButton(modifier, enabled, onClick)
            else -> MissionCompleteAnimation(modifier, enabled, onClick)
        }
    }
}
