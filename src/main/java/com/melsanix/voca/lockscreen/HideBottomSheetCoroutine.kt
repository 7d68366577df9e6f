/*
 * Suspends while the given modal bottom sheet animates to hidden.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.material.ModalBottomSheetState

internal suspend fun HideBottomSheetCoroutine(model: ModalBottomSheetState) {
    model.hide()
}
