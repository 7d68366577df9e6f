/*
 * Draws one calendar day inside a box. It wraps the box scope in a DateBoxScope that carries the
 * range's start and end, then runs the item binding's layered content. That content gets the day
 * and the data that bindItem derives for it, and bindItem runs again on every call.
 */
package app.calendar2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.calendar.DateBoxScope
import app.calendar3.CalendarDayInfo
import app.function.ThreeArgFunction

internal class CalendarContentLambda(
    private val startInfo: CalendarDayInfo,
    private val endInfo: CalendarDayInfo,
    private val component: CalendarComponent,
    private val calendarInfo: CalendarDayInfo,
    changedFlags: Int,
) {

    @Composable
    fun invoke(scope: BoxScope) {
        val dateBoxScope = DateBoxScope(scope, startInfo, endInfo)
        val itemContent = component.itemBind.itemContent
        itemContent.invoke(dateBoxScope, calendarInfo, component.itemBind.bindItem(calendarInfo))
    }
}
