/*
 * Renders a review-quiz prompt as a white rounded card with a small rotated dot above it, placed
 * by the caller's modifier. ReviewQuizSheet keeps one remembered flag that picks the view:
 * ReviewQuizPopup first, then ReviewQuizRetryDialog after the user taps the underlined negative
 * text. The popup's header uses ReviewRankerList to draw overlapping profile images and a
 * formatted user count. Start, finish and dismiss choices leave through callbacks; only the switch
 * to the retry view is handled inside this code.
 */
package lockscreen.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.melsanix.voca.R
import com.melsanix.voca.lockscreen.RotatedDot
import app.login.ui.ActionButton
import app.image.RemoteImage
import app.theme.AppFonts
import app.theme.ColorPalette
import util.CashFormatter as NumberComma

/**
 * Emits a Row, a Text and a second Row with no container of its own, so it relies on the caller's
 * Column to stack them, as ReviewQuizSheet does. The first button, titled
 * review_quiz_popup_negative_ok, calls onReviewQuizFinish; the second, titled
 * review_quiz_popup_negative_no, calls onReviewQuizStart.
 */
@Composable
fun ReviewQuizRetryDialog(
    onReviewQuizStart: () -> Unit,
    onReviewQuizFinish: () -> Unit,
    onDismiss: () -> Unit,
) {
    val typography = AppFonts.typography

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f lets the title take all width left after the 24dp icon, so the icon stays at
        // the end; with the Row's own padding the title starts 40dp from the edge.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp),
            text = stringResource(R.string.review_quiz),
            color = Color.Black,
            style = typography.titleBold,
        )
        Icon(
            modifier = Modifier
                .size(24.dp)
                .clickable { onDismiss() },
            painter = painterResource(R.drawable.item_close),
            contentDescription = null,
        )
    }
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
        text = stringResource(R.string.review_quiz_again_text),
        color = Color.Black,
        textAlign = TextAlign.Center,
        style = typography.subtitle2Regular.copy(fontSize = 14.sp),
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
    ) {
        // Both buttons have weight 1f, so they split the row's width equally after the 8dp spacer.
        ActionButton(
            modifier = Modifier.weight(1f),
            backgroundColor = ColorPalette.Tone07,
            title = stringResource(R.string.review_quiz_popup_negative_ok),
            textColor = Color.Black,
            textStyle = typography.subtitle2Medium,
            onClick = { onReviewQuizFinish() },
        )
        Spacer(modifier = Modifier.width(8.dp))
        ActionButton(
            modifier = Modifier.weight(1f),
            backgroundColor = ColorPalette.Tone09,
            title = stringResource(R.string.review_quiz_popup_negative_no),
            textColor = Color.Black,
            textStyle = typography.subtitle2Medium,
            onClick = { onReviewQuizStart() },
        )
    }
}

/**
 * Every parameter has a default, so it can be called with no arguments. Like the retry dialog, it
 * emits its children straight into the caller's layout.
 */
@Composable
fun ReviewQuizPopup(
    list: List<String?> = emptyList(),
    count: Int = 0,
    onStart: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onNegative: () -> Unit = {},
) {
    val typography = AppFonts.typography

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Count and list are passed through unchanged; ReviewRankerList decides whether the count
        // is shown.
        ReviewRankerList(
            modifier = Modifier.weight(1f),
            reviewUser = count,
            list = list,
        )
        Icon(
            modifier = Modifier
                .size(24.dp)
                .clickable { onDismiss() },
            painter = painterResource(R.drawable.item_close),
            contentDescription = null,
        )
    }
    Text(
        modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 8.dp),
        text = stringResource(R.string.review_quiz_popup_title),
        color = Color.Black,
        style = typography.titleBold,
    )
    Row(
        modifier = Modifier.padding(start = 20.dp, end = 20.dp),
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.review_quiz_popup_start),
            color = Color.Black,
            style = typography.subtitle2Regular.copy(fontSize = 14.sp),
        )
        Image(
            modifier = Modifier.size(108.dp),
            painter = painterResource(R.drawable.review_popup_img),
            contentDescription = null,
        )
    }
    // No textStyle is passed here, so this button uses whatever default ActionButton has, unlike
    // the retry dialog's buttons.
    ActionButton(
        modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 16.dp),
        backgroundColor = ColorPalette.Tone09,
        title = stringResource(R.string.start),
        textColor = Color.Black,
        onClick = { onStart() },
    )
    // The clickable sits inside composed because remember must run in a composition; the
    // remembered interaction source with a null indication makes the tap show no ripple.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onNegative() }
            },
        text = stringResource(R.string.review_quiz_popup_negative),
        color = Color.Black,
        textAlign = TextAlign.Center,
        textDecoration = TextDecoration.Underline,
        style = typography.subtitle2Regular,
    )
}

/**
 * The caller's modifier applies to the outer Column only; the card inside always fills its width.
 */
@Composable
fun ReviewQuizSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    list: List<String?> = emptyList(),
    count: Int = 0,
    onReviewQuizStart: () -> Unit,
    onReviewQuizFinish: () -> Unit,
) {
    val context = LocalContext.current
    val scrollState = rememberScrollState()

    Column(
        modifier = modifier,
    ) {
        // White dot, moved 1dp down and given zIndex 1, so it overlaps the card's top edge and is
        // drawn above the card's shadow.
        RotatedDot(
            Color.White,
            0f,
            Modifier
                .offset(y = 1.dp)
                .align(Alignment.CenterHorizontally)
                .zIndex(1f),
        )

        // Shadow, clip and background come after verticalScroll, so they apply to the scrolled
        // content and the rounded card moves with it when it scrolls.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
                .shadow(elevation = 6.dp, shape = RoundedCornerShape(20.dp), spotColor = Color.Black)
                .clip(RoundedCornerShape(20.dp))
                .background(Color.White),
        ) {
            // Switches from the start popup to the retry prompt once the user declines
            var isRetry by remember { mutableStateOf(false) }

            // Nothing here sets isRetry back to false, so the retry view stays until this Column
            // leaves composition and the remembered state is dropped.
            if (!isRetry) {
                ReviewQuizPopup(
                    list = list,
                    count = count,
                    onStart = { onReviewQuizStart() },
                    onDismiss = { onDismiss() },
                    onNegative = { isRetry = true },
                )
            } else {
                ReviewQuizRetryDialog(
                    onReviewQuizStart = { onReviewQuizStart() },
                    onReviewQuizFinish = { onReviewQuizFinish() },
                    onDismiss = { onDismiss() },
                )
            }
        }
    }
}

/**
 * A null list and an empty list are treated the same: both show the empty-ranker text and hide the
 * count.
 */
@Composable
fun ReviewRankerList(
    modifier: Modifier = Modifier,
    reviewUser: Int = 12345,
    list: List<String?>? = null,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // All images share this Box's start edge, so they are spread only by their start padding.
        // For three images the offsets are 0, 12 and 24dp; each is 20dp wide, so neighbours
        // overlap by 8dp and the row is 44dp wide. Later images are drawn on top.
        Box(
            modifier = Modifier.height(20.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            if (list.isNullOrEmpty()) {
                Text(
                    text = stringResource(R.string.review_quiz_ranker_empty),
                    style = AppFonts.typography.subtitle1Bold.copy(color = ColorPalette.Tone04, fontSize = 12.sp),
                )
            } else {
                // Profile images overlap, each shifted 12dp further right
                list.forEachIndexed { index, imageUrl ->
                    Box(
                        modifier = Modifier
                            .padding(start = (index * 12).dp)
                            .clip(CircleShape)
                            .background(Color.White)
                            .size(20.dp),
                    ) {
                        // takeUnless turns an empty URL into null, so null and empty URLs both
                        // fall back to the default_profile drawable.
                        RemoteImage(
                            model = imageUrl.takeUnless { it.isNullOrEmpty() } ?: R.drawable.default_profile,
                            contentDescription = null,
                        )
                    }
                }
            }
        }

        // Both conditions must hold. With reviewUser 0, or with images missing, no count is shown,
        // even if the other value is present. The number goes through the aliased formatter's
        // decimalFormat before it fills the string resource.
        if (reviewUser > 0 && list.orEmpty().isNotEmpty()) {
            Text(
                modifier = Modifier.padding(start = 10.dp),
                text = stringResource(R.string.mission_complete_user_cnt, NumberComma.decimalFormat.format(reviewUser)),
                style = AppFonts.typography.subtitle1Bold.copy(color = ColorPalette.Tone04, fontSize = 12.sp),
            )
        }
    }
}
