/*
 * Draws three clickable lockscreen icons. PocketButton takes the shared LockscreenViewModel, loops
 * a Lottie animation and overlays a count badge fed by the model's pageCountState. MissionIcon and
 * PostBoxIcon are plain images, and PostBoxIcon adds a badge with a count the caller passes in.
 * Every badge repeats the same CountLabel modifier chain, so changing its size or bottom-end
 * placement means editing it in three places.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melsanix.voca.R

@Composable
fun PocketButton(
    onClick: () -> Unit
) {
    // This comes from the nearest ViewModelStoreOwner, so it is the same instance other
    // composables under that owner get, not a new one for each call.
    val model = viewModel<LockscreenViewModel>()

    // Lottie Composition
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.event_pocket))
    // This collects only while the lifecycle is at least STARTED, so the badge stops updating in
    // the background.
    val attemptCount by model.pageCountState.collectAsStateWithLifecycle()
    Box(
        modifier = Modifier
    ) {
        Box(
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            // The composition stays null until the raw resource is parsed, so nothing draws at
            // first; after that it loops forever.
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .size(120.dp)
                    .align(Alignment.BottomCenter)
                    .clickable {
                        onClick()
                    },
                iterations = LottieConstants.IterateForever
            )

            // A count of 0 shows "?" instead of a number: for example 5 shows "5" and 0 shows "?".
            if(attemptCount != 0) {
                CountLabel(
                    count = attemptCount!!.toString(),
                    modifier = Modifier
                        .padding(end = 4.dp, bottom = 6.dp)
                        .widthIn(min = 32.dp)
                        .height(32.dp)
                        .align(Alignment.BottomEnd),
                )
            }
            else {
                CountLabel(
                    count = "?",
                    modifier = Modifier
                        .padding(end = 4.dp, bottom = 6.dp)
                        .widthIn(min = 32.dp)
                        .height(32.dp)
                        .align(Alignment.BottomEnd),
                )
            }
        }
    }
}

@Composable
fun MissionIcon(
    onClick: () -> Unit = {}
) {
    // The clickable Box wraps the image and its 10dp padding, so the tap area is 110 + 2×10 =
    // 130dp square.
    Box(
        modifier = Modifier.clickable { onClick() }
    ) {
        // A null contentDescription makes accessibility services skip the image; the click is
        // handled by the Box.
        Image(
            painter = painterResource(id = R.drawable.mission_icon),
            contentDescription = null,
            modifier = Modifier.padding(10.dp).size(110.dp)
        )
    }
}

@Composable
fun PostBoxIcon(
    count: Int = 0,
    onClick: () -> Unit = {}
) {
    // With 10dp padding on each side of the 76dp image, the tap area is 96dp square.
    Box(
        modifier = Modifier.clickable { onClick() }
    ) {
        Image(
            painter = painterResource(id = R.drawable.post_box_letter),
            contentDescription = null,
            modifier = Modifier.padding(10.dp).size(76.dp)
        )
        // Unlike in PocketButton, a zero count is shown here as "0", not "?".
        CountLabel(
            count = count.toString(),
            modifier = Modifier
                .padding(end = 4.dp, bottom = 6.dp)
                .widthIn(min = 32.dp)
                .height(32.dp)
                .align(Alignment.BottomEnd),
        )
    }
}
