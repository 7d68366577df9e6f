/*
 * Closes any snackbar already showing, then shows the bookmark-removed message with action label
 * "2", suspending until it is dismissed.
 */
package app.lanrerix.ui

import androidx.compose.material.ScaffoldState

suspend fun ShowBookmarkRemovedSnackbar(
    scaffoldState: ScaffoldState,
) {
    val snackbarHost = scaffoldState.snackbarHostState
    snackbarHost.currentSnackbarData?.dismiss()
    snackbarHost.showSnackbar(
        "\ubd81\ub9c8\ud06c\uc5d0\uc11c \uc0ad\uc81c\ud588\uc5b4\uc694.", // "북마크에서 삭제했어요."
        "2",
    )
}
