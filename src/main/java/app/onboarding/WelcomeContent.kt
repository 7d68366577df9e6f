/*
 * Draws a full-screen onboarding overlay that announces a cash reward. A dimmed black box holds
 * two looping Lottie animations from imageState near the top. Below them, a centred column holds a
 * title, a reward message, a second Lottie animation from secondImageState and a button.
 * isDisplayGetReward picks one of two wordings for the message lines, and rewardCache supplies the
 * amount. visibleState only controls playback of the top-right animation. Pressing the button just
 * calls onPressedNext, and the composable keeps no state of its own.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieConstants
import com.melsanix.voca.R
import util.CashFormatter
import app.theme.ColorPalette
import util.nonScaledSp

@Composable
fun WelcomeContent(
    imageState: LottieCompositionResult,
    visibleState: MutableState<Boolean>,
    textShadow: Shadow,
    isDisplayGetReward: Boolean,
    onPressedNext: () -> Unit,
    rewardCache: Int,
    secondImageState: LottieCompositionResult
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.Black.copy(alpha = 0.8f))
    ) {
        // No isPlaying is passed, so this copy plays by default; while imageState.value is still
        // null during loading, nothing is drawn.
        LottieAnimation(
            composition = imageState.value,
            modifier = Modifier
                .padding(20.dp)
                .size(200.dp),
            iterations = LottieConstants.IterateForever
        )
        LottieAnimation(
            composition = imageState.value,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 70.dp, end = 20.dp)
                .size(140.dp),
            isPlaying = visibleState.value,
            iterations = LottieConstants.IterateForever
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.onboarding_welcome_title),
                style = TextStyle(
                    color = ColorPalette.Tone09,
                    fontSize = 32.nonScaledSp,
                    fontWeight = FontWeight(700),
                    shadow = textShadow
                )
            )
            // Both message lines below switch wording on isDisplayGetReward, so change the true
            // and false variants together to keep the pieces reading as one sentence.
            Text(
                text = if (isDisplayGetReward)
                    "단어나무와 함께 할 앞으로를 응원하며,"
                else "친구가 선물한",
                modifier = Modifier.padding(top = 10.dp),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 20.nonScaledSp,
                    fontWeight = FontWeight(400),
                    shadow = textShadow
                )
            )
            // The amount and its trailing phrase share one Row so the amount can use the highlight
            // colour and bold weight while the rest stays white.
            Row {
                Text(
                    text = if (isDisplayGetReward)
                        CashFormatter.decimalFormat.format(rewardCache) + "캐시"
                    else CashFormatter.decimalFormat.format(rewardCache) + "캐시 지급이 완료",
                    style = TextStyle(
                        color = ColorPalette.Tone09,
                        fontSize = 20.nonScaledSp,
                        fontWeight = FontWeight(700),
                        shadow = textShadow
                    )
                )
                Text(
                    text = if (isDisplayGetReward)
                        "를 선물할게요!"
                    else "됐어요!",
                    style = TextStyle(
                        color = Color.White,
                        fontSize = 20.nonScaledSp,
                        fontWeight = FontWeight(400),
                        shadow = textShadow
                    )
                )
            }
            // The fixed 300dp height caps the second animation, since fillMaxWidth only sets its
            // width.
            Box(
                modifier = Modifier.height(300.dp)
            ) {
                LottieAnimation(
                    composition = secondImageState.value,
                    modifier = Modifier.fillMaxWidth(),
                    iterations = LottieConstants.IterateForever
                )
            }
            Spacer(Modifier.height(54.dp))
            guideButton(
                buttonText = stringResource(R.string.onboarding_start_button_title_with_friend_invite),
            ) {
                // The button only forwards to onPressedNext, so whatever happens next is up to the
                // caller.
                onPressedNext.invoke()
            }
        }
    }
}
