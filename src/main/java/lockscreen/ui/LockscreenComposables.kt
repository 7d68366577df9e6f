/*
 * Builds the lockscreen drawer content: a quiz progress icon pinned at top center and, while a
 * stored flag is true, a banner beneath it. The flag comes from HomeMessageVisibilityStore as a
 * lifecycle-aware flow. Tapping the banner writes false back in a coroutine, the flow then emits
 * false and the banner drops out on the next recomposition. QuizProgressIcon and BonusRewardBanner
 * hold no state, while LockscreenComposables owns the store, the scope and the container modifier.
 */
package lockscreen.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.melsanix.voca.R
import com.melsanix.voca.lockscreen.LockscreenViewModel
import com.melsanix.voca.lockscreen.RotatedDot
import com.melsanix.voca.lockscreen.drawerContentSlot

import kotlinx.coroutines.launch

import app.prefs.HomeMessageVisibilityStore
import app.prefs.TextBoxStore
import app.theme.ColorPalette
import app.theme.AppFonts.typography

@Composable
fun LockscreenComposables(modifier: Modifier = Modifier, lockscreenViewModel: LockscreenViewModel) {

    val context = LocalContext.current

    // Passed into drawerContentSlot, so the container modifier is rebuilt whenever the view
    // model's expansion state changes.
    val isExpanded by lockscreenViewModel.isExpandedState.collectAsStateWithLifecycle()

    // The scope is bound to this composition, so a write launched from a click is cancelled if the
    // composable leaves the composition.
    val scope = rememberCoroutineScope()
    // remember keeps one store across recompositions, so the context is read only on the first
    // composition.
    val store by remember { mutableStateOf(HomeMessageVisibilityStore(TextBoxStore.getTextBoxDataStore2(context))) }

    // With an initial value of false the banner stays hidden until the DataStore delivers its
    // first real value.
    val showReviewQuizDoubleMessage by store.reviewQuizMessageFlow.collectAsStateWithLifecycle(initialValue = false)
    // Re-created whenever the stored flag changes
    val showDoneMessage by remember(showReviewQuizDoubleMessage) { mutableStateOf(showReviewQuizDoubleMessage) }

    Box(
        modifier = modifier
            .composed { drawerContentSlot(lockscreenViewModel, context, isExpanded) }

    ) {

        QuizProgressIcon(
            modifier = Modifier.padding(top = 4.dp).align(alignment = Alignment.TopCenter)
        )

        if (showDoneMessage == true) {
            // Aligned and padded from the top, the banner starts at 80dp. The icon box ends at
            // 78dp (4dp padding plus 74dp size), which leaves a 2dp gap between them.
            BonusRewardBanner(modifier = Modifier.align(alignment = Alignment.TopCenter).padding(top = 80.dp)
                .clickable {
                    // setReviewQuizMessageShown suspends, so it runs in the remembered scope. When
                    // it finishes, the flow emits false, which re-keys showDoneMessage and removes
                    // the banner.
                    scope.launch {
                        store.setReviewQuizMessageShown(false)
                    }
                }
            )
        }

    }

}

/**
 * Shows a 70dp image at the bottom center of a 74dp box, so 4dp stays free above it. With a null
 * contentDescription, accessibility services skip the image.
 */
@Composable
fun QuizProgressIcon(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(74.dp)
    ) {
        Box(
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            Image(
                painter = painterResource(id = R.drawable.review_quiz_progress_icon),
                contentDescription = null,
                modifier = Modifier.size(70.dp),
            )
        }
    }
}

@Composable
fun BonusRewardBanner(modifier: Modifier) {

    // Horizontal centering keeps the pointer dot over the middle of the bubble.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Pointer drawn just above the bubble, overlapping it by 1dp
        RotatedDot(
            color = ColorPalette.Tone09,
            rotation = 0f,
            modifier = Modifier.offset(y = 1.dp)
        )

        // clip comes before background so the fill takes the 10dp rounded corners. If the order
        // were swapped, the background would be painted with square corners.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(color = ColorPalette.Tone09),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.padding(
                    start = 10.dp,
                    top = 12.dp,
                    end = 10.dp,
                    bottom = 12.dp
                )
            ) {
                // Fixed message with an embedded newline, which splits it into two lines, drawn in
                // white on the Tone09 bubble.
                Text(
                    text = "\uc5ec\uae30\ub97c \ub20c\ub7ec \ucd94\uac00 \ubcf4\uc0c1 \ubc1b\ub294\n\ubcf5\uc2b5\ud034\uc988\ub97c \uc2dc\uc791\ud574\ubcf4\uc138\uc694!",
                    color = Color.White,
                    style = typography.body1Regular,
                    textAlign = TextAlign.Start
                )

                // The close icon has no click handler of its own. The caller's clickable modifier
                // covers the whole banner, so a tap anywhere dismisses it.
                Icon(
                    painter = painterResource(id = R.drawable.item_close),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 4.dp)
                        .size(16.dp),
                )
            }
        }
    }
}
