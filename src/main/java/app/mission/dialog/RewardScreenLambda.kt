/*
 * Captures the seven arguments of one RewardVideoDialog call, so that composable can be run later
 * from an object. Each field is forwarded by name, unchanged, and the class keeps no state of its
 * own.
 */
package app.mission.dialog

import androidx.compose.runtime.Composable
import bitflags.FlagSet2

/** Runs [RewardVideoDialog] again with the captured arguments. */
class RewardScreenLambda(
    private val rewardState: FlagSet2,
    private val title: String,
    private val message: String,
    private val flags: Int,
    private val iconRes: Int,
    private val rewardItem: AdNetworkComponentHost?,
    private val onClick: (FortuneStarEvent) -> Unit,
) {
    @Composable
    operator fun invoke() {
        RewardVideoDialog(
            rewardState = rewardState,
            title = title,
            message = message,
            flags = flags,
            iconRes = iconRes,
            rewardItem = rewardItem,
            onClick = onClick,
        )
    }
}
