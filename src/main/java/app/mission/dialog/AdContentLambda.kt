/*
 * Renders the ad part of the mission-complete content when invoked as a composable, by passing its
 * inputs to showMissionCompleteContent. It centres that content with top padding inside the given
 * column. It labels the ad kind from the constructor network's runtime type. The tap action it
 * passes shows a toast when the load state is the failed flag, and otherwise calls load on the
 * interface passed to invoke.
 */
package app.mission.dialog

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bitflags.FlagSet2
import android.widget.Toast
import bitflags.AdLoadStateFailed
import com.melsanix.voca.R
import reward.showMissionCompleteContent

class AdContentLambda(
    val scope: ColumnScope,
    val adInterface: AdNetwork,
    val adLoadState: FlagSet2,
    val points: Int,
    val onSelected: (Int) -> Unit,
    val context: Context,
    val stateBool: MutableState<Int>
) {
    @Composable
    operator fun invoke(
        state: FlagSet2,
        adNetworkInterface: AdInterface
    ) {
        val modifier = with(scope) {
            Modifier.align(Alignment.CenterHorizontally).padding(top = 10.dp)
        }
        // Only an AdInterfaceWrapper counts as "inter"; every other AdNetwork, including
        // AdInterfaceForwarder, is labelled "rv".
        val string = if (adInterface is AdInterfaceWrapper) "inter" else "rv"
        // A failed load only says so; in any other state the tap plays the ad.
        val adInterfaceForwarder_onDismiss_int = {
            if (adLoadState == AdLoadStateFailed) {
                Toast.makeText(context, R.string.ad_network_load_fail_message, Toast.LENGTH_SHORT).show()
            } else adNetworkInterface.load()
        }
        showMissionCompleteContent(
            modifier,
            string,
            adLoadState,
            points,
            adInterfaceForwarder_onDismiss_int,
            {
                // This second callback always reports 0 through onSelected.
                onSelected(0)
            }
        )
    }
}
