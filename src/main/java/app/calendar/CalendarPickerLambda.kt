/*
 * Stores picker arguments, including nullable Calendar bounds, and on each composable invocation
 * forwards them to CalendarPicker, filling in missing bounds at that moment.
 */
package app.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.calendar2.CalendarComponent
import app.calendar3.CalendarDayInfo
import java.util.Calendar

internal class CalendarPickerLambda(
	modifier: Modifier,
	minDate: Calendar?,
	maxDate: Calendar?,
	horizontalArrangement: Arrangement.Horizontal,
	verticalArrangement: Arrangement.Vertical,
	onSelect: (CalendarDayInfo, CalendarDayInfo?) -> Unit,
	rangeStart: CalendarComponent,
	rangeEnd: CalendarComponent,
)
{
	private val modifier: Modifier
	private val minDate: Calendar?
	private val maxDate: Calendar?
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
		// A missing minDate falls back to the current time, and a missing maxDate falls back to
		// minDate, or to the current time if both are null. When both are null, two separate
		// Calendar.getInstance calls give each bound its own instance, read a moment apart. These
		// defaults are recomputed on every invocation, not fixed at construction.
		CalendarPicker(modifier, minDate ?: Calendar.getInstance(), maxDate ?: minDate ?: Calendar.getInstance(), horizontalArrangement, verticalArrangement, onSelect, rangeStart, rangeEnd)
	}
}
