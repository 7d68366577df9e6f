package app.placement

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import app.bubble.BubbleShape

/**
 * Places a bubble popup: the popup's bounds around an anchor point, then the window position to
 * show it at.
 */
internal interface PopupPlacer {
    fun calculatePosition(anchorPosition: IntOffset, windowSize: IntSize, popupSize: IntSize, bubbleShape: BubbleShape): IntRect

    fun anchorPoint(rect: IntRect): IntOffset
}
