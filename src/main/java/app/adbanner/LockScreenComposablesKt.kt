/*
 * Provides Compose pieces for a loading screen: a fixed list of icon and color pairs, a carousel
 * that cycles through such a list, a round colored icon badge, a plain title-and-message dialog,
 * and a looping progress bar. ItemCarousel passes its current entry to IconBadge.
 * AnimatedProgressIndicator drives ProgressBar with a value that repeats forever and calls
 * onLoaded once after a delay.
 */
package app.adbanner

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.melsanix.voca.R

import kotlinx.coroutines.delay

/**
 * Each entry pairs a drawable resource with a 0xAARRGGBB color, all fully opaque, which
 * ItemCarousel turns into a Compose Color.
 */
val items = listOf(
    IconLoadingVO(
        R.drawable.item_note,
        0xFF9DEAFF,
    ),
    IconLoadingVO(
        R.drawable.item_hand_with_pen,
        0xFF9DCAFF,
    ),
    IconLoadingVO(
        R.drawable.item_coin,
        0xFFFDFF9D,
    ),
    IconLoadingVO(
        R.drawable.item_chart,
        0xFFDDBCFF,
    ),
    IconLoadingVO(
        R.drawable.item_gift_card,
        0xFFFFBCBC,
    ),
)

@Composable
fun ItemCarousel(items: List<IconLoadingVO> = emptyList()) {
    var warmIndex by remember { mutableStateOf(0) }
    // Keying remember on warmIndex rebuilds this state whenever the index changes, so the badge
    // follows the timer.
    val icon = remember(warmIndex) {
        mutableStateOf(items[warmIndex])
    }

    // LaunchedEffect(Unit) starts this loop once and cancels it when the carousel leaves
    // composition. Every 3000 ms the index moves forward and wraps from lastIndex to 0; with five
    // items it runs 0, 1, 2, 3, 4, 0.
    LaunchedEffect(Unit) {
        while (true) {
            delay(3000)
            if (warmIndex == items.lastIndex) {
                warmIndex = 0
                continue
            }
            warmIndex ++
        }
    }

    IconBadge(
        modifier = Modifier.size(96.dp),
        painter = painterResource(icon.value.icon),
        color = Color(icon.value.color),
    )
}


@Composable
fun IconBadge(
    modifier: Modifier,
    painter: Painter,
    color: Color,
) {
    Box(
        modifier.background(
            color = color,
            shape = CircleShape
        ),
    ) {
        // The 13 dp padding keeps the image inside the circle drawn by the Box background.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .padding(13.dp)
                .align(Alignment.Center)
        )
    }
}

@Composable
fun InfoDialog(
    title: String = "",
    message: String = "",
) {
    // onDismissRequest ignores back presses and outside taps, so the dialog stays open until
    // InfoDialog leaves composition.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(usePlatformDefaultWidth = true),
    ) {
        Column {
            Text(text = title)
            Text(text = message)
        }
    }
}

@Composable
fun AnimatedProgressIndicator(
    color: Color,
    trackColor: Color,
    onLoaded: () -> Unit = {}
) {
    // The value goes from 0 to 1 over 3000 ms with tween's default easing. RepeatMode.Restart then
    // jumps it back to 0 rather than running it in reverse.
    val progress = rememberInfiniteTransition().animateFloat(
        0f, 1f,
        infiniteRepeatable(
            animation = tween(
                durationMillis = 3000,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = "",
    )
    ProgressBar(
        modifier = Modifier.size(200.dp),
        progress = progress.value,
        color = color,
        trackColor = trackColor
    )
    // Runs once, after the bar has filled for the first time.
    LaunchedEffect(Unit) {
        // This delay equals the tween duration; if either changes alone, onLoaded fires before or
        // after the bar first fills.
        delay(3000)
        onLoaded()
    }
}

@Composable
fun ProgressBar(
    modifier: Modifier = Modifier,
    color: Color,
    trackColor: Color,
    progress: Float,
) {
    // RoundedCornerShape(50) is a percentage, so each corner takes half the bar's height and the
    // ends are fully round.
    LinearProgressIndicator(
        modifier = modifier.clip(RoundedCornerShape(50)),
        progress = progress,
        color = color,
        backgroundColor = trackColor,
    )
}
