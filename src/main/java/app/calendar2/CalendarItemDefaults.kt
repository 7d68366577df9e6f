package app.calendar2

import androidx.compose.runtime.Composable
import app.calendar.DateBoxScope
import app.calendar.DayContentLambda
import app.calendar3.CalendarDayInfo

/**
 * The default slots of a [CalendarItemBind]: background, item and foreground that draw nothing,
 * each through its [DayContentLambda] variant.
 */
internal object CalendarItemDefaults {
    val itemBackground: @Composable DateBoxScope.(CalendarDayInfo, Any?) -> Unit =
        { info, _ -> DayContentLambda.ZERO.renderDayContent(this, info) }

    val item: @Composable DateBoxScope.(CalendarDayInfo, Any?) -> Unit =
        { info, _ -> DayContentLambda.ONE.renderDayContent(this, info) }

    val itemForeground: @Composable DateBoxScope.(CalendarDayInfo, Any?) -> Unit =
        { info, _ -> DayContentLambda.TWO.renderDayContent(this, info) }
}
