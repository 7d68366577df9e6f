/*
 * Builds the signup onboarding UI: a full-screen cropped background with one tutorial step drawn
 * over it, plus a rounded next button and a small circular step indicator. SignupFlow keeps the
 * current step in remembered state and passes that state object itself to the first three step
 * screens, so any change they make to its value recomposes the flow and swaps the visible screen.
 * The fourth step leaves the tutorials and receives the NavController instead.
 */
package app.lockscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.image.RemoteImage
import util.nonScaledSp
import app.theme.AppFonts
import app.theme.ColorPalette
import com.melsanix.voca.R

@Composable
fun NextButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
){
    // One shape is used for clipping, so the background and the clickable ripple both follow the
    // rounded corners of the 80 by 40 dp pill.
    val shape = RoundedCornerShape(22.dp)
    Box(
        modifier = modifier
            .width(80.dp)
            .height(40.dp)
            .clip(shape)
            .background(if (enabled) Color.Black else ColorPalette.Tone05)
            .clickable { if (enabled) onClick() },
        contentAlignment = Alignment.Center
    )
    {
        Text(text = "다음", style = AppFonts.typography.buttonTitleBold, color = Color.White)
    }
}
@Composable
internal fun SignupFlow(navController: NavController) {
    // The step survives recomposition but not configuration changes, because plain remember is
    // used rather than rememberSaveable.
    val stepIndex = remember {
        mutableStateOf(0)
    }
    Box(Modifier.fillMaxSize()) {

        // Drawn first in the Box, so whichever step screen follows paints on top of it.
        RemoteImage(
            model = R.drawable.background2,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
    )

        // A value outside 0 to 3 matches no branch, leaving only the background visible.
        when(stepIndex.value){
            0 -> {
                TutorialScreenContent(stepIndex)
            }
            1-> {
                TutorialScreen(stepIndex)
            }
            2->{
                LastTutorialScreen(stepIndex)
            }
            3->{
                ShowCoinCollectScreen(navController)
            }
        }
    }
}
@Composable
internal fun SelectableNumber(selected: Boolean, number: String) {
    // A selected item shows a black circle with a check icon and never draws number; an unselected
    // item shows number on a lighter circle.
    if (selected) {
        Box(
            modifier = Modifier
                .size(15.dp)
                .clip(CircleShape)
                .background(Color.Black),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = R.drawable.item_check_line),
                contentDescription = null,
                tint = ColorPalette.Tone09
            )
        }
    } else {
        Box(
            modifier = Modifier
                .size(15.dp)
                .clip(CircleShape)
                .background(ColorPalette.Tone07),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = number,
                style = AppFonts.typography.caption1Medium,
                color = ColorPalette.Tone04,
                fontSize = 10.nonScaledSp
            )
        }
    }
}
