/*
 * Lays out the reward dialog body. Inside a transparent outer box sits a frame 320 dp wide and at
 * least 356 dp tall. A close button is aligned to the frame's top end, and a MissionRewardBox
 * fills the frame. The box's content is a RewardBoxContent built from these fields on each
 * composition, with title and message passed as header and body.
 */
package app.mission.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.widgets.CloseButton
import bitflags.FlagSet2

/** Dialog body: a corner button above the [MissionRewardBox] holding [RewardBoxContent]. */
class RewardContent(
    private val rewardState: FlagSet2,
    private val onClick: (FortuneStarEvent) -> Unit,
    private val title: String,
    private val message: String,
    private val iconRes: Int,
    private val index: Int,
    private val rewardItem: AdNetworkComponentHost?,
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier =
                Modifier
                    .background(Color.Transparent, RectangleShape),
        ) {
            Box(
                modifier = Modifier.width(320.dp).heightIn(min = 356.dp),
            ) {
                // Closing sends OK, the same event as the dismiss paths inside RewardBoxContent.
                CloseButton(Modifier.align(Alignment.TopEnd)) { onClick(FortuneStarEvent.OK) }
                MissionRewardBox(Modifier.fillMaxSize()) {
                    // Calling it with this passes the box's receiver. RewardBoxContent requires a
                    // ColumnScope, so MissionRewardBox's content lambda must supply one.
                    RewardBoxContent(
                        iconRes = iconRes,
                        index = index,
                        rewardState = rewardState,
                        rewardItem = rewardItem,
                        header = title,
                        body = message,
                        onClick = onClick,
                    )(this)
                }
            }
        }
    }
}
