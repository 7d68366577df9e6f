/*
 * Places the checked-study-day label and the habit mission section at the two ends of a vertically
 * centered row, with a stretchable gray bar between them.
 */
package app.study.stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 좌측 라벨, 가운데 막대, 우측 섹션으로 이루어진 행.
 */
@Composable
fun ColoredBarRow(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CheckedStudyDayLabel()

        // 가운데 회색 막대
        Box(
            modifier = Modifier
                .weight(1f)
        ) {
            // The enclosing Box has weight 1f, so it gets all the width that the label and section
            // leave. This spacer fills that width and is centered in it, e.g. 200dp left gives a
            // 200dp by 13dp bar.
            Spacer(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(1f)
                    .height(13.dp)
                    .background(
                        color = Color(0xFFCCCCCC)
                    )
            )
        }

        HabitMissionSection()
    }
}
