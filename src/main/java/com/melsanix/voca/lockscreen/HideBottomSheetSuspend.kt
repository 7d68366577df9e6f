/*
 * Suspending action that hides the given modal bottom sheet, suspending until the hide finishes.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

internal class HideBottomSheetSuspend(
    private val sheetState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        sheetState.hide()
    }
}
