/*
 * A BoxScope that forwards every call to the wrapped scope, including align, and also carries the
 * today date for cell content.
 */
package app.calendar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.calendar3.CalendarDayInfo

class DateBoxScope(private val boxScope:BoxScope,val todayDate:CalendarDayInfo,currentDate:CalendarDayInfo):BoxScope by boxScope {



    override fun Modifier.align(alignment: Alignment): Modifier=
        with(boxScope){
            this@align.align(alignment)
        }
}
