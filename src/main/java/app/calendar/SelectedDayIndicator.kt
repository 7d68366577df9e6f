/*
 * Marks today's weekday in a date cell with a small gray circle.
 */
package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.calendar3.CalendarDayInfo

/**
 * Draws a centered 30dp rounded background in the cell whose [CalendarDayInfo.dayOfWeek]
 * matches the scope's [DateBoxScope.todayDate].
 */
private object SelectedDayIndicator
{
	// As an extension on DateBoxScope, it takes todayDate and align from the receiver, so it can
	// only be called inside a date cell's scope.
	@Composable
	fun DateBoxScope.invoke(date: CalendarDayInfo, state: String)
	{
		if (todayDate.dayOfWeek == date.dayOfWeek)
		{
			Box(
				modifier = Modifier
					.size(30.dp)
					.background(Color.LightGray, RoundedCornerShape(50))
					.align(Alignment.Center),
			)
		}
	}
}
