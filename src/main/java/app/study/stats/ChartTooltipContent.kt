/*
 * Builds the body of a tooltip as a padded column of four 12sp messages, all drawn in
 * ColorPalette.White. The first message sits beside a green check icon. The third sits beside a
 * small square filled with the same green, so each line pairs with the marker it describes. The
 * second and fourth messages are indented 6dp under their groups. A 24dp gap separates the two
 * groups, while lines inside a group are 12dp apart.
 */
package app.study.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.theme.ColorPalette
import app.theme.Typography as FontStyles
import com.melsanix.voca.R

// Tooltip content explaining the markers shown in the study calendar.
object ChartTooltipContent {
    /**
     * Runs inside the caller's BoxScope. Its padding of 10dp start, 26dp end and 20dp top and
     * bottom sets the tooltip's inner margins.
     */
    val instance: @Composable BoxScope.() -> Unit = {
        val typography: FontStyles = AppFonts.typography
        val textColor: Color = ColorPalette.White
        Column(
            modifier = Modifier.padding(
                start = 10.dp,
                top = 20.dp,
                end = 26.dp,
                bottom = 20.dp
            )
        ) {
            // Centred vertically so the 14dp icon lines up with the middle of the first message.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The tint 0xFF5FED5F is the same opaque green used for the square further down.
                Icon(
                    painter = painterResource(R.drawable.item_check_line),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = Color(0xFF5FED5F)
                )
                // Each text copies its typography style and overrides only the colour and the 12sp
                // size.
                Text(
                    text = stringResource(R.string.study_chart_calender_tooltip_message_1),
                    style = typography.caption1Bold.copy(
                        color = textColor,
                        fontSize = 12.sp
                    )
                )
            }
            // A 12dp gap inside the first group.
            Spacer(modifier = Modifier.height(12.dp))
            // The 6dp start padding indents this message under the icon line above.
            Text(
                text = stringResource(R.string.study_chart_calender_tooltip_message_2),
                modifier = Modifier.padding(
                    start = 6.dp
                ),
                style = typography.caption1Medium.copy(
                    color = textColor,
                    fontSize = 12.sp
                )
            )
            // A 24dp gap, twice the in-group spacing, sets the second group apart from the first.
            Spacer(modifier = Modifier.height(24.dp))
            // This row keeps the default top alignment, so the square sits at the top of a message
            // that may wrap onto more lines.
            Row {
                // The 4dp top padding lowers the 12dp square toward the first text line. Clipping
                // comes before background so the fill takes the 3dp rounded corners.
                Box(
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .size(12.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(
                            Color(0xFF5FED5F)
                        )
                )
                // Only 4dp of start padding separates this message from the square.
                Text(
                    text = stringResource(R.string.study_chart_calender_tooltip_message_3),
                    modifier = Modifier.padding(
                        start = 4.dp
                    ),
                    style = typography.caption1Medium.copy(
                        color = textColor,
                        fontSize = 12.sp
                    )
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // Indented 6dp like the second message, matching the layout of the first group.
            Text(
                text = stringResource(R.string.study_chart_calender_tooltip_message_4),
                modifier = Modifier.padding(
                    start = 6.dp
                ),
                style = typography.caption1Medium.copy(
                    color = textColor,
                    fontSize = 12.sp
                )
            )
        }
    }
}
