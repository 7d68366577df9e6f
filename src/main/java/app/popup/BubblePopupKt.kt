package app.popup

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup as WindowPopup
import app.bubble.BubbleShape
import app.placement.PopupPlacer
import app.rules.ViewTextScanner

@Composable
internal fun BubblePopup(
    modifier: Modifier = Modifier,
    visible: Boolean,
    shape: BubbleShape,
    color: Color = LocalContentColor.current,
    offset: Offset = Offset.Zero,
    // A new ViewTextScanner is created each time defaults are resolved
    placer: PopupPlacer = ViewTextScanner(),
    onDismissRequest: () -> Unit = {},
    elevation: Float = 0f,
    content: @Composable BoxScope.() -> Unit,
) {
    // When visible is false nothing is emitted, so an open popup leaves the composition.
    if (visible) {
        // Zero-size box that hosts the popup at the modifier's position
        Box(modifier.size(0.dp)) {
            Popup(shape, color, offset, CenterOffsetGetter, placer, onDismissRequest, elevation, content)
        }
    }
}

@Composable
internal fun AnchoredBubblePopup(
    show: Boolean,
    bubbleShape: BubbleShape,
    color: Color = LocalContentColor.current,
    offset: Offset = Offset.Zero,
    anchorOffsetBind: (IntRect) -> IntOffset = CenterOffsetGetter,
    placer: PopupPlacer = ViewTextScanner(),
    onDismissRequest: () -> Unit = {},
    elevation: Float = 0f,
    content: @Composable BoxScope.() -> Unit,
) {
    if (show) {
        Popup(bubbleShape, color, offset, anchorOffsetBind, placer, onDismissRequest, elevation, content)
    }
}

@Composable
internal fun Popup(
    bubbleShape: BubbleShape,
    color: Color = LocalContentColor.current,
    offset: Offset = Offset.Zero,
    anchorOffsetBind: (IntRect) -> IntOffset,
    placer: PopupPlacer = ViewTextScanner(),
    onDismissRequest: () -> Unit = {},
    elevation: Float = 0f,
    content: @Composable BoxScope.() -> Unit,
) {
    val context = LocalContext.current
    // The arrow position state is remembered, so it is built only once, from the first
    // bubbleShape.initialArrowPosition.
    val arrowPositionState = remember { mutableStateOf(bubbleShape.initialArrowPosition) }
    // The provider is remembered too, and is rebuilt whenever anchorOffsetBind, placer,
    // bubbleShape, context or offset changes. It and PopupContent share arrowPositionState.
    val state = remember(anchorOffsetBind, placer, bubbleShape, context, offset) {
        AnchoredPopupPositionProvider(
            anchorOffsetBind,
            placer,
            bubbleShape,
            context,
            offset,
            arrowPositionState,
        )
    }
    WindowPopup(state, onDismissRequest) {
        PopupContent(offset, color, bubbleShape, elevation, content, arrowPositionState)()
    }
}

internal fun calculateArrowOffset(
    context: Context,
    bubbleShape: BubbleShape,
    windowOffset: Offset,
    offset: IntOffset,
    anchorBounds: IntRect,
    windowSize: IntSize,
): EdgeOffsetCalculator {
    // For ordinals 0 and 1, the second value centers on the anchor horizontally. For example, left
    // 100 and right 300 give width 200 and center 200, clamped to [0, 1080 − 200] for a window
    // 1080 wide. coerceIn throws IllegalArgumentException when the anchor is wider than the
    // window.
    when (bubbleShape.bubbleArrowShape.direction.ordinal) {
        0, 1 -> {
            val left = anchorBounds.left
            val width = anchorBounds.right - left
            return EdgeOffsetCalculator(
                offset.x,
                (width / 2 + left).coerceIn(0, windowSize.width - width),
                0,
                windowOffset,
            )
        }

        // The anchor top is clamped below the status bar. For example, a status bar of 60,
        // a window height of 2000 and an anchor height of 100 give the range [60, 1960].
        2, 3 -> return EdgeOffsetCalculator(
            offset.y,
            anchorBounds.top.coerceIn(
                getStatusBarHeight(context),
                getStatusBarHeight(context) + windowSize.height - (anchorBounds.bottom - anchorBounds.top),
            ),
            1,
            windowOffset,
        )

        else -> throw NoWhenBranchMatchedException()
    }
}

// Falls back to 0 when the status bar height cannot be resolved
fun getStatusBarHeight(context: Context): Int {
    return try {
        // getIdentifier returns 0 when the dimen is missing, and getDimensionPixelSize(0) then
        // throws, which the catch turns into 0.
        val result = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        context.getResources().getDimensionPixelSize(result)
    } catch (e: Throwable) {
        0
    }
}
