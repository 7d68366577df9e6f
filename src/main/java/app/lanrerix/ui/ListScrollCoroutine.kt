/*
 * Watches the list's scroll position and hands each new reading to ScrollThresholdEffect, which
 * acts on the loading, has-more, items, page-count and visibility holders. collectLatest cancels
 * an unfinished handler when a newer reading arrives, so only the latest position is processed to
 * the end.
 */
package app.lanrerix.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.lazylist.LazyListInfoProvider
import kotlinx.coroutines.flow.collectLatest

// 리스트 상태에서 만든 스냅샷 흐름을 수집해 스크롤 처리 람다로 넘긴다.

suspend fun observeListScroll(

    listState: LazyListState,

    isLoading: MutableState<Boolean>,

    hasMore: MutableState<Boolean>,

    items: State<List<Any>>,

    pageCount: State<Int>,

    isVisible: MutableState<Boolean>

) {

    snapshotFlow(

        LazyListInfoProvider(

            listState,

            4

        )

    ).collectLatest(


        ScrollThresholdEffect(isLoading, hasMore, items, pageCount, isVisible, null) as suspend (Any?) -> Unit

    )

}
