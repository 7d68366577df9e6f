/*
 * Builds a lazy list of itemCount entries, each drawn by LazyItemContent with shared list state,
 * snap info, column count and size.
 */
@file:OptIn(ExperimentalSnapperApi::class)

package app.lazylist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapperLayoutInfo

class LazyColumnBuilder(
    private val itemCount: Int,
    private val emptyIndex: LazyListState,
    private val provideItems: SnapperLayoutInfo,
    private val dotors: Int,
    private val key: DpSize,
    private val keyProvider: @Composable LazyItemScope.(Int) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(parameters: LazyListScope) {
        // Each entry receives only its own index. The other arguments are shared, so every item
        // reads the same state and layout.
        parameters.items(itemCount) { index ->
            LazyItemContent(index, emptyIndex, provideItems, dotors, key, keyProvider)
        }
    }
}
