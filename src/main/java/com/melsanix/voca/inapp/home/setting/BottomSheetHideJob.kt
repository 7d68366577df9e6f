/*
 * Hides the given modal bottom sheet, suspending the caller until hide() returns.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.material.ModalBottomSheetState

class BottomSheetHideJob(
    private val sheetState: ModalBottomSheetState
) {
    suspend operator fun invoke() {
        sheetState.hide()
    }
}
