/*
 * Lays out an ad banner card: an action button pinned to the top-right of an outer box, and a
 * fixed 320 by 440 dp black card. While the ad state equals AdStateLoading, the card shows the
 * mission-complete dialog. Otherwise it reads the ui, title, ad data and ad states and passes
 * them, with its callbacks wrapped in small action objects, to showAdNetworkContent. Most wrappers
 * are remembered on the values they capture, so the same object is reused until one of those
 * values changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.adbanner

import lockscreen.ui.DelegatingAction
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import bitflags.AdStateLoading
import bitflags.FlagSet2
import app.login.ui.ActionButton
import seltalor.Famous
import app.lanrerix.ui.WordFavoriteAction
import app.home.ForwardingLambda
import app.mission.dialog.AdNetworkComponentHost
import app.shop.sheet.ShopItemClickAction

@Composable
fun BannerContentLambda(
    adState: State<FlagSet2>,
    variant: Int,
    enabled: Boolean,
    onClick: () -> Unit,
    title: String,
    onSelect: (Int) -> Unit,
    uiState: MutableState<AdNetworkComponentHost>,
    titleState: State<String>,
    adDataState: MutableState<Famous>,
    context: Context,
    dismissState: MutableState<FlagSet2>
) {
    Box(modifier = Modifier) {
        // The remember keys are exactly the four values the action captures, so a new adState,
        // variant, enabled or onClick yields a fresh action and no stale value is kept.
        ActionButton(
            modifier = Modifier.align(Alignment.TopEnd),
            onClick = remember(adState, variant, enabled, onClick) {
                ShareClickAction(
                    onClick,
                    variant,
                    enabled,
                    adState
                )
            }
        )
        // The corners run top-start, top-end, bottom-end, bottom-start, so only the top-end corner
        // gets the large 130 dp curve.
        Box(
            modifier = Modifier
                .width(320.dp)
                .height(440.dp)
                .clip(RoundedCornerShape(20.dp, 130.dp, 20.dp, 20.dp))
                .background(Color.Black)
        ) {
            // Only an exact match with AdStateLoading picks the dialog; every other state value,
            // including failures, falls through to the ad content.
            if (stateValue(adState) == AdStateLoading) {
                showMissionCompleteDialog(
                    variant = variant,
                    onClick = remember(variant, onClick) { WordFavoriteAction(variant, onClick) }
                )
            } else {
                // Reading each .value inside this branch subscribes it to those states, so a
                // change to any of them recomposes the ad content.
                val value = uiState.value
                val value2 = titleState.value
                val value3 = adDataState.value
                val value4 = adState.value

                showAdNetworkContent(
                    adNetworkComponentHost = value,
                    title = title,
                    title2 = value2,
                    content2 = value3,
                    state2 = value4,
                    onSelect2 = remember(onSelect) { ForwardingLambda(8, onSelect) },
                    variant2 = variant,
                    dismissState2 = ShopItemClickAction(
                        variant,
                        2,
                        context,
                        adState,
                        dismissState
                    ),
                    onClick2 = remember(onClick) { DelegatingAction(20, onClick) }
                )
            }
        }
    }
}
