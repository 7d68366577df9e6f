/*
 * Draws a full-screen tutorial overlay that dims the screen behind it and points the user at a
 * reward button in the bottom-end corner. TutorialOverlay stacks a white message card, a pointer
 * dot and the button, then places a PulsingCircle and a tilted tap image over the button using
 * padding from the same corner. PulsingCircle runs an infinite transition that grows a shadow
 * image while fading it, which makes a ripple around a fixed white ring.
 */
package app.tutorial

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.fortune.LoggedClickAction
import app.theme.AppFonts
import com.melsanix.voca.R
import com.melsanix.voca.lockscreen.RotatedDot
import com.melsanix.voca.lockscreen.SlideUnlockButton

@Composable
fun TutorialOverlay(
    modifier: Modifier,
    onGuideClick: () -> Unit,
) {
    // The context is read here because LoggedClickAction below needs one, and composition locals
    // can only be read inside a composable.
    val context = LocalContext.current
    val typography = AppFonts.typography

    // The black layer at 0.9 alpha leaves the screen behind faintly visible. Later children of
    // this Box draw over earlier ones, so the circle and tap image sit above the button.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.9f)),
        contentAlignment = Alignment.TopStart,
    ) {
        // The 80dp bottom padding lifts the card, dot and button off the bottom edge of the
        // screen.
        Column(
            modifier = Modifier
                .padding(bottom = 80.dp)
                .align(Alignment.BottomEnd),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.White),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(16.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(R.drawable.note_on),
                        contentDescription = null,
                        modifier = Modifier.size(32.dp)
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = stringResource(R.string.mission_tutorial_bubble_box_title),
                        style = typography.navigationTitleBold
                    )
                }
                Spacer(Modifier.height(4.dp))

                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Two Text calls share one Row so the first phrase can be bold and the rest
                    // medium weight.
                    Text("추가 캐시 ", style = typography.body1Bold)
                    // 뒤쪽
                    Text("받을 수 있는 기회가 생겼어요!", style = typography.body1Medium)
                }
                Spacer(Modifier.height(16.dp))
            }
            // The dot is rotated 180 degrees, set 108dp in from the end, and shifted up 1dp toward
            // the card above it.
            RotatedDot(
                rotation = 180f,
                color = Color.White,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(end = 108.dp, bottom = 30.dp)
                    .offset(y = (-1).dp)
            )
            // isClosed and rewardType are fixed here, so the overlay always shows the same button
            // state. The caller's onGuideClick is passed on only through this wrapped action.
            SlideUnlockButton(
                modifier = Modifier.align(Alignment.End),
                isClosed = true,
                rewardType = 3,
                onClick = LoggedClickAction(10, context, onGuideClick),
            )
        }
        // Padding comes before align, so end 54dp and bottom 52dp measure from the overlay's
        // bottom-end corner. If the button moves or changes size, retune these together with the
        // tap image's 44dp insets.
        PulsingCircle(
            Modifier
                .padding(end = 54.dp, bottom = 52.dp)
                .align(Alignment.BottomEnd)
        )
        // The 60dp image is rotated -30 degrees and inset 44dp so it overlaps the circle's
        // lower-end side.
        Image(
            painter = painterResource(R.drawable.guide_tap),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 44.dp, bottom = 44.dp)
                .size(60.dp)
                .align(Alignment.BottomEnd)
                .rotate(-30f)

        )
    }
}

/**
 * size is in dp. Both shadow images are 16dp larger, so the default of 100 gives a 100dp ring and
 * 116dp shadows.
 */
@Composable
fun PulsingCircle(modifier: Modifier = Modifier, size: Float = 100f) {
    val expanded by remember { mutableStateOf(true) }
    // Both values share this transition and the same 2000ms tween, so they stay in step: when
    // scale reaches 1.8, alpha reaches 0. Restart then jumps both back to their start values
    // instead of reversing.
    val infiniteTransition = rememberInfiniteTransition(label = "infinite transition")
    val scale by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1.8f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000),
            repeatMode = RepeatMode.Restart
        ),
        label = "scale"
    )
    val alpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 2000),
            repeatMode = RepeatMode.Restart
        ),
        label = "alpha"
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // This copy of the shadow stays at full size and opacity underneath the ring.
        Image(
            painter = painterResource(R.drawable.tutorial_circle_shadow),
            contentDescription = null,
            modifier = Modifier.size((size + 16f).dp)
        )

        Box(
            modifier = Modifier
                .size(size.dp)
                .clip(CircleShape)
                .border(
                    4.dp,
                    Color.White,
                    CircleShape
                )
        )

        // Scaling in graphicsLayer changes only drawing, not layout, so the Box keeps its measured
        // size while this copy grows from 116dp to about 209dp each cycle and fades out.
        Image(
            painter = painterResource(R.drawable.tutorial_circle_shadow),
            contentDescription = null,
            modifier = Modifier
                .size((size+16f).dp)
                .graphicsLayer {
                    scaleX = if (expanded) scale else scale
                    scaleY = if (expanded) scale else scale
                }
                .alpha(alpha)
        )
    }
}
