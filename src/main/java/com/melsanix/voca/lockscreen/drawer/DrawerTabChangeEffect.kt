/*
 * Effect body that starts a mission-state load for a date range once a query is present. It reads
 * both states when invoked, and it goes on only with a non-empty query and a non-null range;
 * otherwise it does nothing.
 */
package com.melsanix.voca.lockscreen.drawer

import androidx.lifecycle.viewModelScope
import app.calendar3.CalendarDayInfo
import com.melsanix.voca.lockscreen.LoadUniqueMissionStatesSuspend
import com.melsanix.voca.lockscreen.LockscreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DrawerTabChangeEffect(
    private val viewModel: LockscreenViewModel,
    private val queryState: androidx.compose.runtime.State<String?>,
    private val pairState: androidx.compose.runtime.MutableState<kotlin.Pair<CalendarDayInfo, CalendarDayInfo>?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val query = queryState.value
        if (!query.isNullOrEmpty()) {
            val range = pairState.value
            if (range != null) {
                // Launched in viewModelScope rather than the given scope, so the load is tied to
                // the ViewModel's lifetime, not the caller's.
                viewModel.viewModelScope.launch(
                    block = { LoadUniqueMissionStatesSuspend(viewModel, range.first, range.second) },
                )
            }
        }
    }
}
