/*
 * Hides the given modal bottom sheet. run suspends until hide returns and must be called from a
 * coroutine.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

class ShowBottomSheet(
    private val sheetState: ModalBottomSheetState
) {
    /**
     * The opt-in is needed because this material bottom sheet API is marked experimental.
     */
    @OptIn(ExperimentalMaterialApi::class)
    suspend fun run() { sheetState.hide() }
}
