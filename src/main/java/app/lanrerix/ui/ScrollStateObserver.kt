/*
 * Watches a lazy list through snapshotFlow and hands each emitted value to ScrollEndTracker, which
 * holds the five given states.
 */
package app.lanrerix.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.lazylist.LazyListInfoProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

suspend fun CoroutineScope.ScrollStateObserver(
    listState: LazyListState,
    targetState: MutableState<Any?>,
    flagState: MutableState<Any?>,
    itemsState: State<Any?>,
    countState: State<Any?>,
    resultState: MutableState<Any?>
) {
    // collectLatest cancels an unfinished tracker call when a new value arrives. This call
    // suspends until its scope is cancelled.
    snapshotFlow(LazyListInfoProvider(listState, 6)).collectLatest(ScrollEndTracker(targetState, flagState, itemsState, countState, resultState, null) as suspend (Any?) -> Unit)
}
