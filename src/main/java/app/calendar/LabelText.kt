/*
 * Shows an optional text label centred in the cell, always in the same gray at weight 500,
 * whatever day it sits on.
 */
package app.calendar

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.calendar3.CalendarDayInfo

@Composable
internal fun DateBoxScope.LabelText(info: CalendarDayInfo, label: String?) {
    Text(
        text = label ?: "",
        modifier = Modifier.align(Alignment.Center),
        style = TextStyle(
            color = Color(0xFF666666),
            fontSize = 12.toDpValue(),
            fontWeight = FontWeight(500),
        ),
    )
}
