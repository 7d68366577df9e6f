/*
 * Saves the bookmark-added flag, then shows the added-to-bookmarks snackbar and suspends until
 * that snackbar is dismissed.
 */
package com.melsanix.voca.lockscreen.drawer

import androidx.compose.material.ScaffoldState
import app.prefs.UserRepository

suspend fun AddedSnackbarEffect(
    userRepository: UserRepository,
    scaffoldState: ScaffoldState
) {
    userRepository.saveAddBookmark(true)
    // Dismissing the current snackbar first lets the new one appear at once instead of waiting
    // behind it.
    scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
    scaffoldState.snackbarHostState.showSnackbar("북마크에 추가했어요.", "1")
}
