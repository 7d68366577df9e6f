/*
 * Closes any snackbar already showing, then shows the bookmark-added message with action label
 * "1", suspending until it is dismissed.
 */
package app.lanrerix.ui

import androidx.compose.material.ScaffoldState

suspend fun ShowBookmarkAddedSnackbar(
    scaffoldState: ScaffoldState,
) {
    val snackbarHost = scaffoldState.snackbarHostState
    snackbarHost.currentSnackbarData?.dismiss()
    snackbarHost.showSnackbar(
        "\ubd81\ub9c8\ud06c\uc5d0 \ucd94\uac00\ud588\uc5b4\uc694.", // "북마크에 추가했어요."
        "1",
    )
}
