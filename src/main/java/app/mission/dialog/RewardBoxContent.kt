/*
 * Fills the reward box by choosing a layout from rewardState. While it is AdStateLoading, only the
 * completion dialog is shown. Otherwise a success message, a reward counter, a clickable OK row
 * and the ad network section are stacked in the caller's column. Every callback built here sends
 * FortuneStarEvent.OK, while AdNetworkSection receives onClick itself. The ColumnScope parameter
 * lets children call align, which exists only inside a column.
 */
package app.mission.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppFonts
import bitflags.AdStateLoading
import bitflags.FlagSet2
import com.melsanix.voca.R

/** Content of [MissionRewardBox]: the completion dialog, or the success message with the ad section. */
class RewardBoxContent(
    private val iconRes: Int,
    private val index: Int,
    private val rewardState: FlagSet2,
    private val rewardItem: AdNetworkComponentHost?,
    private val header: String,
    private val body: String,
    private val onClick: (FortuneStarEvent) -> Unit,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Uses ==, so only a value equal to AdStateLoading picks the dialog, and every other state
        // takes the full layout.
        val isLoading = rewardState == AdStateLoading
        if (isLoading) {
            MissionRewardCompleteDialog(
                modifier = Modifier.fillMaxSize().padding(20.dp),
                id = index,
                onDismiss = remember(onClick) { { onClick(FortuneStarEvent.OK) } },
            )
        } else {
            MissionSuccessMessage(
                modifier = Modifier.padding(start = 20.dp, top = 20.dp, bottom = 16.dp),
                title = header,
                subtitle = body,
            )
            // The info icon reports OK, the same event as dismiss and the row below.
            RewardCountBox(
                modifier = with(columnScope) { Modifier.align(Alignment.CenterHorizontally) },
                showInfoIcon = true,
                iconRes = iconRes,
                onInfoClick = remember(onClick) { { onClick(FortuneStarEvent.OK) } },
            )
            // The whole 24 dp row is the tap target. Text and chevron are centred vertically in
            // it.
            Row(
                modifier =
                    with(columnScope) { Modifier.align(Alignment.CenterHorizontally) }
                        .height(24.dp)
                        .composed { Modifier.clickable { onClick(FortuneStarEvent.OK) } },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.mission_reward_complete_ok_message),
                    color = Color.White,
                    style = AppFonts.BodyTextStyles.body,
                )
                // contentDescription is null because the Text beside it already carries the
                // meaning.
                Icon(
                    painter = painterResource(R.drawable.item_chevron_right),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.White,
                )
            }
            // Receives the raw onClick and the same rewardState that chose this branch, so events
            // other than OK can come from here.
            AdNetworkSection(
                columnScope = columnScope,
                id = index,
                adNetworkComponent = rewardItem,
                rewardScreenState = rewardState,
                onClick = onClick,
            )
        }
    }
}
