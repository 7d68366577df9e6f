/*
 * Shows a tooltip body with a single fixed two-line message. The text is white, start-aligned and
 * set in caption1Regular, inside a box padded 10dp start, 26dp end and 12dp top and bottom.
 */
package app.study.stats

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppFonts

object ChartTooltipText {
    val instance: @Composable BoxScope.() -> Unit = {
        val style = AppFonts.typography.caption1Regular
        Box(
            modifier = Modifier.padding(
                start = 10.dp,
                top = 12.dp,
                end = 26.dp,
                bottom = 12.dp
            )
        ) {
            // The embedded newline splits the message at a fixed point, whatever the tooltip
            // width.
            Text(
                text = "공부량 데이터는 오늘의 학습노트로\n표현을 공부한 횟수가 측정됩니다.",
                color = Color.White,
                textAlign = TextAlign.Start,
                style = style
            )
        }
    }
}
