/*
 * Dismisses any snackbar already on screen, then shows one of two fixed messages chosen by
 * addedBook, using action label "1" when it is true and "2" when it is false.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.material.ScaffoldState

internal suspend fun toastMessage(addedBook: Boolean, scaffoldState: ScaffoldState) {
    if ( addedBook ) {
        scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
        scaffoldState.snackbarHostState.showSnackbar(
            "북마크에 추가했어요.", "1"
        )
    } else {
        scaffoldState.snackbarHostState.currentSnackbarData?.dismiss()
        scaffoldState.snackbarHostState.showSnackbar(
            "북마크에서 삭제했어요.", "2"
        )
    }
}
