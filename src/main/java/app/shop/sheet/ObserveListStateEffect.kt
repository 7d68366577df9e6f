/*
 * Drives scroll-based paging by turning the list's layout state into a flow and passing each value
 * to a ScrollPagingEffect handler. That handler shares the end-reached, page, load-request,
 * loading and total-page states with the screen.
 */
package app.shop.sheet

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.lazylist.LazyListInfoProvider
import kotlinx.coroutines.flow.collectLatest

/**
 * 리스트 스크롤 상태를 관찰한다.
 */
suspend fun ObserveListStateEffect(
    lazyListState: LazyListState,
    hasReachedEndState: MutableState<Any?>,
    selectedPageState: MutableState<Any?>,
    manualLoadRequestedState: State<Any?>,
    loadingState: State<Any?>,
    totalPagesState: MutableState<Any?>,
) {
    // snapshotFlow reruns the provider whenever snapshot state it reads changes and emits only
    // values that differ; collectLatest cancels an unfinished handler when a newer value arrives.
    val layoutInfoFlow = snapshotFlow(LazyListInfoProvider(lazyListState, 3))
    // collectLatest never returns normally; it suspends until the caller's coroutine is cancelled.
    layoutInfoFlow.collectLatest(
        ScrollPagingEffect(
            hasReachedEndState,
            selectedPageState,
            manualLoadRequestedState,
            loadingState,
            totalPagesState,
            null,
        ) as suspend (Any?) -> Unit,
    )
}
