/*
 * Dismisses any current snackbar, then shows a bookmark added or removed message, suspending until
 * that snackbar goes away.
 */
package com.melsanix.voca.lockscreen

import androidx.compose.material.ScaffoldState

internal suspend fun bookmarkSnackbar(show: Boolean, scaffoldState: ScaffoldState) {
    scaffoldState.snackbarHostState.apply {
        currentSnackbarData?.dismiss()
        if (show) showSnackbar("북마크에 추가했어요.", "1")
        else showSnackbar("북마크에서 삭제했어요.", "2")
    }
}
