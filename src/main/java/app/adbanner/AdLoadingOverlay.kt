/*
 * Centers a 100dp looping Lottie loading animation in a box that fills its parent. It has no
 * inputs, and its only state is the composition it remembers.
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
fun AdLoadingOverlay() {
    // rememberLottieComposition loads the raw resource once per composition and gives null until
    // the load completes, so the first frames show nothing.
    val lottieComposition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.ad_loading))

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The animation runs at 1.5 times its authored speed and loops until this composable is
        // removed.
        LottieAnimation(
            composition = lottieComposition,
            modifier = Modifier.size(100.dp),
            speed = 1.5f,
            iterations = LottieConstants.IterateForever
        )
    }
}
