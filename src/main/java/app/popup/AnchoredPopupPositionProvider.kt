/*
 * Places a bubble popup in Compose. On each layout pass, calculatePosition reduces the anchor
 * bounds to a single point with anchorToOffset. The PopupPlacer then picks a rectangle for the
 * content, and that rectangle's anchor point is returned as the popup offset. Along the way, a new
 * DensityConverter for the arrow is written into offsetState, so any content reading that state
 * sees the arrow offset for the latest placement.
 */
package app.popup

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import app.bubble.BubbleShape
import app.bubble.DensityConverter
import app.placement.PopupPlacer

internal class AnchoredPopupPositionProvider(
    private val anchorToOffset: (IntRect) -> IntOffset,
    private val positioner: PopupPlacer,
    private val style: BubbleShape,
    private val context: Context,
    private val windowOffset: Offset,
    private val offsetState: MutableState<DensityConverter>,
) : PopupPositionProvider {
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val anchorOffset = anchorToOffset(anchorBounds)
        val rect = positioner.calculatePosition(anchorOffset, windowSize, popupContentSize, style)
        try {
            // The converter is refreshed on every positioning pass, so it follows each new
            // placement. If calculateArrowOffset throws, the converter from the previous pass is
            // kept and the popup is still placed.
            offsetState.value =
                calculateArrowOffset(
                    context,
                    style,
                    windowOffset,
                    anchorOffset,
                    rect,
                    windowSize,
                )
        } catch (_: Exception) {
            // On failure the previous value stays in place.
        }
        return positioner.anchorPoint(rect)
    }
}
