/*
 * Holds the background, item and foreground layers of a day cell, each defaulting to
 * CalendarItemDefaults, plus bindItem, which maps a day to the data every layer receives.
 */
package app.calendar2

import androidx.compose.runtime.Composable
import app.calendar.DateBoxScope
import app.calendar3.CalendarDayInfo
import app.function.FiveArgFunction

/**
 * itemContent is declared in the body, so equals and hashCode ignore it.
 */
internal data class CalendarItemBind(
    val itemBackground: @Composable DateBoxScope.(CalendarDayInfo, Any?) -> Unit = CalendarItemDefaults.itemBackground,
    val item: @Composable DateBoxScope.(CalendarDayInfo, Any?) -> Unit = CalendarItemDefaults.item,
    val itemForeground: @Composable DateBoxScope.(CalendarDayInfo, Any?) -> Unit = CalendarItemDefaults.itemForeground,
    val bindItem: (cellInfo: CalendarDayInfo) -> Any?,
) {
    // Draws background, item and foreground in that order.
    val itemContent = CalendarItemContentLambda(this)
}
