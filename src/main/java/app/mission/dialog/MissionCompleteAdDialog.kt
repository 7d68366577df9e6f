package app.mission.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import bitflags.FlagSet2

/**
 * The ad version of the mission-complete dialog: the mission's success [title] and [message], the
 * cash it earned ([points]) and under it the offer of [rewardCount] bonus cash for the ad of
 * [adNetwork] in its load [state], laid out by [adContent] (skip or watch).
 */
@Composable
fun MissionSuccessMessage(
    state: FlagSet2,
    title: String,
    message: String,
    points: Int,
    rewardCount: Int,
    adNetwork: AdNetwork,
    adContent: (ColumnScope, AdNetwork, FlagSet2, Int) -> AdContentLambda,
) = Dialog(
    onDismissRequest = {},
    properties = DialogProperties(dismissOnClickOutside = false, usePlatformDefaultWidth = false)
) {
    DialogContainer(Modifier.width(320.dp)) {
        val column = this
        MissionSuccessMessage(Modifier.padding(start = 20.dp, top = 20.dp, bottom = 16.dp), title, message)
        RewardCountBox(Modifier.align(Alignment.CenterHorizontally), true, points)
        if (adNetwork is AdInterface) AdOfferContent(state, adNetwork) { adState, ad ->
            adContent(column, adNetwork, adState, rewardCount)(adState, ad)
        } else Spacer(Modifier.height(30.dp))
    }
}
