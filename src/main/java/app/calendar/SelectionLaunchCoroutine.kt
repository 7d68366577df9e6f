/*
 * Reports the first and last days of the shared list to onSelect on the caller's context, then
 * rebinds every day's payload on Dispatchers.Default.
 */
package app.calendar

import androidx.compose.runtime.MutableState
import app.calendar2.CalendarComponent
import app.calendar3.CalendarDayInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SelectionLaunchCoroutine(
	private val onSelect: ((CalendarDayInfo, CalendarDayInfo?) -> Unit),
	private val state: MutableState<List<Pair<CalendarDayInfo, Any?>>>,
	private val model: CalendarComponent,
)
{
	suspend fun run(scope: CoroutineScope)
	{
		// first() and last() throw on an empty list; with one entry, start and end are the same
		// day.
		val (start, _) = state.value.first()
		val (end, _) = state.value.last()
		onSelect.invoke(start, end)

		withContext(Dispatchers.Default) {
			CalendarInfoUpdater(state, model).update()
		}
	}
}
