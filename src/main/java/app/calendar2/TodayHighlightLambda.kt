/*
 * Draws a solid black 26 dp circle in the bottom-end corner of a day cell, and only when that
 * cell's day equals the scope's todayDate. Every other day draws nothing. invoke takes a scope,
 * day and data, the same parameters as the layer lambdas of CalendarItemBind.
 */
package app.calendar2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.calendar.DateBoxScope
import app.calendar3.CalendarDayInfo
import app.function.FiveArgFunction

internal class TodayHighlightLambda {
    @Composable
    operator fun invoke(scope: DateBoxScope, dayInfo: CalendarDayInfo, itemData: Any?) {
        // == calls CalendarDayInfo's equals, and a null todayDate never matches the non-null day.
        if (dayInfo == scope.todayDate) {
            // with(scope) brings align, a BoxScope member, into reach, so the circle is placed
            // relative to the enclosing box.
            Box(
                modifier = with(scope) { Modifier.align(alignment = Alignment.BottomEnd) }
                    .size(26.dp)
                    .background(color = Color.Black, shape = CircleShape),
            ) {
            }
        }
    }

    companion object {
        internal val instance = TodayHighlightLambda()
    }
}
