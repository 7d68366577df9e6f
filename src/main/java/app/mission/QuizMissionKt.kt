/*
 * Renders a fixed quiz-mission guide screen in Compose: a numbered title, a sample quiz card with
 * two answer tiles, a numbered explanation and a tappable confirm label. The caller's number is
 * passed as the format argument to the title and explanation string resources. The confirm label
 * is the only interactive element, and it calls onClick. The card gets its shadow and rounded
 * outline from RoundedLayerBlock, and a PulsingBox is stacked over the card's top edge inside a
 * shared Box.
 */
package app.mission

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.melsanix.voca.R
import app.theme.AppFonts
import app.theme.ColorPalette

/**
 * With the default onClick of NoopAction, tapping confirm has no effect until a caller supplies a
 * handler.
 */
@Composable
fun QuizMissionContent(
    number: Int = 1,
    onClick: () -> Unit = NoopAction
) {
    val typography = AppFonts.typography

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The resource is formatted with number, so a caller passing 3 gets that value substituted
        // into the title text.
        val quiz_five = stringResource(R.string.quiz_five, number)

        Text(
            text = quiz_five,
            modifier = Modifier.padding(start = 28.dp, top = 30.dp),
            style = typography.titleBold.copy(
                color = ColorPalette.Tone09,
                fontSize = 20.sp,
                fontWeight = FontWeight(900)
            )
        )

        val habit_mission_guide = stringResource(R.string.habit_mission_guide)

        Text(
            text = habit_mission_guide,
            modifier = Modifier.padding(start = 28.dp),
            style = typography.titleBold.copy(
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight(900)
            )
        )

        Spacer(modifier = Modifier.height(4.dp))

        // The Box stacks its children, which lets the PulsingBox below overlap the card instead of
        // following it vertically.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Modifier order matters: padding first insets the shadow and clip by 16dp, then the
            // 20dp layer shape and 20dp clip match, so the background, shadow and corners share
            // one outline.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp , top = 24.dp, end = 16.dp, bottom = 20.dp)
                    .graphicsLayer(RoundedLayerBlock)
                    .clip(RoundedCornerShape(20.dp))
                    .background(
                        color = ColorPalette.Tone08,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 34dp gap keeps the card's text below the top area where PulsingBox is drawn
                // at the Box's top.
                Spacer(modifier = Modifier.height(34.dp))

                val what_mean = stringResource(R.string.what_mean)

                Text(
                    text = what_mean,
                    color = Color.Black,
                    style = typography.subtitle1Medium
                )

                // This sample word is a literal rather than a string resource, so it is not
                // localized.
                Text(
                    text = "quiz",
                    style = typography.titleBold.copy(
                        color = Color.Black,
                        fontSize = 32.sp,
                        fontWeight = FontWeight(900)
                    )
                )

                // The four padding values are start, top, end and bottom, giving the tiles 16dp
                // below and 20dp elsewhere.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.dp, 20.dp, 20.dp, 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Both tiles use weight 1f, so they split the row width equally after the 8dp
                    // spacer. Neither tile has a click handler.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(48.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(ColorPalette.Tone07),
                        contentAlignment = Alignment.Center
                    ) {

                        val habit_mission_quiz_guide_answer_one = stringResource(R.string.habit_mission_quiz_guide_answer_one)

                        Text(
                            text = habit_mission_quiz_guide_answer_one,
                            style = typography.buttonTitleMedium
                        )
                    }

                    Spacer(modifier = Modifier.width(8.dp))

                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(48.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(ColorPalette.Tone07),
                        contentAlignment = Alignment.Center
                    ) {

                        val habit_mission_quiz_guide_answer_two = stringResource(R.string.habit_mission_quiz_guide_answer_two)

                        Text(
                            text = habit_mission_quiz_guide_answer_two,
                            style = typography.buttonTitleMedium
                        )
                    }
                }
            }

            // It is declared after the card Column, so it is drawn on top of it, centered at the
            // Box's top edge.
            PulsingBox(
                modifier = Modifier.align(Alignment.TopCenter),
                content = MissionSlotContent
            )
        }

        val quiz_mission_guide = stringResource(R.string.quiz_mission_guide, number)

        Text(
            text = quiz_mission_guide,
            modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 14.dp),
            style = typography.subtitle1Medium.copy(
                color = Color.Black,
                fontSize = 16.sp
            )
        )

        val confirm = stringResource(R.string.confirm)

        // Alignment.End pushes the label to the right of the outer Column. Because clickable comes
        // after padding, the tap target is only the text area, without the surrounding padding.
        Text(
            text = confirm,
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = 24.dp, end = 20.dp, bottom = 20.dp)
                .clickable { onClick() },
            style = typography.body1Bold.copy(
                color = Color.Black,
                fontSize = 16.sp
            )
        )

    }
}
