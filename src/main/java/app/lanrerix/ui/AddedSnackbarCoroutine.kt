/*
 * Dismisses any snackbar already on screen, then shows the bookmark-added message with action
 * label "1".
 */
package app.lanrerix.ui

import androidx.compose.material.ScaffoldState

internal suspend fun AddedSnackbarCoroutine(scaffoldState: ScaffoldState) {
    scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
    scaffoldState.snackbarHostState.showSnackbar("북마크에 추가했어요.", "1")
}
