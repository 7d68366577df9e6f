/*
 * Reads the selected date range and, if one is set, launches a word-count request in the view
 * model's scope. The request covers the range's first and second dates, converted with asDate.
 */
package app.study.stats

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.calendar3.CalendarDayInfo
import com.melsanix.voca.inapp.home.studychart.StudyChartViewModel
import kotlinx.coroutines.launch

class StudyChartRangeCollector(
    private val viewModel: StudyChartViewModel,
    private val range: MutableState<Pair<CalendarDayInfo, CalendarDayInfo>?>
) {
    fun collect() {
        val result = range.value
        // A null range sends no request.
        if (result != null) {
            val minDateInfo = result.first
            val maxDateInfo = result.second
            // The launched coroutine is tied to the view model's scope rather than to this object.
            viewModel.viewModelScope.launch(
                block = { viewModel.getWordCnt(minDateInfo.asDate(), maxDateInfo.asDate()) }
            )
        }
    }
}
