/*
 * Supplies values from a LazyListState to derivedStateOf. Modes 0 and 1 return the whole layout
 * info, and any other mode returns the last visible index.
 */
package app.lazylist

import androidx.compose.foundation.lazy.LazyListState

class LazyListInfoProvider(
    private val scrollState: LazyListState,
    private val up: Int,
) : () -> Any? {
    fun lastVisibleIndex(): Int? {
        val m = scrollState
            .layoutInfo
            .visibleItemsInfo
            .lastOrNull()
        // Null when no items are visible.
        return m?.index
    }

    override operator fun invoke(): Any? = when (up) {
        0, 1 -> scrollState.layoutInfo
        else -> lastVisibleIndex()
    }
}
