/*
 * Rebuilds a shared list of day and payload pairs, keeping each day and its order but replacing
 * every payload with the binder's fresh result.
 */
package app.calendar

import androidx.compose.runtime.MutableState
import app.calendar2.CalendarComponent
import app.calendar2.CalendarItemBind
import app.calendar3.CalendarDayInfo

internal class CalendarInfoUpdater(
	private val state: MutableState<List<Pair<CalendarDayInfo, Any?>>>,
	private val model: CalendarComponent,
)
{
	fun update()
	{
		// Assigning a new list notifies readers of the state; an empty list stays empty.
		state.value = state.value.map { (info, _) ->
			@Suppress("UNCHECKED_CAST")
			val itemBind = model.itemBind as CalendarItemBind
			info to itemBind.bindItem(info)
		}
	}
}
