package com.melsanix.voca.inapp.post

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

/**
 * 말풍선이 화면 안으로 들어오도록 커스텀 위치도 직접 계산
 */
class PostPopupPositionProvider(
    val density: Density
) : PopupPositionProvider {

    /**
     * Ignores layoutDirection and the anchor's x, so the popup is always right-aligned to the
     * window. Example: window 1080, popup 300, 14.dp at density 3 is 42, so x is 738.
     */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val margins = with(density) { 14.dp.toPx().toInt() }
        val yOffset = with(density) { 15.dp.toPx().toInt() }

        // x: 창 오른쪽 끝에서 popup 너비와 margins 만큼 안쪽, y: anchor 하단에서 yOffset 만큼 아래
        return IntOffset(
            windowSize.width - popupContentSize.width - margins,
            anchorBounds.bottom + yOffset,
        )
    }
}
