/*
 * Dismisses any current snackbar so the bookmark message appears immediately, then suspends while
 * it shows.
 */
package app.lanrerix.ui

import androidx.compose.material.ScaffoldState

suspend fun SnackbarShowEffect(
    state: ScaffoldState
) {
    state.snackbarHostState.currentSnackbarData?.dismiss()
    state.snackbarHostState.showSnackbar(
        "북마크에 추가했어요.", "1"
    )
}
