/*
 * Loads the unique mission states between two calendar days in the view model's scope. It runs
 * only when search text is present and a day pair is set.
 */
package com.melsanix.voca.lockscreen.drawer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.calendar3.CalendarDayInfo
import com.melsanix.voca.lockscreen.LoadUniqueMissionStatesSuspend
import com.melsanix.voca.lockscreen.LockscreenViewModel
import kotlinx.coroutines.launch

private class MissionTransitionEffect
    (
    private val viewModel: LockscreenViewModel,
    private val textState: State<String?>,
    private val pairState: MutableState<Pair<CalendarDayInfo, CalendarDayInfo>?>
) {
    fun launchTransition() {
        val searchText = textState.value
        // Null or empty text returns at once, and a null pair launches nothing either.
        if (searchText.isNullOrEmpty()) return
        // The pair is split into before and after. The launched coroutine belongs to
        // viewModelScope rather than to the caller.
        pairState.value?.let { (before, after) ->
            viewModel.viewModelScope.launch(
                block = { LoadUniqueMissionStatesSuspend(viewModel, before, after) }
            )
        }
    }
}
