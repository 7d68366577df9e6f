/*
 * Holds a fixed set of popup arguments and, when invoked, forwards them to the Popup composable.
 * This lets a popup with a given shape, colour, anchor-mapping function, PopupPlacer, dismiss
 * callback, elevation and content be rendered by calling this object inside a composition.
 */
package app.popup

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import app.bubble.BubbleShape
import app.function.ThreeArgFunction
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import app.placement.PopupPlacer

internal class PopupContentWrapper(
    private val style: BubbleShape,
    private val anchorOffset: Color,
    private val size: Offset,
    private val onPositionChange: (IntRect) -> IntOffset,
    private val positioner: PopupPlacer,
    private val onDismiss: () -> Unit,
    private val elevation: Float,
    private val content: @Composable BoxScope.() -> Unit,
    private val flags: Int,
    private val modifierFlags: Int,
) {
    @Composable
    operator fun invoke() {
        // Eight of the stored values are passed on in declaration order, ending with content.
        Popup(
            style,
            anchorOffset,
            size,
            onPositionChange,
            positioner,
            onDismiss,
            elevation,
            content,
        )
    }
}
