/*
 * Shows a looping Lottie loading animation, 100dp square, centered in all the space the caller
 * gives it. It takes no parameters and keeps no state beyond the remembered composition.
 */
package app.adbanner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melsanix.voca.R

@Composable
fun AdLoadingContent() {
    // The composition loads asynchronously and stays null until it is ready, so the first frames
    // draw nothing instead of blocking.
    val lottieComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.ad_loading))

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // Speed 1.5f plays the animation half again as fast as authored, and IterateForever
        // repeats it until this leaves composition.
        LottieAnimation(
            composition = lottieComposition,
            modifier = Modifier.size(100.dp),
            speed = 1.5f,
            iterations = LottieConstants.IterateForever
        )
    }
}
