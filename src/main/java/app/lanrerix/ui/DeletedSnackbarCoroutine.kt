/*
 * Replaces any visible snackbar with the bookmark-removed message, action label "2", suspending
 * while it shows.
 */
package app.lanrerix.ui

import androidx.compose.material.ScaffoldState

internal suspend fun DeletedSnackbarCoroutine(scaffoldState: ScaffoldState) {
    scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
    scaffoldState.snackbarHostState.showSnackbar("북마크에서 삭제했어요.", "2")
}
