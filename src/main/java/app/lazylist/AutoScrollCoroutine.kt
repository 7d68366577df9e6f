/*
 * Scrolls the row list to the item the snapper considers current, unless the last item is already
 * visible. A partly aligned current item is rounded forward to the next index. With no current
 * item, the fixed centre position is used. The chosen index is mapped through indexForKey before
 * scrolling.
 */
@file:OptIn(ExperimentalSnapperApi::class)

package app.lazylist

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapperLayoutInfo

class AutoScrollCoroutine(
    private val lastItemVisible: Boolean,
    private val indexForKey: (Int) -> Int?,
    private val lazyGridState: SnapperLayoutInfo,
    private val positionInCenterWithUnevenSpacing: Int,
    private val rowsState: LazyListState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!lastItemVisible) {
            // index and currentItem come from the same read, so a non-null index implies a
            // non-null item. Example: item 4 at offset -12 becomes 5, while item 4 at offset 0
            // stays 4.
            var index = lazyGridState.currentItem?.index
            val currentItem = lazyGridState.currentItem
            // An item that is not exactly aligned counts as the next one.
            if (!(currentItem != null && currentItem.offset == 0) && index != null) {
                index += 1
            }
            // A null mapping means there is no target, and the list is left where it is.
            val target = indexForKey(index ?: positionInCenterWithUnevenSpacing)
            if (target != null) {
                rowsState.animateScrollToItem(target, 0)
            }
        }
    }
}
