/*
 * Holds the five arguments of one MissionCompleteDialog call, so that composable can be invoked
 * later as an object. Each field is passed on under the same name, unchanged.
 */
package app.mission.dialog

import androidx.compose.runtime.Composable
import bitflags.FlagSet2

/** Runs [MissionCompleteDialog] again with the captured arguments. */
class RewardBannerWrapper(
    private val flags: Int,
    private val iconRes: Int,
    private val onInfo: (FlagSet2) -> Unit,
    private val onDismiss: () -> Unit,
    private val onAction: (FortuneStarEvent) -> Unit,
) {
    @Composable
    operator fun invoke() {
        MissionCompleteDialog(
            flags = flags,
            iconRes = iconRes,
            onInfo = onInfo,
            onDismiss = onDismiss,
            onAction = onAction,
        )
    }
}
