/*
 * Hides the held modal bottom sheet when invoked as a suspend function.
 */
package com.melsanix.voca.inapp.home.setting

import androidx.compose.material.ModalBottomSheetState

class CloseBottomSheet(
    private val sheetState: ModalBottomSheetState
) {

    suspend operator fun invoke() {
        sheetState.hide()
    }
}
