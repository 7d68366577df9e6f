/*
 * Renders one day cell by wrapping the Box's scope in a DateBoxScope that carries the range start
 * and end, then handing the day and its bound payload to the model's item content.
 */
package app.calendar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.calendar2.CalendarComponent
import app.calendar2.CalendarItemBind
import app.calendar3.CalendarDayInfo

internal class DayCellContent(
	private val start: CalendarDayInfo,
	private val end: CalendarDayInfo,
	private val model: CalendarComponent,
	private val range: Pair<CalendarDayInfo, Any?>,
)
{
	@Composable
	operator fun invoke(scope: BoxScope)
	{
		// Shadows the BoxScope parameter, so item content sees start and end through DateBoxScope.
		val scope = DateBoxScope(scope, start, end)
		@Suppress("UNCHECKED_CAST")
		val itemBind = model.itemBind as CalendarItemBind
		// range.first is the day; range.second is the payload produced earlier by bindItem.
		itemBind.itemContent(scope, range.first, range.second)
	}
}
