/*
 * Holds two onboarding composables. The reward dialog fills the window with two looping Lottie
 * animations, cannot be dismissed by the user, and calls onDisMiss after delayMs. It stays on
 * screen as long as the caller keeps passing visible = true, so the caller must clear that flag,
 * for example from onDisMiss. guideButton emits a centered caption, a 10 dp gap and a full-width
 * button. A tap-hint image is overlaid on the button's bottom-end corner.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.login.ui.ActionButton
import app.theme.ColorPalette
import app.theme.AppFonts.typography as Typography
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melsanix.voca.R
import kotlinx.coroutines.delay

@Composable
fun showRewardDialog(
    visible: Boolean = false,
    delayMs: Int = 1000,
    onDisMiss: () -> Unit
) {
    // Returning before any remember or LaunchedEffect means that hiding the dialog drops the
    // pending timer, and showing it again starts the timer from zero.
    if (!visible) return
    val confetti by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.confetti))
    val moneyAnimation by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.making_money))
    val shadow = Shadow(
        color = Color.Black,
        offset = Offset.Zero,
        blurRadius = 5f
    )

    val rewardDialogVisible = remember {
        mutableStateOf(false)
    }

    // Keyed on Unit, this runs once each time the dialog enters composition, so with the default
    // 1000 ms onDisMiss fires about one second after it appears. A changed delayMs does not
    // restart it.
    LaunchedEffect(Unit) {
        rewardDialogVisible.value = true
        delay(delayMs.toLong())
        onDisMiss()
    }


    // The empty onDismissRequest and dismissOnClickOutside = false stop back presses and outside
    // taps from closing it. usePlatformDefaultWidth = false lets the Box take the full window.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Both animations are centered in the same Box, and the second one draws over the
            // first. Int.MAX_VALUE iterations keeps them looping until the dialog leaves
            // composition.
            LottieAnimation(
                composition = confetti,
                iterations = Int.MAX_VALUE
            )

            LottieAnimation(
                composition = moneyAnimation,
                iterations = Int.MAX_VALUE
            )
        }
    }
}

/**
 * The three children are emitted without a wrapping layout, so the caller's parent arranges them,
 * which in practice needs a vertical container. The default text is resolved from resources at the
 * call site.
 */
@Composable
fun guideButton(
    buttonText: String,
    text: String = stringResource(R.string.onboarding_start_button_text),
    onClick: () -> Unit
) {

    // Color.Unspecified leaves the color to the surrounding content color instead of the
    // typography style.
    Text(
        text = text,
        textAlign = TextAlign.Center,
        style = Typography.body1Regular.copy(
            color = Color.Unspecified,
            fontSize = 14.sp,
            lineHeight = 22.sp
        )
    )

    Spacer(
        modifier = Modifier.height(10.dp)
    )

    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        ActionButton(
            modifier = Modifier,
            backgroundColor = ColorPalette.Tone09,
            title = buttonText,
            textColor = Color.White,
            textStyle = Typography.buttonTitleBold.copy(fontSize = 16.sp)
        ) { onClick() }

        // The image is aligned BottomEnd in the button's Box, so it overlaps the button's right
        // side. A null contentDescription keeps it out of accessibility announcements.
        Image(
            painter = painterResource(R.drawable.guide_tap),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 10.dp)
                .size(60.dp)
                .align(Alignment.BottomEnd)
        )
    }
}
