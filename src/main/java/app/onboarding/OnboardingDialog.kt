/*
 * Shows the onboarding overlay in a full-width dialog and drives its banner, stepping it through
 * the prize list every 100 ms until spinState turns false. Both states are remembered here and
 * passed to OnboardingContent.
 */
package app.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.rememberLottieComposition
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.melsanix.voca.R
import kotlinx.coroutines.delay
import app.config.RoulettePrize

@Composable
fun ShowDialog(
    prize: RoulettePrize? = null,
    onStart: () -> Unit = {},
    onClose: () -> Unit = {}
) {
    val composition =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.bomb_coin))

    val textShadow =
        Shadow(
            blurRadius = 5.0f,
            color = Color.Black,
            offset = Offset.Zero
        )

    var tipIndex = 0
    // Starts on the first prize entry, or on an empty string when there is no prize or no list, so
    // the card shows a value before the loop first ticks.
    val bannerText = remember {
        mutableStateOf(
            prize?.list?.getOrNull(
                0
            ) ?: ""
        )
    }

    val spinState = remember { mutableStateOf(true) }

    // Cycles the banner through the prize entries while the roulette spins
    LaunchedEffect(Unit) {
        // The list is read once, because the Unit key never restarts the effect. With three
        // entries the index goes 1, 2, 0, 1. The flag is checked only at the loop head, so a stop
        // set during a delay still allows one last update.
        val entries = prize?.list.orEmpty()
        while (spinState.value && entries.isNotEmpty()) {
            delay(100L)
            tipIndex = (tipIndex + 1) % entries.size
            bannerText.value = entries[tipIndex]
        }
    }

    // Dismiss requests and outside taps do nothing, so the dialog goes away only when the caller
    // stops composing it.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        OnboardingContent(
            onClose,
            composition,
            prize,
            textShadow,
            spinState,
            onStart,
            bannerText
        )
    }

}
