/*
 * Shows the given bottom sheet; a null sheet state does nothing.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.material.ModalBottomSheetState

internal suspend fun ModalSheetShowCoroutine(sheetState: ModalBottomSheetState?) {
    sheetState?.show()
}
