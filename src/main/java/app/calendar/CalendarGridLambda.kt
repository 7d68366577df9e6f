/*
 * Holds the arguments for a month grid in private fields and, when invoked inside composition,
 * passes them unchanged to MonthGrid, so the grid call can be stored and run later as an object.
 */
package app.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.calendar2.CalendarComponent
import app.calendar3.CalendarDayInfo

internal class CalendarGridLambda(
	modifier: Modifier,
	minDate: CalendarDayInfo,
	maxDate: CalendarDayInfo,
	horizontalArrangement: Arrangement.Horizontal,
	verticalArrangement: Arrangement.Vertical,
	onSelect: (CalendarDayInfo, CalendarDayInfo?) -> Unit,
	rangeStart: CalendarComponent,
	rangeEnd: CalendarComponent,
)
{
	private val modifier: Modifier
	private val minDate: CalendarDayInfo
	private val maxDate: CalendarDayInfo
	private val horizontalArrangement: Arrangement.Horizontal
	private val verticalArrangement: Arrangement.Vertical
	private val onSelect: (CalendarDayInfo, CalendarDayInfo?) -> Unit
	private val rangeStart: CalendarComponent
	private val rangeEnd: CalendarComponent

	init
	{
		this.modifier = modifier
		this.minDate = minDate
		this.maxDate = maxDate
		this.horizontalArrangement = horizontalArrangement
		this.verticalArrangement = verticalArrangement
		this.onSelect = onSelect
		this.rangeStart = rangeStart
		this.rangeEnd = rangeEnd
	}

	@Composable
	operator fun invoke()
	{
		// Arguments are positional: minDate and maxDate share a type, as do rangeStart and
		// rangeEnd, so swapping either pair here or in the constructor still compiles but reverses
		// them.
		MonthGrid(modifier, minDate, maxDate, horizontalArrangement, verticalArrangement, onSelect, rangeStart, rangeEnd)
	}
}
