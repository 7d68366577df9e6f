/*
 * Packs the arguments for one of two bubble popup composables into a single invokable object. The
 * first public constructor stores a Modifier and selects BubblePopup, and the second stores an
 * anchor-mapping function and selects AnchoredBubblePopup. Both call the private constructor,
 * which records the choice in kind and keeps the Modifier or function in the untyped target field.
 */
package app.popup

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntOffset
import app.bubble.BubbleShape
import app.function.ThreeArgFunction
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import app.placement.PopupPlacer

/**
 * Only the two public constructors reach this one. Kind 0 always comes with a Modifier target, and
 * kind 1 always comes with a (IntRect) -> IntOffset target.
 */
internal class PopupContentLambda private constructor(
    private val kind: Int,
    private val target: Any,
    private val enabled: Boolean,
    private val style: BubbleShape,
    private val anchorOffset: Color,
    private val contentOffset: Offset,
    private val positioner: PopupPlacer,
    private val onDismiss: () -> Unit,
    private val elevation: Float,
    private val content: @Composable BoxScope.() -> Unit,
    private val flags: Int,
    private val modifierFlags: Int,
) {
    constructor(
        modifier: Modifier,
        enabled: Boolean,
        style: BubbleShape,
        anchorOffset: Color,
        contentOffset: Offset,
        positioner: PopupPlacer,
        onDismiss: () -> Unit,
        elevation: Float,
        content: @Composable BoxScope.() -> Unit,
        flags: Int,
        modifierFlags: Int,
    ) : this(
        0,
        modifier,
        enabled,
        style,
        anchorOffset,
        contentOffset,
        positioner,
        onDismiss,
        elevation,
        content,
        flags,
        modifierFlags,
    )

    constructor(
        enabled: Boolean,
        style: BubbleShape,
        anchorOffset: Color,
        contentOffset: Offset,
        onPositionChange: (IntRect) -> IntOffset,
        positioner: PopupPlacer,
        onDismiss: () -> Unit,
        elevation: Float,
        content: @Composable BoxScope.() -> Unit,
        flags: Int,
        modifierFlags: Int,
    ) : this(
        1,
        onPositionChange,
        enabled,
        style,
        anchorOffset,
        contentOffset,
        positioner,
        onDismiss,
        elevation,
        content,
        flags,
        modifierFlags,
    )

    @Composable
    private fun renderContent() {
        // Kind 0 casts target to Modifier. Any other kind casts it to the mapping function. The
        // pairing fixed at construction keeps these casts consistent.
        if (kind == 0) {
            BubblePopup(
                target as Modifier,
                enabled,
                style,
                anchorOffset,
                contentOffset,
                positioner,
                onDismiss,
                elevation,
                content,
            )
        } else {
            AnchoredBubblePopup(
                enabled,
                style,
                anchorOffset,
                contentOffset,
                target as (IntRect) -> IntOffset,
                positioner,
                onDismiss,
                elevation,
                content,
            )
        }
    }

    @Composable
    operator fun invoke() {
        // Calling the object renders whichever popup variant was chosen when it was built.
        renderContent()
    }
}
