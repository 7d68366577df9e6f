package app.calendar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 달력 한 칸 셀 (36.dp 정사각).
 */
@Composable
internal fun RowScope.BoxCell(
    content: @Composable BoxScope.() -> Unit,
) {
    // The size stays 36.dp whatever the content measures. The content lambda runs in this Box's
    // scope, aligned by Alignment.TopStart. This matches SizedBoxCell.
    Box(
        modifier = Modifier.size(36.dp),
        contentAlignment = Alignment.TopStart,
        content = content,
    )
}
