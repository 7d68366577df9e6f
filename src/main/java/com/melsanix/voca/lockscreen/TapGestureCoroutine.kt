package com.melsanix.voca.lockscreen

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Calls onAnswerClick on every tap in this pointer scope; detectTapGestures keeps suspending while
 * it handles gestures.
 */
internal suspend fun PointerInputScope.TapGestureCoroutine(onAnswerClick: () -> Unit) {
    detectTapGestures(
        onTap = {
            onAnswerClick()
        }
    )
}
