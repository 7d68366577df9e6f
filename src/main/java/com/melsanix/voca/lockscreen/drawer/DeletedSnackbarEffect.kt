/*
 * Dismisses any visible snackbar, then shows the removed-from-bookmarks message; unlike the add
 * effect, it writes nothing to the repository.
 */
package com.melsanix.voca.lockscreen.drawer

import androidx.compose.material.ScaffoldState

suspend fun DeletedSnackbarEffect(
    scaffoldState: ScaffoldState
) {
    scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
    scaffoldState.snackbarHostState.showSnackbar("북마크에서 삭제했어요.", "2")
}
