/*
 * Handles a selection on a date-picker wheel: year mode when mode is 0, month mode otherwise. The
 * chosen item's value is applied to the current date from selectedDate. The result is written back
 * only if it stays within minDate and maxDate. The label in labelHolder is then rebuilt, and
 * onSelected is called with an item for the resulting date. The return value is onSelected's
 * non-null result, or else the index of the year or month now held, so the wheel can settle there.
 */
package app.reminder

import androidx.compose.runtime.MutableState
import java.time.LocalDate
import kotlin.jvm.internal.Ref

class DatePickerItemLambda(
    private val items: List<Any>,
    private val minDate: LocalDate,
    private val maxDate: LocalDate,
    private val labelHolder: Ref.ObjectRef<String>,
    private val selectedDate: MutableState<LocalDate>,
    private val onSelected: (Any) -> Int?,
    private val mode: Int          // 0 = year mode, otherwise month mode
) : (Int) -> Int? {
    override fun invoke(selectedIndex: Int): Int? {
        return when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val years = items as List<YearOption>

                // Items are matched by their index field, not by list position; an unknown index
                // skips every update and only the current year's index is returned.
                val picked = years.firstOrNull { it.index == selectedIndex }?.value
                if (picked != null) {
                    val current = BirthDatePicker.currentDate(selectedDate)
                    // withYear moves February 29 to February 28 when the target year is not a leap
                    // year.
                    val candidate = current.withYear(picked)
                    // An out-of-range candidate leaves selectedDate unchanged, so newIndex below
                    // points back at the old year and the wheel returns to it.
                    if (!candidate.isBefore(minDate) && !candidate.isAfter(maxDate)) {
                        selectedDate.value = candidate
                    }

                    labelHolder.element = BirthDatePicker.monthLabel(
                        selectedDate.value.monthValue,
                        selectedDate.value.year
                    )

                    val newIndex = years
                        .firstOrNull { it.value == selectedDate.value.year }
                        ?.index

                    if (newIndex != null) {
                        val id = onSelected(YearItem(selectedDate.value, newIndex))
                        if (id != null) return id
                    }
                }

                // Fallback used when no item matched or onSelected returned null.
                years.firstOrNull { it.value == BirthDatePicker.currentDate(selectedDate).year }?.index
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val months = items as List<MonthLabel>

                val picked = months.firstOrNull { it.index == selectedIndex }?.value
                if (picked != null) {
                    val current = BirthDatePicker.currentDate(selectedDate)
                    // withMonth clamps the day to the new month's length, so the 31st moved into a
                    // 30-day month becomes the 30th.
                    val candidate = current.withMonth(picked)
                    if (!candidate.isBefore(minDate) && !candidate.isAfter(maxDate)) {
                        selectedDate.value = candidate
                    }

                    labelHolder.element = BirthDatePicker.monthLabel(
                        selectedDate.value.monthValue,
                        selectedDate.value.year
                    )

                    val newIndex = months
                        .firstOrNull { it.value == selectedDate.value.monthValue }
                        ?.index

                    if (newIndex != null) {
                        val id = onSelected(MonthItem(selectedDate.value, newIndex))
                        if (id != null) return id
                    }
                }

                // Index of the month now held, found by value.
                months.firstOrNull { it.value == BirthDatePicker.currentDate(selectedDate).monthValue }?.index
            }
        }
    }
}
