/*
 * Shows a snapping wheel of the numbers 0 to 99 and reports each number it settles on. The list
 * state starts at the initial value, clamped into range. A scroll handler from TensorUtils tracks
 * the current item and drives the snapper fling. An effect watches the same state and passes each
 * settled index to body. LazyColumnBuilder fills the rows from that state and handler.
 */
@file:OptIn(ExperimentalSnapperApi::class)

package app.picker

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.lazylist.LazyColumnBuilder
import app.ops.TensorUtils
import app.theme.AppFonts
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapOffsets
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior

/** Number wheel shown by the picker dialog: rows 0 to 99 that snap, each settled number goes to body. */
@Composable
fun WheelPickerContent(initialValue: Int?, body: (Int) -> Unit) {
    // count bounds both the clamp below and the rows built, so every reported index is a number
    // that is shown.
    val count = 100
    val rows = 3
    val size = DpSize(120.dp, 150.dp)
    // A null value starts at 0, and out-of-range values are clamped: 150 becomes 99 and -3 becomes
    // 0.
    val listState = rememberLazyListState((initialValue ?: 0).coerceIn(0, count - 1))
    // One blank row above and below puts the item at offset 0 in the middle row.
    val layoutInfo = TensorUtils.rememberLazyListScrollHandler(listState, SnapOffsets.Start)
    LaunchedEffect(listState) {
        // While scrolling this yields null, which is skipped. Once scrolling stops it yields the
        // current index, so body gets one call per settle. On entry it also reports the start row
        // as soon as the handler has a current item, e.g. initialValue 7 calls body(7).
        snapshotFlow { if (listState.isScrollInProgress) null else layoutInfo.currentItem?.index }
            .collect { index -> if (index != null) body(index) }
    }
    Box(modifier = Modifier.background(Color.White, RoundedCornerShape(20.dp)).padding(16.dp)) {
        // The vertical padding is 150.dp / 3 = 50.dp, one row's height, so three 50 dp rows fill
        // the 150 dp box.
        LazyColumn(
            modifier = Modifier.size(size),
            state = listState,
            contentPadding = PaddingValues(vertical = size.height / rows),
            flingBehavior = rememberSnapperFlingBehavior(layoutInfo),
            content = LazyColumnBuilder(count, listState, layoutInfo, rows, size) { index ->
                Text(text = "$index", color = Color.Black, style = AppFonts.typography.body1Bold)
            },
        )
    }
}
