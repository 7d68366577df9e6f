/*
 * Draws a full-screen tutorial overlay: a near-opaque black backdrop and, near the bottom, a white
 * speech bubble about the extra cash reward, a tail below it, and a mission card with a pulsing
 * ring over its lower-left corner. The card's claim callback passes the reward amount to onClaim,
 * which does nothing unless the caller supplies a handler. The tail and ring line up with the card
 * only through fixed dp paddings, so moving one means moving the others too.
 */
package app.tutorial

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.melsanix.voca.R
import com.melsanix.voca.lockscreen.RotatedDot

import app.mission.ui.missionCard
import app.missions.model.Mission
import app.theme.AppFonts

/**
 * The mission may be null and is passed to missionCard unchanged.
 */
@Composable
fun TutorialBubble(
    modifier: Modifier,
    mission: Mission?,
    onClaim: (Int) -> Unit = IgnoreIntLambda
) {
    val context = LocalContext.current

    // Black at 0.9 alpha fills the whole screen and dims everything behind the overlay.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.9f))
    ) {
        // Anchored at the bottom start and lifted 160dp, so the bubble, tail and card stack upward
        // from that point.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(bottom = 160.dp)
        ) {
            // Bubble Box
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.White),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 16dp spacers above and below give the bubble text its vertical padding.
                Spacer(modifier = Modifier.height(16.dp))
                // Vertical centering lines up the 32dp coin icon with the title text.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(id = R.drawable.item_coin),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(stringResource(R.string.mission_tutorial_drawer_bubble_box_title), style = AppFonts.typography.navigationTitleBold)
                }
                Spacer(modifier = Modifier.height(4.dp))
                Text("공부한 만큼 추가 캐시를 받아요.", style = AppFonts.typography.body1Medium)
                // The bold phrase and the medium-weight ending sit in a Row so one sentence mixes
                // two weights.
                Row {
                    Text("보상받기 버튼", style = AppFonts.typography.body1Bold)
                    Text("을 누르면 끝!", style = AppFonts.typography.body1Medium)
                }
                Spacer(modifier = Modifier.height(16.dp))
            }

            // Bubble tail
            RotatedDot(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(start = 108.dp, bottom = 10.dp)
                    .offset(y = (-1).dp),
                rotation = 180f,
                color = Color.White
            )

            // A Box lets the pulsing ring overlap the card instead of taking its own space in the
            // column.
            Box {
                // Equal weights split the row, so the card takes half the width and the empty Box
                // holds the other half.
                Row {
                    // The claim lambda passes the reward Int unchanged to onClaim.
                    missionCard(
                        modifier = Modifier
                            .weight(1f, true)
                            .padding(start = 36.dp, bottom = 40.dp),
                        data = mission,
                        onClick = { reward: Int -> onClaim(reward) }
                    )
                    // The 8dp gap sits between the two weighted halves.
                    Spacer(modifier = Modifier.width(8.dp))
                    Box(modifier = Modifier.weight(1f, true))
                }

                // Pulsing ring
                PulsingCircle(
                    Modifier
                        .padding(start = 54.dp, bottom = 10.dp)
                        .align(Alignment.BottomStart)
                )
            }
        }
    }
}
