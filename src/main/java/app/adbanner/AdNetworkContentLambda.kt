/*
 * Fills a column with mission-complete content for one ad slot, centred horizontally. The ad-type
 * label follows the runtime type of the ad host. A ShowAdAction is built from the constructor's
 * adState and context, the passed ad interface and the shared selectedIndex, and goes to
 * showMissionCompleteContent together with the slot index and the dismiss callback.
 */
package app.adbanner

import app.mission.dialog.AdInterface
import app.mission.dialog.AdInterfaceWrapper
import app.mission.dialog.AdNetworkComponentHost
import adshow.ShowAdAction
import adstate.AdState
import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class AdNetworkContentLambda(
    private val adNetworkType: AdNetworkComponentHost,
    private val adState: AdState,
    private val index: Int,
    private val onDismiss: () -> Unit,
    private val context: Context,
    private val selectedIndex: MutableState<*>,
) {
    @Composable
    fun ColumnScope.invoke(state: AdState, adNetworkInterface: AdInterface) {
        val modifier = Modifier.align(Alignment.CenterHorizontally)
        // interstitial ads are reported as "inter", all others as rewarded video
        val adType = if (adNetworkType is AdInterfaceWrapper) "inter" else "rv"
        // A new ShowAdAction is created each time this content recomposes.
        showMissionCompleteContent(
            modifier,
            adType,
            adState,
            index,
            ShowAdAction(adState, context, adNetworkInterface, selectedIndex, 17),
            onDismiss,
        )
    }
}
