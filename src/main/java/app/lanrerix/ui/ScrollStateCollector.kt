/*
 * Watches the list's first visible item index through snapshotFlow and collects it with
 * collectLatest, which cancels handling of an older index when a newer one arrives. It suspends
 * until its coroutine is cancelled.
 */
package app.lanrerix.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

@Suppress("FunctionName", "UnusedPrivateMember")
private suspend fun ScrollStateCollector(
    pagerState: LazyListState,
    position: MutableState<Int>,
    selectedScreen: MutableState<Int>,
    itemsState: State<Int>,
    countState: State<Int>,
    pageChange: MutableState<Boolean>
) {
    // snapshotFlow emits only when the index differs from the last value.
    snapshotFlow { pagerState.firstVisibleItemIndex }
        .collectLatest {
        }
}
