package com.melsanix.voca.lockscreen

import androidx.compose.material.ModalBottomSheetState

/**
 * runCatching also catches CancellationException, so an interrupted hide returns normally.
 */
suspend fun hideBottomSheetCoroutine(drawerState: ModalBottomSheetState) {
    // Failures while hiding are ignored
    runCatching { drawerState.hide() }
}
