/*
 * Draws one wheel-style list item whose tilt and opacity depend on its snap distance. The list
 * state supplies the viewport height, and that height divided by columns gives the spacing between
 * rows. The item is sized to one row and then renders the caller's content.
 */
@file:OptIn(ExperimentalSnapperApi::class)

package app.lazylist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.DpSize
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapperLayoutInfo

@Composable
fun LazyItemScope.LazyItemContent(
    index: Int,
    selectedItems: LazyListState,
    itemProvider: SnapperLayoutInfo,
    columns: Int,
    itemSize: DpSize,
    content: @Composable LazyItemScope.(Int) -> Unit,
) {
    // Items tilt in proportion to their distance from the snap position.
    val itemOffset = itemProvider.distanceToIndexSnap(index)
    // The derived state is created once per item. It re-reads the layout info whenever that info
    // changes.
    val rotationLayoutInfo = remember { derivedStateOf(LazyListInfoProvider(selectedItems, 1)) }
    val rowOffset = (rotationLayoutInfo.value as LazyListLayoutInfo).viewportSize.height / columns.toFloat()
    // Example: viewport 300 and 3 columns give rowOffset 100. A snap distance of 50 then yields
    // -10 degrees, and -50 yields 10.
    var rotation = -20f * (itemOffset / rowOffset)
    // A NaN comes from 0/0, for example when the viewport height is 0 and the item sits exactly at
    // its snap point.
    if (rotation.isNaN()) rotation = 0f
    // Each item takes one row of the total height, e.g. 180 dp over 3 columns gives 60 dp.
    val sizeModifier = Modifier
        .height(itemSize.height / columns.toFloat())
        .width(itemSize.width)
    // Items fade out with their distance from the snap position.
    val distFromCenter = Math.abs(itemProvider.distanceToIndexSnap(index))
    val alphaLayoutInfo = remember { derivedStateOf(LazyListInfoProvider(selectedItems, 0)) }
    val viewportWidth = (alphaLayoutInfo.value as LazyListLayoutInfo).viewportSize.height.toFloat()
    val spacing = viewportWidth / columns.toFloat()
    // With spacing 100: distance 0 gives alpha 1.2, distance 50 gives 0.7, and distance 101 gives
    // the floor value 0.2. The limit is compared against spacing truncated to an Int.
    val normalized = if (distFromCenter < 0 || distFromCenter > spacing.toInt()) {
        0.2f
    } else {
        1.2f - (distFromCenter / spacing)
    }
    Box(
        modifier = sizeModifier
            .alpha(normalized)
            .graphicsLayer(remember(rotation) { GraphicsLayerLambda(rotation) }),
        contentAlignment = Alignment.Center,
    ) {
        content(this@LazyItemContent, index)
    }
}
