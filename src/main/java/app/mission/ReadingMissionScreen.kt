/*
 * Draws a static sample of a reading mission: a heading that includes the mission count, a word
 * card for "read" with its pronunciation and meanings, two overlay images, a guide sentence with a
 * bold middle part, and a confirm link. The component holds no state. The only input flow is
 * count, which is formatted into two string resources, and onConfirm, which is called when the
 * confirm text is tapped. The card and its overlays are stacked in one Box, so their declaration
 * order decides which one is drawn on top.
 */
package app.mission

import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melsanix.voca.R
import app.progress.appendStyledText
import app.theme.AppFonts
import app.theme.ColorPalette

/**
 * count defaults to 1 and fills both the one_reading and read_mission_guide format arguments;
 * onConfirm defaults to a no-op and fires only from the confirm text.
 */
@Composable
fun ReadingMissionContent(count: Int = 1, onConfirm: () -> Unit = {}) {
    // Read once here and shared by every text style below, so all copies derive from the same
    // theme typography.
    val typography = AppFonts.typography

    Column {
        Text(
            text = stringResource(R.string.one_reading, count),
            modifier = Modifier
                .padding(start = 28.dp, top = 30.dp),
            style = typography.titleBold.copy(
                color = ColorPalette.Tone09,
                fontSize = 20.sp,
                fontWeight = FontWeight(900)
            )
        )
        Text(
            text = stringResource(R.string.habit_mission_guide),
            modifier = Modifier
                .padding(start = 28.dp),
            style = typography.titleBold.copy(
                color = Color.Black,
                fontSize = 20.sp,
                fontWeight = FontWeight(900)
            )
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Children of this Box are layered in order: the card first, then the tap image and the
        // check badge on top of it.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {

            // Padding comes before clip and background, so the rounded shape and fill sit inside
            // the 16dp side margins. cameraDistance scales with density (12 × 2.0 = 24 px on a 2x
            // screen) and only affects rotationX/rotationY transforms.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 20.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .graphicsLayer { cameraDistance = 12f * density }
                    .background(ColorPalette.Tone08),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = "read",
                    style = typography.titleBold.copy(
                        color = Color.Black,
                        fontSize = 32.sp,
                        fontWeight = FontWeight(900)
                    )
                )
                // The Row does not fill the width, so the card Column's CenterHorizontally
                // alignment centers the speaker icon and pronunciation as a unit.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.item_speaker),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .size(14.dp),
                        tint = Color.Black,
                    )
                    Text(
                        text = "[riːd]",
                        color = Color.Black.copy(alpha = .7f),
                        style = typography.body2Regular
                    )
                }
                // fillMaxWidth makes this text span the card, which overrides the column's
                // centering so the meanings start at the left, 16dp in.
                Text(
                    text = "1.읽다 2.읽기 3.아는 것이 많은",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 12.dp, bottom = 14.dp),
                    style = typography.subtitle2Bold
                )
                // Inside this Box, the previous button stays at the default TopStart, while the
                // rotation icon and next button are placed with explicit alignments.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 14.dp, end = 14.dp, bottom = 20.dp)
                ) {
                    Box(
                        modifier = Modifier
                            .size(width = 70.dp, height = 40.dp)
                            .clip(RoundedCornerShape(22.dp))
                            .background(Color.White),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = stringResource(R.string.previous), style = typography.caption1Bold)
                    }
                    // The 22dp corner radius is larger than half of the 30dp side, so the shape
                    // scales the corners down and the clip becomes a circle.
                    Box(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .size(30.dp)
                            .clip(RoundedCornerShape(22.dp))
                            .background(ColorPalette.Tone06),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.item_rotation),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                    }
                    // The alignment is passed in as a modifier because CardActionButton has no
                    // BoxScope receiver and cannot call align itself.
                    CardActionButton(Modifier.align(Alignment.CenterEnd)) {}
                }
            }

            // Declared after the card, so it is drawn over the card's bottom-right area, 20dp in
            // from the end.
            Image(
                painter = painterResource(id = R.drawable.guide_tap),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 20.dp)
                    .align(Alignment.BottomEnd)
                    .size(50.dp)
            )

            // With no align, the badge sits at the Box's top-start corner, overlapping the card's
            // top-left edge, which is only 8dp below the top.
            Box(
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(54.dp)
                    .clip(CircleShape)
                    .background(Color.Black)
            ) {
                // The Box uses the default TopStart content alignment, so this 50dp icon sits at
                // the top-left of the 54dp circle, leaving 4dp on the right and bottom.
                Icon(
                    painter = painterResource(id = R.drawable.item_check_line),
                    contentDescription = null,
                    modifier = Modifier.size(50.dp),
                    tint = ColorPalette.Tone09
                )
            }
        }
        // The guide string holds three parts separated by "/"; the middle part uses the bold style.
        val parts = stringResource(R.string.read_mission_guide, count).split("/")

        // Indexes 0 to 2 are read directly, so a translation with fewer than two "/" throws
        // IndexOutOfBoundsException, and any parts after the third are dropped. For example,
        // "A/B/C" renders A medium, B bold and C medium, all at 16sp.
        val annotated = buildAnnotatedString {
            appendStyledText(parts[0], typography.subtitle1Medium.copy(color = Color.Black, fontSize = 16.sp).toSpanStyle())
            appendStyledText(parts[1], typography.subtitle1Bold.copy(color = Color.Black, fontSize = 16.sp).toSpanStyle())
            appendStyledText(parts[2], typography.subtitle1Medium.copy(color = Color.Black, fontSize = 16.sp).toSpanStyle())
        }

        Text(
            text = annotated,
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp, end = 14.dp)
        )
        // align(End) right-aligns this text within the outer Column. Because clickable comes after
        // padding, only the text area itself responds to taps, not the padding around it.
        Text(
            text = stringResource(R.string.confirm),
            modifier = Modifier
                .align(Alignment.End)
                .padding(top = 4.dp, end = 20.dp, bottom = 20.dp)
                .clickable { onConfirm() },
            style = typography.subtitle1SemiBold.copy(
                fontSize = 16.sp,
                color = Color.Black,
            )
        )
    }
}

/** The 70 by 40 black "next" button with white text at the card's end. */
@Composable
private fun CardActionButton(modifier: Modifier, onClick: () -> Unit) {
    // The caller's modifier is applied first. clickable comes after clip and background, so the
    // ripple is confined to the rounded shape.
    Box(
        modifier = modifier.size(width = 70.dp, height = 40.dp).clip(RoundedCornerShape(22.dp))
            .background(Color.Black).clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(text = stringResource(R.string.next), color = Color.White, style = AppFonts.typography.body1Regular)
    }
}
