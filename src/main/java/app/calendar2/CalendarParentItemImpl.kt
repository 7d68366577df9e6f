/*
 * Adapts a RowScope composable that hosts a day's box content to ComposeTextContent, the layout
 * slot that CalendarComponent uses.
 */
package app.calendar2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal data class CalendarParentItemImpl(
    val calendarParentItem: @Composable RowScope.(@Composable BoxScope.() -> Unit) -> Unit,
) : ComposeTextContent
