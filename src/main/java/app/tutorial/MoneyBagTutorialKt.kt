/*
 * Shows a tutorial overlay: a nearly opaque black layer covers the screen, and a white rounded
 * card with a coin icon, a title and a line of centred text sits above the lower elements. A
 * RotatedDot hangs under the card, a CoinDropScreen sits near the bottom, and a PulsingCircle with
 * a tilted tapping-hand image is drawn on top of it. All placement is done by bottom-center
 * alignment plus fixed bottom paddings, so moving one element means checking the others'
 * distances.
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
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import com.melsanix.voca.R
import com.melsanix.voca.lockscreen.CoinDropScreen
import com.melsanix.voca.lockscreen.RotatedDot

/**
 * The count and onGuideClick values go unchanged to CoinDropScreen. The modifier parameter applies
 * only to the outer Box.
 */
@Composable
fun moneyBagTutorial(modifier: Modifier = Modifier, count: Int, onGuideClick: () -> Unit) {

        val context = LocalContext.current

        // A Box draws its children in declaration order, so later children paint over earlier
        // ones. The hand guide therefore appears above the CoinDropScreen. The 0.9 alpha black
        // backdrop dims whatever lies behind the overlay.
        Box(
            modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.9f)),
        ) {

            // The 290.dp bottom padding places this group higher than the CoinDropScreen (112.dp)
            // and the guide box (62.dp), which are both measured from the same bottom edge.
            Column(
                modifier = Modifier
                    .padding(bottom = 290.dp)
                    .align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Modifier order matters here. Padding comes first, so the card is inset 20.dp
                // from each side. Clip comes before background, so the white fill takes the
                // rounded shape rather than filling a plain rectangle.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .clip(RoundedCornerShape(10))
                        .background(Color.White),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    Spacer(Modifier.height(16.dp))

                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                        Image(
                            painterResource(R.drawable.item_coin),
                            null,
                            Modifier.size(32.dp)
                        )
                        Spacer(Modifier.width(4.dp))
                        Text(stringResource(R.string.money_bag_tutorial_title),
                            style = AppFonts.typography.navigationTitleBold)
                    }
                    Spacer(Modifier.height(4.dp))

                    Text(
                        stringResource(R.string.money_bag_tutorial_text1),
                        lineHeight = 24.sp,
                        style = AppFonts.typography.body1Medium,
                        textAlign = TextAlign.Center
                    )

                    Spacer(Modifier.height(16.dp))

                }

                // The -1.dp offset moves the dot up by one dp, toward the card's bottom edge.
                RotatedDot(180f, Color.White, modifier = Modifier.offset(y = (-1).dp))

            }


            CoinDropScreen(count = count, onGuideClick = onGuideClick, isClear = true, modifier = Modifier.padding(bottom = 112.dp).align(Alignment.BottomCenter))

            // This Box sizes itself to its children. The circle keeps an extra 20.dp of bottom
            // padding inside it, while the hand image sits in the bottom-end corner, tilted 30
            // degrees counter-clockwise.
            Box(Modifier.padding(bottom = 62.dp).align(Alignment.BottomCenter)) {
                PulsingCircle(Modifier.align(Alignment.BottomCenter).padding(bottom = 20.dp), 140)
                Image(
                    painterResource(R.drawable.guide_tap),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .size(60.dp)
                        .rotate(-30f)
                )
            }

        }


}
