package com.melsanix.voca.inapp.home.setting

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class HideSheetCoroutine(
    private val sheetState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Launch block that suspends on the sheet state's hide() call. The scope argument is not read.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }
}
