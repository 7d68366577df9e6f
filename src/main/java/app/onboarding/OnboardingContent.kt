/*
 * Draws the full-screen onboarding overlay for a roulette prize. It shows a dimmed backdrop with a
 * looping animation, a close control at the top right, and a centred column holding the prize
 * headline, a description, a framed card with the current banner image and a start button. The
 * composable keeps no state of its own: the caller owns the animation result, the spin flag and
 * the banner value, and this overlay redraws whenever bannerText changes.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieConstants
import com.melsanix.voca.R
import app.image.RemoteImage as NetworkImage
import util.nonScaledSp
import app.config.RoulettePrize
import util.CashFormatter
import app.theme.AppFonts
import app.theme.ColorPalette

/**
 * spinState and bannerText are shared MutableState objects, so the dialog that created them sees
 * writes made here, and this overlay sees the dialog's writes to them.
 */
@Composable
fun OnboardingContent(
    onClose: () -> Unit,
    composition: LottieCompositionResult,
    prize: RoulettePrize?,
    textShadow: Shadow,
    spinState: MutableState<Boolean>,
    onStart: () -> Unit,
    bannerText: MutableState<String>
) {
    // The Box stacks its children in order, drawing the animation first, then the close row, then
    // the centred column on top. The 0.8 alpha black lets the screen behind show through dimly.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Color.Black.copy(alpha = 0.8f)
            )
    ) {
        // Reads the composition result's current value on each recomposition and repeats it
        // forever across the top 300 dp.
        LottieAnimation(
            composition = composition.value,
            modifier = Modifier
                .height(300.dp)
                .fillMaxWidth(),
            iterations = LottieConstants.IterateForever
        )

        // The text and the icon share one clickable Row, so tapping either of them calls onClose.
        Row(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 40.dp, end = 20.dp)
                .clickable { onClose() },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.close),

                style = AppFonts.typography.body2Regular.copy(color = Color.White)
            )

            Icon(
                painter = painterResource(R.drawable.item_close),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.White
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Formats the prize cash with CashFormatter's decimal format, using 1200 when prize is
            // null, and puts the result into the onboarding_title placeholder.
            Text(
                text = stringResource(
                    R.string.onboarding_title,
                    CashFormatter.decimalFormat.format(
                        prize?.cash ?: 1200
                    )
                ),
                style = TextStyle(
                    color = ColorPalette.White,
                    fontSize = 24.nonScaledSp,
                    fontWeight = FontWeight(700),
                    fontFamily = AppFonts.typography.titleBold.fontFamily,
                    shadow = textShadow
                )
            )

            Text(
                text = stringResource(R.string.onboarding_description),
                modifier = Modifier
                    .padding(top = 20.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = Color.White,
                    fontSize = 20.nonScaledSp,
                    fontWeight = FontWeight(400),
                    fontFamily = AppFonts.typography.body2Regular.fontFamily,
                    shadow = textShadow
                        )
            )

            // The outer box fixes the card at 220 by 178 dp and casts a white shadow with 20 dp
            // corners. The inner column is moved 2 dp down and inset by 4 dp, so a thin shadow rim
            // shows around the black face.
            Box(
                modifier = Modifier
                    .padding(top = 54.dp)
                    .size(width = 220.dp, height = 178.dp)
                    .shadow(
                        elevation = 4.dp,
                        shape = RoundedCornerShape(20.dp),
                        ambientColor = ColorPalette.White,
                        spotColor = ColorPalette.White
                    )
            ) {
                Column(
                    modifier = Modifier
                        .offset(y = 2.dp)
                        .fillMaxSize()
                        .padding(4.dp)
                        .background(
                            color = Color.Black,
                            shape = RoundedCornerShape(20.dp)
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // bannerText.value is passed as the image source, so each value the dialog
                    // writes while spinning swaps the 120 dp picture shown here.
                    NetworkImage(
                        bannerText.value,
                        null,
                        Modifier.size(120.dp)
                    )

                    // The caption is a fixed literal rather than a string resource, and it does
                    // not follow the banner.
                    Text(
                        "\ucd95 \ub2f9\ucca8!",
                        modifier = Modifier.padding(top = 4.dp),
                        color = Color.White,
                        fontSize = 20.nonScaledSp,
                        style = AppFonts.typography.body1Bold
                    )
                }
            }

            Spacer(modifier = Modifier.height(64.dp))

            // Clears spinState before onStart runs, so the dialog's banner loop sees the stop flag
            // whatever onStart does afterwards.
            PrimaryButton(
                stringResource(R.string.onboarding_start_button_title_with_roulette),
                onClick = {
                    spinState.value = false
                    onStart()
                }
            )
        }
    }
}
