package app.calendar2

import app.ads4.AdsUtils
import app.calendar3.CalendarDayInfo
import app.function.FiveArgFunction

/**
 * Only bindItem is required. itemContent is declared in the body, so equals and hashCode leave it
 * out.
 */
internal data class CalendarItemBind(
    val itemBackground: FiveArgFunction = CalendarItemDefaults.itemBackground,
    val item: FiveArgFunction = CalendarItemDefaults.item,
    val itemForeground: FiveArgFunction = CalendarItemDefaults.itemForeground,
    val bindItem: (cellInfo: CalendarDayInfo) -> Any?,
) : AdsUtils() {
    // Draws background, item and foreground in that order.
    val itemContent = CalendarItemContentLambda(this)
}
