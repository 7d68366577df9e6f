/*
 * Date and unit helpers for the calendar: Korean weekday names indexed 1 to 7 by Calendar weekday
 * constants, dp-to-sp conversion, and CalendarDayInfo-to-Calendar conversion.
 */
package app.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.calendar3.CalendarDayInfo
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

val shortWeekdayNames: Array<String> = DateFormatSymbols(Locale.KOREA).shortWeekdays

@Composable
internal fun Int.toDpValue()= with(LocalDensity.current) { this@toDpValue.dp.toSp() }

/**
 * Calendar months start at 0, so the 1-based month is lowered by one.
 */
fun CalendarDayInfo.toCalendar()=
    Calendar.Builder().setDate(year,month-1,day).build()
