/*
 * Builds a dialog body that offers an extra cash reward, and the button that claims it.
 * CacheMissionCompleteDialog stacks two header texts, a one-shot Lottie animation and a
 * CacheMissionButton in a column. The caller supplies the reward count and the click action, which
 * is passed unchanged to the button. Neither composable holds state of its own beyond the
 * remembered animation composition.
 */
package app.adbanner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.mission.ui.CoinImage
import app.theme.AppFonts
import app.theme.ColorPalette
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.melsanix.voca.R

@Composable
fun CacheMissionCompleteDialog(
    modifier: Modifier = Modifier,
    count: Int,
    onClick: () -> Unit
) {
    // The composition loads asynchronously from a raw resource, so it is null at first and the
    // animation draws nothing until loading finishes.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.mission_complete_motion_3mb)
    )
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(20.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "추가 캐시 획득 기회!", style = AppFonts.typography.subtitle1Bold.copy(Color.White)
        )
        Text(
            text = "지금 바로 캐시를 받으시겠어요?",
            style = AppFonts.typography.navigationTitleBold.copy(ColorPalette.Tone09),
        )
        // weight(1f) gives the animation box whatever height the texts and button leave, which
        // pushes the button to the bottom of the column.
        Box(modifier = Modifier.weight(1f).align(Alignment.CenterHorizontally)) {
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .size(190.dp)
                    .align(Alignment.Center),
                iterations = 1,
            )
        }
        // The count is joined to the label with no space, so a count of 50 gives "50" followed
        // directly by the Korean text.
        CacheMissionButton(onClick, "${count}" + "캐시 바로 받으러 가기")
    }
}



@Composable
fun CacheMissionButton(
    onClick: () -> Unit,
    text: String,
) {
    // Both colours are 25% opaque, so the gradient only tints whatever is drawn behind the button.
    val colors = listOf(
        Color.White.copy(alpha = 0.25f),
        Color(0xFF999999).copy(alpha = 0.25f),
    )
    // clickable follows background, so the whole 50dp-high row is the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .background(
                Brush.linearGradient(colors),
                shape = RoundedCornerShape(10.dp),
            )
            .clickable { onClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CoinImage(
            modifier = Modifier.size(46.dp),
            width = 36f,
            height = 24f,
        )
        Text(text = text, style = AppFonts.typography.body2Bold.copy(Color.White))
    }
}
