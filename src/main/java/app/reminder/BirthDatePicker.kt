package app.reminder

import android.widget.DatePicker
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import java.time.LocalDate
import java.util.Date
import java.util.GregorianCalendar

/**
 * Birth date picker: opens on [date] and reports each date the user sets; the opening date itself
 * is not reported.
 */
@Composable
fun BirthDatePicker(modifier: Modifier, date: LocalDate, onDateSelected: (Date) -> Unit) {
    AndroidView(
        factory = { context ->
            DatePicker(context).apply {
                init(date.year, date.monthValue - 1, date.dayOfMonth) { _, year, month, day ->
                    onDateSelected(GregorianCalendar(year, month, day).time)
                }
            }
        },
        modifier = modifier,
    )
}
