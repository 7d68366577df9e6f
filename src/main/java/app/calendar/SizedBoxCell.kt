package app.calendar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun RowScope.SizedBoxCell(
    content: @Composable BoxScope.() -> Unit
) {
    // The size is fixed at 36.dp whatever the content measures. Content is placed by Alignment.TopStart.
    // This is the same layout as BoxCell.
    Box(
        modifier = Modifier.size(36.dp),
        contentAlignment = Alignment.TopStart,
        content = content
    )
}
