package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.compose.LoadState

/**
 * Tab row indicator: a small rounded box placed under the current tab.
 */
@Composable
internal fun TabIndicatorComposable(
    tonic: LoadState,
    tabPositions: List<TabPosition>,
) {
    val withOffset = with(TabRowDefaults) {
        // currentPage() indexes tabPositions directly, so it must lie in 0 until tabPositions.size
        // or this throws.
        Modifier.tabIndicatorOffset(tabPositions[tonic.currentPage()])
    }
    val indicatorModifier = SizeKt.h(SizeKt.u(withOffset, 5f), 4f)

    val horizontalPadding = 28.dp
    // The 28 dp on each side removes 56 dp of width in total. Clip precedes background so the fill
    // takes the rounded shape; swapping them would draw square corners.
    val rounded = indicatorModifier
        .padding(start = horizontalPadding, end = horizontalPadding)
        .clip(RoundedCornerShapeKt.b(2f))
        .background(Color.Black)

    Box(
        modifier = rounded
    )
}
