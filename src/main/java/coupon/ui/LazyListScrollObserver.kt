/*
 * Turns LazyListInfoProvider(listState, 2) into a snapshot flow and passes it to b_2.r along with
 * an AdNetworkSubtypeA. That object is built from the tab, scroll, first-item, end, loading, page,
 * more-available and refresh states.
 */
package coupon.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.lazylist.LazyListInfoProvider
import com.facebook.applinks.b_2

class LazyListScrollObserver(
    private val listState: LazyListState,
    private val selectedTab: MutableState<Any?>,
    private val scrollOffset: MutableState<Any?>,
    private val firstVisibleItem: State<Any?>,
    private val isAtEnd: MutableState<Any?>,
    private val isLoadingMore: MutableState<Any?>,
    private val lastLoadedPage: MutableState<Any?>,
    private val hasMore: State<Any?>,
    private val refreshTrigger: MutableState<Any?>,
) {
    suspend fun observe() {
        // snapshotFlow reruns the provider when snapshot state it reads changes and emits only
        // results that differ from the last one.
        b_2.r(
            snapshotFlow(LazyListInfoProvider(listState, 2)),
            AdNetworkSubtypeA(
                selectedTab,
                scrollOffset,
                firstVisibleItem,
                isAtEnd,
                isLoadingMore,
                lastLoadedPage,
                hasMore,
                refreshTrigger,
            ),
        )
    }
}
