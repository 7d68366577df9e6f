/*
 * Bundles every argument of a calendar cell composable so the call can be replayed later through
 * the Function2<Composer, Int, Unit> interface. When invoked, variant picks one of two
 * AdNetworkContentLambda entry points, and the stored arguments are forwarded unchanged apart from
 * the flag words.
 */
package app.reminder

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.lazylist.CalendarCellState

import java.time.LocalDate

import kotlin.ranges.IntRange
import androidx.compose.runtime.updateChangedFlags

internal class CalendarCellContent(
    val modifier: Modifier,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val selectedDate: LocalDate,
    val dateRange: IntRange,
    val backgroundColor: Long,
    val cellHeight: Int,
    val textStyle: TextStyle,
    val contentColor: Long,
    val calendarState: CalendarCellState,
    val onDateClick: (LocalDate) -> Unit,
    val changed: Int,
    val changedFlags: Int,
    val defaults: Int,
    val variant: Int
) : Function2<Composer, Int, Unit> {
    fun contentA(composer: Composer, i: Int) {
        // Bit 1 is forced on in changed before updateChangedFlags, while changedFlags is passed
        // through updateChangedFlags as is; the incoming i is not used.
        AdNetworkContentLambda.contentA(
            modifier, startDate, endDate, selectedDate, dateRange,
            backgroundColor, cellHeight, textStyle, contentColor,
            calendarState, onDateClick, composer,
            updateChangedFlags(changed or 1), updateChangedFlags(changedFlags), defaults
        )
    }

    fun contentB(composer: Composer, i: Int) {
        AdNetworkContentLambda.contentB(
            modifier, startDate, endDate, selectedDate, dateRange,
            backgroundColor, cellHeight, textStyle, contentColor,
            calendarState, onDateClick, composer,
            updateChangedFlags(changed or 1), updateChangedFlags(changedFlags), defaults
        )
    }

    override fun invoke(composer: Composer, flags: Int) {
        // Only variant 0 reaches contentA; any other value, negative ones included, goes to
        // contentB.
        when (variant) {
            0 -> contentA(composer, flags)
            else -> contentB(composer, flags)
        }
    }
}
