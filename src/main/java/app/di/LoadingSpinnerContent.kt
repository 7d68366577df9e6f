/*
 * Draws the loading indicator: a 120dp white rounded card centered in its parent box, looping a
 * Lottie spinner from a raw resource.
 */
package app.di

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melsanix.voca.R

@Composable
fun BoxScope.LoadingSpinnerContent() {
    Box(
        modifier = Modifier
            .size(120.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .align(Alignment.Center),
        contentAlignment = Alignment.Center
    ) {
        // The composition stays null until the raw resource is parsed, and LottieAnimation draws
        // nothing until then.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading_spinner))
        LottieAnimation(
            composition = composition,
            modifier = Modifier.fillMaxSize(),
            iterations = LottieConstants.IterateForever
        )
    }
}
