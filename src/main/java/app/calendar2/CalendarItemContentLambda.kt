/*
 * Runs a CalendarItemBind's three layer lambdas for one day, passing each the same DateBoxScope,
 * day and bound data.
 */
package app.calendar2

import androidx.compose.runtime.Composable
import app.calendar.DateBoxScope
import app.calendar3.CalendarDayInfo
import app.function.FiveArgFunction

internal class CalendarItemContentLambda(private val itemBind: CalendarItemBind) {
    @Composable
    operator fun invoke(
        scope: DateBoxScope,
        info: CalendarDayInfo,
        itemData: Any?,
    ) {
        // Swapping these calls changes which layer paints over which.
        itemBind.itemBackground.invoke(scope, info, itemData)
        itemBind.item.invoke(scope, info, itemData)
        itemBind.itemForeground.invoke(scope, info, itemData)
    }
}
