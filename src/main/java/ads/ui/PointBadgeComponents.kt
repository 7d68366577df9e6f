/*
 * Draws a pill-shaped point button from a FlagSet2 ad state. PointRow picks the background colour,
 * the label and the label's alpha from the state, and PointIcon shows a spinner, coin or check
 * mark beside the label. A click hands back the state seen at composition, and the caller decides
 * what it means.
 */
package ads.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.theme.ColorPalette
import bitflags.AdLoadStateFailed
import bitflags.AdLoadStateHidden
import bitflags.AdLoadStateIdle
import bitflags.AdStateLoading
import bitflags.FlagSet2
import com.melsanix.voca.R

// Point button: state-driven background, icon and label.
@Composable
fun PointRow(
    modifier: Modifier,
    stateValue: FlagSet2,
    point: Int,
    onClick: (FlagSet2) -> Unit
) {
    // Order matters here: the compareBits test runs first, so any state below AdStateLoading is
    // green even if it would also match a later branch. AdLoadStateHidden gets 10% black and every
    // other state gets 6%.
    val fillColor = when {
        stateValue.compareBits(AdStateLoading) < 0 -> Color(0xFF5FED5F)
        stateValue is AdLoadStateHidden -> Color.Black.copy(alpha = 0.1f)
        else -> Color.Black.copy(alpha = 0.06f)
    }
    Row(
        modifier = modifier
            .background(color = fillColor, shape = CircleShape)
            .clickable(onClick = { onClick(stateValue) })
            .padding(horizontal = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PointIcon(stateValue = stateValue)
        Spacer(modifier = Modifier.width(4.dp))
        // Hidden shows the save-complete text. Failed shows the retry-next-time text at half
        // alpha. Every other state formats point into the button string, shown in full black.
        val isFailed = stateValue is AdLoadStateFailed
        Text(
            text = when {
                stateValue is AdLoadStateHidden ->
                    stringResource(R.string.quiz_double_point_accumulate_content_point_value_save_complete)
                isFailed ->
                    stringResource(R.string.quiz_double_point_accumulate_content_point_value_save_load_fail_retry_next_time)
                else ->
                    stringResource(R.string.quiz_double_point_accumulate_content_point_value_button, point)
            },
            color = if (isFailed) Color.Black.copy(alpha = 0.5f) else Color.Black,
            fontSize = 12.sp,
            fontWeight = FontWeight(700),
            textAlign = TextAlign.Center,
            style = AppFonts.typography.caption1Medium
        )
    }
}

@Composable
fun PointIcon(stateValue: FlagSet2 = AdLoadStateIdle) {
    when {
        // States below AdLoadStateIdle show a 14dp spinner, Idle shows a 21dp coin and Hidden
        // shows a 16dp check mark. Any other state, such as AdLoadStateFailed, draws no icon,
        // which leaves only the spacer before the text.
        stateValue.compareBits(AdLoadStateIdle) < 0 -> CircularProgressIndicator(
            modifier = Modifier.size(14.dp),
            color = ColorPalette.Tone09,
            strokeWidth = 2.dp,
            trackColor = Color(0xFF2D2D2D)
        )
        stateValue is AdLoadStateIdle -> Image(
            painter = painterResource(R.drawable.coin),
            contentDescription = null,
            modifier = Modifier.size(21.dp)
        )
        stateValue is AdLoadStateHidden -> Image(
            painter = painterResource(R.drawable.item_check_line),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
    }
}
